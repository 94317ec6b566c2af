/*
 * Passes a value straight to a PropertyReceiver, with no conversion or check.
 */
package properties

object PropertySetters {
    fun assign(receiver: PropertyReceiver, value: Any?) = receiver.receive(value)
}
