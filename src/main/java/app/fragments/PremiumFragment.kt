/*
 * Builds the premium screen: subscribers and free-premium users see a status header, and everyone
 * else sees the plan picker with a feature list. RevenueCat offerings are fetched through a
 * PremiumPlansLoader whose callback stores each plan's formatted price in the tag of that plan's
 * view. selectedPlan and those tags are the shared state: highlightSelectedPlan reads both, so it
 * runs once after setup and again when prices arrive. bindings must be inflated in onCreateView
 * before onViewCreated touches any view.
 */
package app.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.adapters.PremiumFeatureAdapter
import app.databinding.ScrollableDetailBinding
import purchase.OfferingsErrorHandler
import purchase.OfferingsSuccessHandler
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import io.dalberia.socialx.R
import io.dalberia.socialx.models.PremiumFeatureModel
import io.dalberia.socialx.models.PremiumPlanDataModel
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import timber.log.Timber

class PremiumFragment : Fragment() {
    /**
     * Dismissed in onDestroyView if it is still showing, so a dialog never outlives the view; it
     * may be null.
     */
    var dialog: Dialog? = null
    /**
     * Plan index: 0 is monthly (infoView5), 1 is six months (infoView6), 2 is annual (infoView8).
     * The default of 1 highlights the six-month plan unless the arguments supply another.
     */
    var selectedPlan: Int = 1

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bindings: ScrollableDetailBinding
    /**
     * The field outlives the view, so onViewCreated clears it before refilling; otherwise a
     * recreated view would list every feature twice.
     */
    private val features = arrayListOf<PremiumFeatureModel>()
    private lateinit var mPremiumFetureAdapter: PremiumFeatureAdapter

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindings =
            ScrollableDetailBinding.inflate(inflater, container, false)
        return bindings.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppBlockUtils.logAnalyticsEvent("PremiumFragment", "visit")
        // Either flag replaces the plan picker with the status header.
        if ((SocialXSharePref.subStatus || SocialXSharePref.FREE_PREMIUM)) {

            bindings.headerLayout.visibility = View.VISIBLE
            bindings.scrollView.visibility = View.GONE

            // Plan codes 1 to 3 select the monthly, half-yearly and annual texts, 4 selects the
            // free-premium text, and any other value shows the nothing string.
            val plan = when (SocialXSharePref.USER_PURCHASE_PLAN) {
                1 -> requireContext().getString(R.string.here_monthly_plan)
                2 -> requireContext().getString(R.string.here_halfYearly_plan)
                3 -> requireContext().getString(R.string.here_annual_plan)
                4 -> requireContext().getString(R.string.youHaveFreePremium)
                else -> requireContext().getString(R.string.nothing)
            }
            bindings.infoView3.text = plan

            bindings.infoView2.text =
                if (SocialXSharePref.USER_PURCHASE_PLAN == 4) {
                    val currentDate = System.currentTimeMillis()
                    // Expiry is now plus the remaining days, e.g. 10 days adds 864,000,000 ms; the
                    // result is shown as dd/MM/yyyy in the default time zone.
                    val remainingDateInMills =
                        currentDate + TimeUnit.DAYS.toMillis(SocialXSharePref.DAYS_LEFT_FOR_PREMIUM)
                    val sdf = SimpleDateFormat("dd/MM/yyyy")
                    val calender = Calendar.getInstance()
                    calender.timeInMillis = remainingDateInMills
                    sdf.format(calender.time)
                } else {
                    requireContext().getString(R.string.nothing)
                }

            // Only free premium (code 4) keeps the expiry line and its label visible.
            if (SocialXSharePref.USER_PURCHASE_PLAN != 4) {
                bindings.infoView2.visibility = View.GONE
                bindings.infoView1.visibility = View.GONE
            }

        } else {
            bindings.headerLayout.visibility = View.GONE
            bindings.scrollView.visibility = View.VISIBLE
        }

        AppBlockUtils.setColoredHtmlText(
            bindings.txtWhyNotFree,
            (getString(R.string.till_then_no_one_can_stop_you)),
            "AQUA"
        )

        // Both handlers share one loader, which starts with an empty list and calls updatePlans on
        // success. The offerings arrive asynchronously, usually after this method has returned.
        val plansLoader = PremiumPlansLoader(arrayListOf(), ::updatePlans)
        Purchases.sharedInstance.getOfferingsWith(
            OfferingsErrorHandler(plansLoader),
            OfferingsSuccessHandler(plansLoader)
        )

        // RecyclerView setup
        mPremiumFetureAdapter = PremiumFeatureAdapter(requireContext(), features)
        // The adapter is attached before the list is filled; the full refresh below makes it draw
        // the entries.
        bindings.recyclerView.adapter = mPremiumFetureAdapter

