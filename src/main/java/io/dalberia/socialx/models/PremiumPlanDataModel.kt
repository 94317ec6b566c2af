package io.dalberia.socialx.models

import androidx.annotation.Keep

import com.revenuecat.purchases.Package

/**
 * Every field defaults to null; packageItem is var, so changing it alters equals/hashCode.
 */
@Keep
data class PremiumPlanDataModel(
    val planTitle:String? = null,
    val planPriceTag:String? = null,
    val planDiscountTag:String? = null,
    val freeTrialTag:String? = null,
    val planEachTag:String? = null,
    val savePercentageTag:String? = null,
    var packageItem: Package? = null,
    val planPerMonthTag:String? = null
)
