package billing

import io.dalberia.socialx.utils.SocialXSharePref
import io.dalberia.socialx.utils.revenuecatUtils.ActivePremiumPlanDataModel

/** Keeps the plan just bought: the user is a subscriber, on plan 1 (monthly), 2 (six months) or 3 (annual). */
object ActivePlanStore {
    fun save(plan: ActivePremiumPlanDataModel) {
        SocialXSharePref.subStatus = true
        SocialXSharePref.USER_PURCHASE_PLAN = when (plan.packageType) {
            "monthly" -> 1
            "sixmonth" -> 2
            "annual" -> 3
            else -> SocialXSharePref.USER_PURCHASE_PLAN
        }
    }
}
