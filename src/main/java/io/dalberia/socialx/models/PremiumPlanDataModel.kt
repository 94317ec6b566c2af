package io.dalberia.socialx.models

import androidx.annotation.Keep

import com.revenuecat.purchases.Package

/**
 * Every field defaults to null; packages is var, so changing it alters equals/hashCode.
 */
@Keep
data class PremiumPlanDataModel(
    val planNameTag:String? = null,
    val planPriceTag:String? = null,
    val discountPercentageTag:String? = null,
    val freeTrialDurationTag:String? = null,
    val planBilledTag:String? = null,
    val planNoteForCancel:String? = null,
    var packages: Package? = null,
    val monthlyPrice:String? = null
) {
    /** The plan as PremiumPlansLoader builds it: its each-period text is the billed text, its save tag the note. */
    constructor(
        packageItem: Package?,
        planTitle: String?,
        planPriceTag: String?,
        planDiscountTag: String?,
        freeTrialTag: String?,
        savePercentageTag: String?,
        planEachTag: String?,
        planPerMonthTag: String?
    ) : this(planTitle, planPriceTag, planDiscountTag, freeTrialTag, planEachTag, savePercentageTag, packageItem, planPerMonthTag)
}
