/*
 * Acts as a callback whose behaviour is picked by an integer type. Type 0 takes a list of plan
 * models and fills three price views on a PremiumFragment. Any other type takes billing properties
 * and stores them into a shared object reference when they are ready and valid. The target is cast
 * differently in each branch, so callers must pair type 0 with a PremiumFragment and any other
 * type with a Ref.ObjectRef of BillingProps, or the cast throws ClassCastException.
 */
package app.fragments

import app.billing.BillingProps
import com.revenuecat.purchases.PackageType
import io.dalberia.socialx.models.PremiumPlanDataModel
import io.dalberia.socialx.utils.AppBlockUtils
import kotlin.jvm.internal.Ref
import io.dalberia.socialx.SocialXApplication

class PremiumPlanLambda(
    private val target: Any,
    private val type: Int
) : Function1<Any?, Any?> {
    /**
     * Type 0 yields Unit; every other type yields true.
     */
    override fun invoke(input: Any?): Any? = when (type) {
        0 -> {
            val dataList = input as ArrayList<PremiumPlanDataModel>
            // find returns the first monthly entry or null, and the elvis fallback turns a missing
            // price tag into an empty string.
            val monthlyPlan = dataList.find { it.packages?.packageType == PackageType.MONTHLY }
            val fragment = target as PremiumFragment
            AppBlockUtils.setBoldHtmlText(
                fragment.bindings.infoView5,
                monthlyPlan?.planPriceTag ?: "",
                "<br><small>" + monthlyPlan?.planBilledTag + "</small>"
            )
            // The cancel note rides on the view's tag, so code that later reads infoView5.tag gets
            // it, or null when no monthly plan exists.
            fragment.bindings.infoView5.tag = monthlyPlan?.planNoteForCancel
            val halfPlan = dataList.find { it.packages?.packageType == PackageType.SIX_MONTH }
            fragment.bindings.infoView6.tag = halfPlan?.planNoteForCancel
            AppBlockUtils.setBoldHtmlText(
                fragment.bindings.infoView6,
                halfPlan?.planPriceTag ?: "",
                "<br>(" + halfPlan?.discountPercentageTag + " " + SocialXApplication.getAppContext().resources.getString(2131952070) + ")<br><small>" + halfPlan?.monthlyPrice + "</small><br><small>" + halfPlan?.planBilledTag + "</small>"
            )
            val yearlyPlan = dataList.find { it.packages?.packageType == PackageType.ANNUAL }
            fragment.bindings.infoView8.tag = yearlyPlan?.planNoteForCancel
            AppBlockUtils.setBoldHtmlText(
                fragment.bindings.infoView8,
                yearlyPlan?.planPriceTag ?: "",
                "<br>(" + yearlyPlan?.discountPercentageTag + " " + SocialXApplication.getAppContext().resources.getString(2131952070) + ")<br><small>" + yearlyPlan?.monthlyPrice + "</small><br><small>" + yearlyPlan?.planBilledTag + "</small>"
            )
            Unit
        }
        else -> {
            val billingProps = input as BillingProps
            // Both flags must hold, otherwise the reference keeps its previous element, yet true
            // is still returned.
            if (billingProps.isReady && billingProps.isValid) {
                val ref = target as Ref.ObjectRef<BillingProps>
                ref.element = billingProps
            }
            true
        }
    }
}
