package app.purchase

import com.revenuecat.purchases.CustomerInfo
import properties.PropertyReceiver
import properties.PropertySetters
import properties.PropertyValue

// Kind 0 runs the stored action once customer info arrives; other kinds apply the stored value to the receiver
class ActionLambda(val payload: Any?, val kind: Int) : (Any?) -> Unit {
    /**
     * This cast throws unless payload is a function. Only kind 0 reads it.
     */
    val action: () -> Unit get() = payload as () -> Unit

    @Override
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (value as CustomerInfo)
                action()
            }
            else -> PropertySetters.assign(
                value as PropertyReceiver,
                (payload as PropertyValue).value
            )
        }
    }
}
