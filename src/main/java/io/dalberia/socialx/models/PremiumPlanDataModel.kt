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
)