        // Features list
        features.clear()
        features.add(
            PremiumFeatureModel(
                R.drawable.ic_focus_icon,
                R.drawable.ic_green_check_circle,
                getString(R.string.advance_focus_mode_title),
                getString(R.string.advance_focus_mode_des)
            )
        )
        features.add(
            PremiumFeatureModel(
                R.drawable.ic_auto_detect_status,
                R.drawable.ic_green_check_circle,
                getString(R.string.auto_detection_of_status),
                getString(R.string.auto_detection_of_status_des)
            )
        )
        features.add(
            PremiumFeatureModel(
                R.drawable.round_bedtime_24,
                R.drawable.ic_green_check_circle,
                getString(R.string.night_mode),
                getString(R.string.night_mode_des)
            )
        )
        features.add(
            PremiumFeatureModel(
                R.drawable.ic_block_page_100,
                R.drawable.ic_green_check_circle,
                getString(R.string.block_page_),
                getString(R.string.block_page_des)
            )
        )
        features.add(
            PremiumFeatureModel(
                R.drawable.ic_focus_analyser,
                R.drawable.ic_green_check_circle,
                getString(R.string.focus_analyser_title),
                getString(R.string.focus_analyser_des)
            )
        )
        mPremiumFetureAdapter.features = features
        mPremiumFetureAdapter.notifyDataSetChanged()
        // Prices are usually not loaded yet, so the tag is null and infoView4 shows empty text
        // until updatePlans runs.
        highlightSelectedPlan()

        // Click listeners
        bindings.txtWhyNotFree.setOnClickListener(WhyNotFreeClickListener(this))
        bindings.infoView5.setOnClickListener(SelectMonthlyPlanListener(this))
        bindings.infoView6.setOnClickListener(SelectSixMonthPlanListener(this))
        bindings.infoView8.setOnClickListener(SelectAnnualPlanListener(this))
        bindings.subtitleView.setOnClickListener(TryForFreeClickListener(this))
        bindings.titleView.setOnClickListener(ReferEarnClickListener(this))

        // A failure while reading the arguments or during the simulated click is only printed, so
        // view creation still completes.
        try {
            // A plan passed in the arguments replaces the default index, and
            // TryForFreeClickListener then runs synchronously through performClick.
            if (arguments != null && requireArguments().containsKey("mSelectedSubPlan")) {
                selectedPlan = requireArguments().getInt("mSelectedSubPlan")
                bindings.subtitleView.performClick()
            }

            // A true openAsDialog only logs; false makes the feature list visible.
            if (arguments != null && requireArguments().containsKey("openAsDialog")) {
                if (requireArguments().getBoolean("openAsDialog")) {
                    Timber.d("====>> Entered to be entered")
                } else {
                    bindings.recyclerView?.visibility = View.VISIBLE
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The loader's plans (monthly, six months, annual): their texts through PremiumPlanLambda, then
     * their prices by duration.
     */
    private fun updatePlans(plans: ArrayList<PremiumPlanDataModel>) {
        // PremiumPlanLambda is applied to the plan list before the prices are set.
        PremiumPlanLambda(this, 0)(plans)
        // Needs at least three plans, or indexing throws IndexOutOfBoundsException. listOfNotNull
        // turns each plan's package into a list of zero or one entries.
        updatePlans(mapOf("MONTHLY" to plans[0], "6 MONTHS" to plans[1], "ANNUAL" to plans[2]).mapValues { listOfNotNull(it.value.packages) })
    }

    @SuppressLint("SetTextI18n")
    private fun updatePlans(plans: Map<String, List<Package>>) {
        // For each duration, the first package (if any) stores its formatted price in the matching
        // view's tag. A missing package leaves the old tag in place, and unknown keys are skipped.
        plans.entries.forEach { (type, packages) ->
            val defaultPackage = packages.getActiveSubscriptionPackage()
            when (type) {
                "MONTHLY" -> {
                    if (defaultPackage != null)
                        bindings.infoView5.tag = defaultPackage.product.price.formatted
                }

                "6 MONTHS" -> {
                    if (defaultPackage != null)
                        bindings.infoView6.tag = defaultPackage.product.price.formatted
                }

                "ANNUAL" -> {
                    if (defaultPackage != null)
                        bindings.infoView8.tag = defaultPackage.product.price.formatted
                }
            }

            // Logs "null" when the duration had no package.
            Timber.d("${defaultPackage?.product?.price?.formatted}")
        }
        // Runs again so infoView4 shows the price that has just arrived for the selected plan.
        highlightSelectedPlan()
    }

    // Highlights the view of the selected plan and shows the price kept in its tag
    fun highlightSelectedPlan() {
        // The chosen view gets the button background, the other two become transparent, and
        // infoView4 copies the chosen view's tag. For example, 2 highlights infoView8 and shows
        // its price. Any other index changes nothing, so the previous highlight stays.
        when (selectedPlan) {
            0 ->{
                bindings.infoView5.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_background)
                bindings.infoView6.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
                bindings.infoView8.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
                bindings.infoView4.text = bindings.infoView5.tag?.toString()
            }

            1 ->{
                bindings.infoView6.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_background)
                bindings.infoView5.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
                bindings.infoView8.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
                bindings.infoView4.text = bindings.infoView6.tag?.toString()
            }

            2 ->
            {
                bindings.infoView8.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_background)
                bindings.infoView5.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
                bindings.infoView6.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
                bindings.infoView4.text = bindings.infoView8.tag?.toString()
            }
            else -> {

            }
        }
    }

}

/** The package a plan shows and sells: the first of its duration. */
private fun List<Package>.getActiveSubscriptionPackage(): Package? = firstOrNull()
