/*
 * Turns a billing Offerings result into the three plan rows of the premium screen: monthly,
 * six-month and annual, in that order. invoke reads the packages of the "default" offering. For
 * each period it builds a PremiumPlanDataModel from the package's formatted price, its free-trial
 * phase, a label from discountLabel and a per-month price string. The rows are appended to the
 * list given at construction, and that same list is then passed to callback, so the caller owns it
 * and sees it grow by three on each call. A missing offering or package still yields a row, with
 * an empty price tag, a null discount tag and a null package.
 */
package app.fragments

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import io.dalberia.socialx.R
import io.dalberia.socialx.models.PremiumPlanDataModel
import io.dalberia.socialx.SocialXApplication
import timber.log.Timber

/**
 * Implements a function type, so an instance can be passed directly wherever an Offerings callback
 * is expected; the Offerings argument may be null.
 */
class PremiumPlansLoader(
    private val plans: ArrayList<PremiumPlanDataModel>,
    private val callback: (ArrayList<PremiumPlanDataModel>) -> Unit
) : (Offerings?) -> Unit {

    companion object {
        /**
         * Builds a percent-saving label for pkg by comparing its price with the monthly package's
         * price scaled to the same span. For example, monthly 9_990_000 micros and annual
         * 59_990_000 give a reference of 119_880_000 and a saving of 59_890_000/119_880_000 =
         * 49.96%, which is truncated to "49%".
         */
        fun discountLabel(
            packages: List<Package>?,
            pkg: Package,
            packageType: PackageType
        ): String {
            // ANNUAL is compared against 12 months of the monthly price.
            val annMultiplier = 12
            // LIFETIME is compared against 24 months of the monthly price.
            val liftimeMultiplier = 24
            val monthlyPrice = packages
                ?.firstOrNull { it.packageType == PackageType.MONTHLY }
                ?.product

            // When there is no monthly package or no price, this is 0 micros, which makes every
            // reference 0 and the label empty.
            val monPriceAmountMicros = monthlyPrice?.price?.amountMicros ?: 0L
            // MONTHLY and any type not listed get a 0 reference, so they never carry a label.
            val maxPrice = when (packageType) {
                PackageType.MONTHLY ->  0L
                PackageType.SIX_MONTH ->  monPriceAmountMicros * 6
                PackageType.ANNUAL ->  monPriceAmountMicros * (annMultiplier)
                PackageType.LIFETIME ->  (monPriceAmountMicros * (liftimeMultiplier))
                else ->  0L
            }
            val discountAmount = when {
                maxPrice != 0L -> {
                    try {
                        // toInt truncates toward zero, and a price at or above the reference gives
                        // a saving of zero or less, which becomes "0" and is dropped below.
                        val v = maxPrice.toDouble()
                        ((((v - pkg.product.price.amountMicros )/v) * 100)
                            .toInt().takeIf { it > 0 } ?: 0).toString()
                    } catch (e: Exception) {
                        // Any exception here is logged and gives an empty label, and building the
                        // plan rows carries on.
                        Timber.e(e)
                        ""
                    }
                }
                else -> ""
            }
            Timber.d("discountAmount==>>$discountAmount")
            return when {
                // Only a non-empty, non-zero result gets a "%" suffix; every other case returns an
                // empty string.
                discountAmount.isNotEmpty() && discountAmount != "0" -> "$discountAmount%"
                else -> ""
            }
        }
    }


    /**
     * When offerings is null or has no "default" offering, every package is null, yet three rows
     * are still built and appended.
     */
    override fun invoke(offer: Offerings?) {
        val defaultOffering = offer?.get("default")
        val availablePackages = defaultOffering?.availablePackages

        /**
         *
         * Monthly Price
         *
         */
        val monthlyPackage = availablePackages?.find { it.packageType == PackageType.MONTHLY }
        // Becomes an empty string when the package or its price is missing.
        val monthlyFormattedPrice = monthlyPackage?.product?.price?.formatted ?: ""
        val monthlyIso8601ChargeInterval = monthlyPackage
            ?.product
            ?.defaultOption
            ?.freePhase
            ?.billingPeriod
            ?.iso8601
        // A trial counts only when the free phase's ISO 8601 billing period is exactly "P3D". Any
        // other length, or no free phase, gives no trial tag and the "only payment" wording below.
        val monthlyIsFreeTrialAvailable = monthlyIso8601ChargeInterval == "P3D"
        val monthlyPlanTitle = SocialXApplication.getAppContext().getString(R.string.premiumfragment_monthly_text)
        val monthlyFreeTrialTag = if (monthlyIsFreeTrialAvailable) SocialXApplication.getAppContext().getString(R.string.premiumfragment_3_day_free_trial) else ""
        // Fixed resource text that does not depend on the prices.
        val monthlySavePercentage = SocialXApplication.getAppContext().getString(R.string.premiumfragment_best_value_text)
        // discountLabel always returns "" for MONTHLY, so this is "" when the package exists and
        // null when it does not.
        val monthlyPlanDiscountTag = monthlyPackage?.let { discountLabel(availablePackages, it, PackageType.MONTHLY) }
        val monthlyPlanEachTag = if (monthlyIsFreeTrialAvailable) {
            "${SocialXApplication.getAppContext().getString(R.string.premiumfragment_3_day_then_payment)} $monthlyFormattedPrice ${SocialXApplication.getAppContext().getString(R.string.premiumfragment_per_month)}"
        } else {
            "${SocialXApplication.getAppContext().getString(R.string.premiumfragment_only_payment)} $monthlyFormattedPrice ${SocialXApplication.getAppContext().getString(R.string.premiumfragment_per_month)}"
        }
        // Takes the first character of the formatted price as the currency sign, followed by the
        // amount in units (micros / 1_000_000) as unrounded Float text. For example, 9_990_000
        // micros gives the sign followed by 9.99.
        val monthlyPlanPerMonthPrice = "${monthlyFormattedPrice.firstOrNull()}${monthlyPackage?.product?.price?.run {
            (amountMicros.toFloat() / 1_000_000) / 1
        }.toString()}/${SocialXApplication.getAppContext().getString(R.string.per_month_label)}"

        //Add Monthly Plan
        val monthlyPlan = PremiumPlanDataModel(
            planTitle = monthlyPlanTitle,
            planPriceTag = monthlyFormattedPrice,
            planDiscountTag = monthlyPlanDiscountTag,
            freeTrialTag = monthlyFreeTrialTag,
            savePercentageTag = monthlySavePercentage,
            planEachTag = monthlyPlanEachTag,
            packageItem = monthlyPackage,
            planPerMonthTag = monthlyPlanPerMonthPrice
        )
        /**
         *
         * 6 Month Price
         *
         */
        val sixMonthPackage = availablePackages?.find { it.packageType == PackageType.SIX_MONTH }
        val sixmonthFormattedPrice = sixMonthPackage?.product?.price?.formatted ?: ""
        val sixMonthIso8601ChargeInterval = sixMonthPackage
            ?.product
            ?.defaultOption
            ?.freePhase
            ?.billingPeriod
            ?.iso8601
        // Six-month and annual trials are recognised only by a "P7D" free phase.
        val sixMonthIsFreeTrialAvailable = sixMonthIso8601ChargeInterval == "P7D"
        val sixMonthPlanTitle = SocialXApplication.getAppContext().getString(R.string.sixmonth)
        val sixMonthFreeTrialTag = if (sixMonthIsFreeTrialAvailable) SocialXApplication.getAppContext().getString(R.string.premiumfragment_7_day_free_trial) else ""
        // Fixed resource text, not the value computed by discountLabel.
        val sixMonthSavePercentage = SocialXApplication.getAppContext().getString(R.string.save_30)
        val sixMonthPlanDiscountTag = sixMonthPackage?.let { discountLabel(availablePackages, it, PackageType.SIX_MONTH) }
        val sixMonthPlanEachTag = if (sixMonthIsFreeTrialAvailable) {
            "${SocialXApplication.getAppContext().getString(R.string.premiumfragment_7_day_then_payment)} $sixmonthFormattedPrice ${SocialXApplication.getAppContext().getString(R.string.premiumfragment_every_six_month)}"
        } else {
            "${SocialXApplication.getAppContext().getString(R.string.sixmonth_only_payment)} $sixmonthFormattedPrice ${SocialXApplication.getAppContext().getString(R.string.premiumfragment_every_six_month)}"
        }
        // Divides the six-month amount by 6 and formats it to two decimals with the default
        // locale, so the decimal separator follows the device's locale.
        val sixMonthPlanPerMonthPrice = "${sixmonthFormattedPrice.firstOrNull()}${String.format("%.2f",
                sixMonthPackage?.product?.price?.run { (amountMicros.toFloat() / 1_000_000) / 6 })}/${SocialXApplication.getAppContext().getString(R.string.per_month_label)}"

        //Add 6 Month Plan
        val sixMonthPlan = PremiumPlanDataModel(
            planTitle = sixMonthPlanTitle,
            planPriceTag = sixmonthFormattedPrice,
            planDiscountTag = sixMonthPlanDiscountTag,
            freeTrialTag = sixMonthFreeTrialTag,
            savePercentageTag = sixMonthSavePercentage,
            planEachTag = sixMonthPlanEachTag,
            packageItem = sixMonthPackage,
            planPerMonthTag = sixMonthPlanPerMonthPrice
        )
        /**
         *
         *  Annual Price
         *
         */
        val annualPackage = availablePackages?.find { it.packageType == PackageType.ANNUAL }
        val annualFormattedPrice = annualPackage?.product?.price?.formatted ?: ""
        val annualIso8601ChargeInterval = annualPackage
            ?.product
            ?.defaultOption
            ?.freePhase
            ?.billingPeriod
            ?.iso8601

        val annualIsFreeTrialAvailable = annualIso8601ChargeInterval == "P7D"
        val annualPlanTitle = SocialXApplication.getAppContext().getString(R.string.premiumfragment_annual_text)
        val annualFreeTrialTag = if (annualIsFreeTrialAvailable) SocialXApplication.getAppContext().getString(R.string.premiumfragment_7_day_free_trial) else ""
        val annualSavePercentage = SocialXApplication.getAppContext().getString(R.string.annual_save_percentage_text)
        val annualPlanDiscountTag = annualPackage?.let { discountLabel(availablePackages, it, PackageType.ANNUAL) }
        val annualPlanEachTag = if (annualIsFreeTrialAvailable) {
            "${SocialXApplication.getAppContext().getString(R.string.annual_7_day_then_payment)} $annualFormattedPrice ${SocialXApplication.getAppContext().getString(R.string.premiumfragment_per_year)}"
        } else {
            "${SocialXApplication.getAppContext().getString(R.string.annual_only_payment)} $annualFormattedPrice ${SocialXApplication.getAppContext().getString(R.string.premiumfragment_per_year)}"
        }
        // For example, 59_990_000 micros is 59.99, and divided by 12 this is 4.999..., which is
        // formatted as "5.00".
        val annualPlanPerMonthPrice = "${annualFormattedPrice.firstOrNull()}${String.format("%.2f",annualPackage?.product?.price?.run {
            (amountMicros.toFloat() / 1_000_000) / 12 })}/${SocialXApplication.getAppContext().getString(R.string.per_month_label)}"


        //Add Annual Plan
        val annualPlan = PremiumPlanDataModel(
            planTitle = annualPlanTitle,
            planPriceTag = annualFormattedPrice,
            planDiscountTag = annualPlanDiscountTag,
            freeTrialTag = annualFreeTrialTag,
            savePercentageTag = annualSavePercentage,
            planEachTag = annualPlanEachTag,
            packageItem = annualPackage,
            planPerMonthTag = annualPlanPerMonthPrice
        )


        //Add Premium Plans in List
        plans.apply {
            // Rows are appended in display order (monthly, six-month, annual). The list is not
            // cleared first, so any earlier contents stay ahead of these rows.
            add(monthlyPlan)
            add(sixMonthPlan)
            add(annualPlan)
        }
        // The callback receives the same list instance this loader holds.
        callback(plans)
    }



}
