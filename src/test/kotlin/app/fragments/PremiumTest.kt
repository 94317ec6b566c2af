/*
 * Exercises the premium flow under Robolectric. It covers the plan list on the premium screen, the
 * tags the plan loader builds, buying while signed out, a purchase that succeeds or fails, the
 * intro's paywall and features sheet, and the purchase sync on the intro's first start. The
 * companion builds Play ProductDetails from JSON, wraps them into RevenueCat products, packages
 * and a "default" Offerings, and makes purchased transactions. Tests hand these to
 * Purchases.sharedInstance through its offerings and nextPurchase properties before opening the
 * screen under test. After each click, settle pumps the main looper, and the checks then read the
 * Firebase sign-in and the SocialXSharePref flags.
 */
package app.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import com.android.billingclient.api.ProductDetails
import app.dialogs.WhyNotFreeDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PresentedOfferingContext
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.PurchaseType
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.google.toStoreProducts
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.PremiumFeaturesFragment
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.IntroLimitPermissionActivity
import io.dalberia.socialx.activities.IntroPremiumPurchaseFragment
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.activities.PremiumFlotingActivity
import io.dalberia.socialx.activities.SignInActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Premium plans, purchase and the premium status (J6, J7), from the premium screen the app opens. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    /**
     * signIn leaves a Firebase user behind, so signing out after every test keeps a later test
     * such as signedOutBuyer_isSentToSignIn from starting with a user another test signed in.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun unpaidByDefault_thePlanListShowsAndTheStoreKeepsThePremiumGatesShut() {
        val fragment = openPremiumScreen()
        // With a condition that is never true, settle runs all 100 rounds, giving the screen's
        // loading work about 2 s to finish before the checks.
        settle { false }

        // This is the unpaid layout: the plans' scroll view is shown and the header stays hidden.
        // In purchaseLetThroughByTheStore that header turns visible and names the bought plan.
        assertEquals(View.VISIBLE, fragment.bindings.scrollView.visibility)
        assertEquals(View.GONE, fragment.bindings.headerLayout.visibility)
        // The five premium features are laid out as rows.
        assertEquals(5, fragment.bindings.recyclerView.childCount)
        // Nothing was bought in this test, so after the status check and its callbacks neither
        // subStatus nor FREE_PREMIUM may be true.
        AppBlockUtils.checkPremiumStatus(fragment.requireActivity())
        settle { false }
        assertFalse(SocialXSharePref.subStatus || SocialXSharePref.FREE_PREMIUM)
        // No plans from the store: the selected plan's note stays empty rather than "null".
        assertEquals("", fragment.bindings.infoView4.text.toString())
    }

    @Test
    fun plansGivenByTheStore_showWithPricesTrialsAndDiscounts() {
        Purchases.sharedInstance.offerings = plans()
        val fragment = openPremiumScreen()
        // Waits for the annual text in infoView8; infoView5 and infoView6 hold the monthly and
        // six-month plans and are read straight after.
        settle { fragment.bindings.infoView8.text.isNotEmpty() }

        val monthly = fragment.bindings.infoView5.text.toString()
        val sixMonths = fragment.bindings.infoView6.text.toString()
        val annual = fragment.bindings.infoView8.text.toString()
        // Monthly is built with the default P3D trial, so its text names the 3 free days. The
        // six-month plan has no trial offer and reads "Only …" instead.
        assertTrue(monthly, monthly.contains("$9.99") && monthly.contains("3 days free, then $9.99 per month"))
        assertTrue(sixMonths, sixMonths.contains("16%") && sixMonths.contains("Only $49.99 every six months"))
        assertTrue(annual, annual.contains("49%") && annual.contains("7 days free, then $59.99 per year"))
        // The six-month plan is preselected: its price shows under the plans; a tap selects another.
        assertEquals("$49.99", fragment.bindings.infoView4.text.toString())
        fragment.bindings.infoView8.performClick()
        assertEquals("$59.99", fragment.bindings.infoView4.text.toString())

        fragment.bindings.txtWhyNotFree.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is WhyNotFreeDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun loaderRules_trialOnlyForItsPeriodAndDiscountAgainstTheMonthlyPrice() {
        var built: List<io.dalberia.socialx.models.PremiumPlanDataModel> = emptyList()
        // The loader is built with an empty list and a callback, then invoked with the offerings.
        // built is read right after the call, so the callback has to run before invoke returns.
        // Passing P7D for the monthly trial tests the three-day rule.
        PremiumPlansLoader(arrayListOf()) { built = it }(plans(monthlyTrial = "P7D"))

        assertEquals(listOf("Monthly", "Six months", "Annual"), built.map { it.planNameTag })
        // A monthly free phase counts as a trial only when it is three days.
        assertEquals(listOf("", "", "7-day free trial"), built.map { it.freeTrialDurationTag })
        // Because the monthly P7D phase is not counted as a trial, the billed tag takes the "Only
        // … per month" form. With P3D it would be the "3 days free, then $9.99 per month" text
        // seen on screen.
        assertEquals("Only $9.99 per month", built[0].planBilledTag)
        // 49.99 against 6 x 9.99 saves 16%; 59.99 against 12 x 9.99 saves 49%; the monthly plan has no discount.
        assertEquals(listOf("", "16%", "49%"), built.map { it.discountPercentageTag })

        var none: List<io.dalberia.socialx.models.PremiumPlanDataModel> = emptyList()
        // With null offerings the loader still yields the three plans, each with no packages and
        // an empty price tag. This matches the empty note the first test expects when the store
        // has no plans.
        PremiumPlansLoader(arrayListOf()) { none = it }(null)
        assertEquals(3, none.size)
        assertTrue(none.all { it.packages == null && it.planPriceTag == "" })
    }

    @Test
    fun signedOutBuyer_isSentToSignIn() {
        Purchases.sharedInstance.offerings = plans()
        val fragment = openPremiumScreen()
        settle { false }

        // In these tests subtitleView is the control tapped to start a purchase; here no user is
        // signed in.
        fragment.bindings.subtitleView.performClick()

        assertEquals("Please sign in to subscribe", ShadowToast.getTextOfLatestToast())
        // The sign-in screen is looked for among the activities started by the premium activity
        // itself.
        val next = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component?.className)
        assertEquals(View.VISIBLE, fragment.bindings.subtitleView.visibility)
        assertFalse(SocialXSharePref.subStatus)
    }

    @Test
    fun purchaseLetThroughByTheStore_makesPremiumAndRestartsTheApp() {
        signIn()
        Purchases.sharedInstance.offerings = plans()
        // nextPurchase holds the transaction the purchase ends with. It is for the annual product,
        // matching the row tapped below.
        Purchases.sharedInstance.nextPurchase = transaction("annual")
        val fragment = openPremiumScreen()
        settle { false }

        // The annual row is selected first, so the tap on subtitleView buys the annual package and
        // not the preselected six-month one.
        fragment.bindings.infoView8.performClick()
        fragment.bindings.subtitleView.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var restart: Intent? = null
        // nextStartedActivity takes each intent off Robolectric's queue, so the intent is kept in
        // restart at the moment it is read; a second read would not return it again.
        settle { app.nextStartedActivity?.also { restart = it } != null }

        assertEquals(IntroLimitPermissionActivity::class.java.name, restart?.component?.className)
        // NEW_TASK together with CLEAR_TASK makes the restart replace the whole task instead of
        // stacking on the premium screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart!!.flags)
        assertTrue(SocialXSharePref.subStatus)
        assertEquals(3, SocialXSharePref.USER_PURCHASE_PLAN)
        // The store now reports the subscription, so a refresh keeps premium; the premium tab shows the plan.
        AppBlockUtils.checkPremiumStatus(fragment.requireActivity())
        settle { false }
        assertTrue(SocialXSharePref.subStatus)
        // A new premium activity opened after the purchase shows the subscriber header with the
        // bought plan's name.
        val again = openPremiumScreen()
        assertEquals(View.VISIBLE, again.bindings.headerLayout.visibility)
        assertEquals("Annual plan", again.bindings.infoView3.text.toString())
    }

    @Test
    fun failedPurchase_showsTheErrorAndChangesNothing() {
        // This test sets no nextPurchase, and the expected result is the error toast, with the
        // stored plan and status left as they were.
        signIn()
        Purchases.sharedInstance.offerings = plans()
        val fragment = openPremiumScreen()
        settle { false }

        fragment.bindings.subtitleView.performClick()
        settle { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("This needs a permission", ShadowToast.getTextOfLatestToast())
        // After the failure the progress bar is gone again, subtitleView is still visible and
        // USER_PURCHASE_PLAN keeps its 0.
        assertEquals(View.GONE, fragment.bindings.progressBar.visibility)
        assertEquals(View.VISIBLE, fragment.bindings.subtitleView.visibility)
        assertFalse(SocialXSharePref.subStatus)
        assertEquals(0, SocialXSharePref.USER_PURCHASE_PLAN)
        // A later status check must not turn premium on either.
        AppBlockUtils.checkPremiumStatus(fragment.requireActivity())
        settle { false }
        assertFalse(SocialXSharePref.subStatus)
    }

    @Test
    fun introPaywall_showsThePlans_andABuyRestartsOnTheMainScreenAsPremium() {
        // openIntroWithPlans returns the controller, and get() takes the activity it has already
        // set up.
        val intro = openIntroWithPlans().get()
        var paywall: IntroPremiumPurchaseFragment? = null
        // Polls until the paywall fragment exists and its detailView8 shows a price, which happens
        // only once the plans have arrived. paywall keeps the value from the last poll.
        settle {
            paywall = intro.supportFragmentManager.fragments.filterIsInstance<IntroPremiumPurchaseFragment>().firstOrNull()
            paywall?.bindings?.detailView8?.text?.contains("$") == true
        }

        // By the time the paywall shows its plans, the intro's pager is on page 1.
        assertEquals(1, intro.binding.viewPager.currentItem)
        assertEquals("7-day free trial", paywall!!.bindings.detailView7.text.toString())
        assertEquals("7 days free, then $59.99 per year", paywall!!.bindings.detailView8.text.toString())
        // The features sheet's "next" goes on to the purchase of the annual plan.
        paywall!!.bindings.detailView2.performClick()
        settle { false }
        // detailView2 puts the features sheet, tagged "PremiumFeaturesFragment", into the
        // paywall's parent fragment manager, where it is looked up.
        val sheet = paywall!!.parentFragmentManager.findFragmentByTag("PremiumFeaturesFragment") as PremiumFeaturesFragment
        assertEquals(7, sheet.view!!.findViewById<RecyclerView>(R.id.itemList).adapter!!.itemCount)
        sheet.view!!.findViewById<View>(R.id.titleView).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var restart: Intent? = null
        // Each poll pops one started intent, so any other activity started first is passed over;
        // the loop stops only at an intent for MainActivity.
        settle { app.nextStartedActivity?.also { restart = it }?.component?.className == MainActivity::class.java.name }

        assertEquals(MainActivity::class.java.name, restart?.component?.className)
        assertEquals("Restarting…", ShadowToast.getTextOfLatestToast())
        // checkPremiumStatus, run against the intro activity, has to set subStatus once the annual
        // purchase is reported; settle waits for it.
        AppBlockUtils.checkPremiumStatus(intro)
        settle { SocialXSharePref.subStatus }
        assertTrue(SocialXSharePref.subStatus)
    }

    @Test
    fun featuresSheet_closedAndShownAgain_showsItsList() {
        // The same sheet instance is shown twice, and after close has dismissed it, the second
        // show must again list 7 rows.
        val activity = Robolectric.buildActivity(PremiumFlotingActivity::class.java).setup().get()
        val sheet = PremiumFeaturesFragment()
        repeat(2) {
            sheet.show(activity.supportFragmentManager, sheet.TAG)
            settle { false }
            assertEquals(7, sheet.view!!.findViewById<RecyclerView>(R.id.itemList).adapter!!.itemCount)
            // close dismisses the sheet, and settle lets the dismissal finish before the next
            // show.
            sheet.view!!.findViewById<View>(R.id.close).performClick()
            settle { false }
        }
    }

    @Test
    fun introPaywall_leftWhileThePlansLoad_buysNothing() {
        val intro = openIntroWithPlans()
        var paywall: IntroPremiumPurchaseFragment? = null
        // The wait ends as soon as the paywall fragment exists, before its plans have to be
        // loaded.
        settle { intro.get().supportFragmentManager.fragments.filterIsInstance<IntroPremiumPurchaseFragment>().firstOrNull().also { paywall = it } != null }
        // detailView1 is tapped while loading, then the activity is paused, stopped and destroyed.
        // settle lets any pending callback run after that.
        paywall!!.bindings.detailView1.performClick()
        intro.pause().stop().destroy()
        settle { false }
        // nextPurchase is still set afterwards, which this test takes to mean that no purchase
        // used it.
        assertTrue(Purchases.sharedInstance.nextPurchase != null)
    }

    @Test
    fun restoreAtTheIntro_syncsOnce_thenTheIntroGoesOn() {
        signIn()
        // On this first start with a user signed in, the intro is expected to sync and set
        // IS_REVENUECAT_PURCHASE_SYNC by the time the pager has its adapter.
        val first = Robolectric.buildActivity(IntroLimitPermissionActivity::class.java).setup().get()
        settle { first.binding.viewPager.adapter != null }

        assertTrue(SocialXSharePref.IS_REVENUECAT_PURCHASE_SYNC)
        assertTrue(first.binding.viewPager.adapter != null)
        // No purchase was made, so the sync leaves subStatus false.
        assertFalse(SocialXSharePref.subStatus)
        // Synced: the next start goes the query-and-log-in way and still reaches the pages.
        val second = Robolectric.buildActivity(IntroLimitPermissionActivity::class.java).setup().get()
        settle { second.binding.viewPager.adapter != null }
        assertTrue(second.binding.viewPager.adapter != null)
    }

    /** A signed-in user past the terms starts the intro while the store has plans and lets the annual one through. */
    private fun openIntroWithPlans(): ActivityController<IntroLimitPermissionActivity> {
        signIn()
        SocialXSharePref.isTermsApprove = true
        // With the sync flag already true, the intro takes the same already-synced path as the
        // second start in restoreAtTheIntro_syncsOnce_thenTheIntroGoesOn.
        SocialXSharePref.IS_REVENUECAT_PURCHASE_SYNC = true
        Purchases.sharedInstance.offerings = plans()
        Purchases.sharedInstance.nextPurchase = transaction("annual")
        return Robolectric.buildActivity(IntroLimitPermissionActivity::class.java).setup()
    }

    private fun openPremiumScreen(): PremiumFragment {
        // Each call builds a new PremiumFlotingActivity and returns what it holds under the tag
        // "PremiumFragment"; the cast fails if that is another type.
        val activity = Robolectric.buildActivity(PremiumFlotingActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentByTag("PremiumFragment") as PremiumFragment
    }

    companion object {
        fun signIn() {
            // The credential carries the id token "test-user" and no access token, and the
            // returned Task is not awaited here.
            FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("test-user", null))
        }

        /** Runs the main looper (and lets the billing client answer) until the condition holds, at most 2 s. */
        fun settle(until: () -> Boolean) {
            // The 2 s limit comes from 100 rounds of a 20 ms sleep. The condition is checked after
            // each idle, so one that already holds returns without sleeping. Reaching the limit is
            // not an error: settle just returns, and the assertions after it report the condition
            // that never held.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (until()) return
                Thread.sleep(20)
            }
        }

        /**
         * Builds one pricing phase in the JSON that ProductDetails parses. micros is the price in
         * millionths of a dollar, so 9_990_000 is $9.99, and billingCycleCount is always 1.
         */
        private fun phase(price: String, micros: Long, period: String, recurrence: Int) =
            """{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$price","billingPeriod":"$period","recurrenceMode":$recurrence,"billingCycleCount":1}"""

        /** A Play subscription as the store describes it (a base plan, and a free-trial offer when given). */
        private fun product(id: String, price: String, micros: Long, period: String, trial: String?): StoreProduct {
            // The base plan has a single paid phase.
            val base = """{"offerIdToken":"$id-base","basePlanId":"$id","pricingPhases":[${phase(price, micros, period, 1)}],"offerTags":[]}"""
            // A trial adds a second offer under the same basePlanId: a free phase of the trial's
            // period, then the paid phase. It starts with a comma so it can follow base inside the
            // array; with no trial it is empty.
            val offer = trial?.let {
                """,{"offerIdToken":"$id-trial","basePlanId":"$id","offerId":"trial","pricingPhases":[${phase("Free", 0, it, 3)},${phase(price, micros, period, 1)}],"offerTags":[]}"""
            } ?: ""
            val json = """{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"$id","subscriptionOfferDetails":[$base$offer]}"""
            // ProductDetails is built from that JSON through its non-public String constructor,
            // which reflection makes accessible.
            val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
                .apply { isAccessible = true }.newInstance(json)
            // toStoreProducts turns it into RevenueCat products, and single() throws unless
            // exactly one comes back.
            return listOf(details).toStoreProducts().single()
        }

        /** The "default" offering: monthly 9.99 (3-day trial), six months 49.99, annual 59.99 (7-day trial). */
        fun plans(monthlyTrial: String = "P3D"): Offerings {
            val context = PresentedOfferingContext("default")
            // The package ids escape the dollar sign because $rc_monthly would be read as a string
            // template. "$9.99" needs no escape, since a template name cannot start with a digit.
            // All three packages share the "default" presented-offering context.
            val packages = listOf(
                Package("\$rc_monthly", PackageType.MONTHLY, product("monthly", "$9.99", 9_990_000, "P1M", monthlyTrial), context),
                Package("\$rc_six_month", PackageType.SIX_MONTH, product("sixmonth", "$49.99", 49_990_000, "P6M", null), context),
                Package("\$rc_annual", PackageType.ANNUAL, product("annual", "$59.99", 59_990_000, "P1Y", "P7D"), context),
            )
            // The offering is both the current one and the only entry, keyed "default", in the map
            // of all offerings.
            val offering = Offering("default", "plans", emptyMap(), packages)
            return Offerings(offering, mapOf("default" to offering))
        }

        /**
         * Builds a purchased SUBS transaction for one product id, timed now, with the purchase
         * token "token-<id>" and an empty JSONObject.
         */
        fun transaction(productId: String) = StoreTransaction(
            "GPA.1", listOf(productId), ProductType.SUBS, System.currentTimeMillis(), "token-$productId",
            PurchaseState.PURCHASED, true, null, JSONObject(), null as PresentedOfferingContext?, null,
            PurchaseType.GOOGLE_PURCHASE, null, null, null
        )
    }
}
