/*
 * Walks IntroLimitPermissionActivity's onboarding pager as a user would and checks where each step
 * leads. Helpers start the activity and drain the main looper, click only visible controls, grant
 * usage access and the accessibility service through platform settings, feed a week of usage, and
 * answer the Google sign-in request. Progress lives in SocialXSharePref, so a later launch reads
 * the stored terms approval and hours to decide whether to go straight to the main screen. An
 * invite link is parsed when the activity starts; its id, name and token are kept until sign-in
 * writes the referral documents, calls the notification function and clears the stored id.
 */
package io.dalberia.socialx.onboarding

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.auth.api.signin.SignInService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.warkiz.widget.IndicatorSeekBar
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.IntroLimitPermissionActivity
import io.dalberia.socialx.activities.IntroPremiumPurchaseFragment
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.activities.WebViewActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

/** J1 (the onboarding wizard), J2 (legal pages), J3's "already paid" and J4 (referral invites) from the launcher. */
@RunWith(RobolectricTestRunner::class)
class WizardTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        // Clears the signed-in user and any recorded function calls so each test sees only its own
        // sign-in and notification.
        FirebaseAuth.getInstance().signOut()
        FirebaseFunctions.getInstance().calls.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The default intent is a plain launch; invite tests pass an ACTION_VIEW intent carrying a
     * link.
     */
    private fun start(intent: Intent = Intent(app, IntroLimitPermissionActivity::class.java)) =
        Robolectric.buildActivity(IntroLimitPermissionActivity::class.java, intent).setup().get().also { idle() }
    /**
     * Current page index of the wizard's pager.
     */
    private fun Activity.page() = findViewById<ViewPager>(R.id.viewPager).currentItem
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    /** As a person can: only while the button is on screen. */
    private fun Activity.continueButton() {
        // Asserting isShown first stops a test from clicking a hidden button, such as on an invite
        // launch where it is GONE.
        assertTrue(findViewById<View>(R.id.nextButton).isShown)
        click(R.id.nextButton)
    }

    private fun grantPermissions() {
        // Allows the usage-stats app op for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Together with the app op above, this is the state that lets the permission page
        // continue.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${app.packageName}/io.dalberia.socialx.services.MyAccessibilityService")
    }

    /** An hour of Instagram on each of the last seven days. */
    private fun feedUsage() {
        val usage = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // Days seven down to one before now, each entry one minute long in its timestamps but
        // reporting an hour in the foreground.
        for (i in 7 downTo 1) {
            val day = Calendar.getInstance().apply { add(Calendar.DATE, -i) }.timeInMillis
            usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
                .setPackageName("com.instagram.android").setFirstTimeStamp(day + 60_000).setLastTimeStamp(day + 120_000)
                .setTotalTimeInForeground(TimeUnit.HOURS.toMillis(1)).build())
        }
    }

    @Test
    fun aNewUserGoesThroughTheWizardToOneMainScreen() {
        feedUsage()
        val activity = start()
        assertEquals(0, activity.page())
        activity.continueButton()
        // With the box unticked, continuing only toasts and the pager stays on page 0.
        assertEquals(app.getString(R.string.accept_terms_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.page())

        activity.click(R.id.checkBox)
        // Ticking the box stores the approval at once.
        assertTrue(SocialXSharePref.isTermsApprove)
        activity.continueButton()
        assertEquals(1, activity.page())
        // detailView3 moves from page 1 to page 2 without the continue button.
        activity.click(R.id.detailView3)
        assertEquals(2, activity.page())

        activity.continueButton()
        assertEquals(app.getString(R.string.app_per_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(2, activity.page())
        grantPermissions()
        activity.continueButton()
        assertEquals(3, activity.page())
        // Seven one-hour days are shown as 01 hour, and the stored average is 30 minutes, half of
        // that hour.
        assertTrue(activity.findViewById<TextView>(R.id.chartLabel).text.contains("01 hour"))
        assertEquals(TimeUnit.MINUTES.toMillis(30), SocialXSharePref.USER_AVERAGE_USAGE_TIME)

        activity.continueButton()
        assertEquals(4, activity.page())
        // Progress 50 on the seek bar maps to two hours, stored in milliseconds.
        activity.findViewById<IndicatorSeekBar>(R.id.seekBar).setProgress(50f)
        assertEquals(TimeUnit.HOURS.toMillis(2), SocialXSharePref.setUsageHours)
        assertEquals(app.getString(R.string.hrs), activity.findViewById<TextView>(R.id.labelThree).text)
        activity.continueButton()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The next launch opens one main screen.
        val again = start()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun aFinishedSetupStartsOnTheMainScreen() {
        // Permissions, terms and hours are all set up front, so the launch skips the wizard.
        grantPermissions()
        SocialXSharePref.isTermsApprove = true
        SocialXSharePref.setUsageHours = TimeUnit.HOURS.toMillis(1)
        val activity = start()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachLegalLinkOpensTheWebViewOnItsAddress() {
        val activity = start()
        // valueView opens the terms and labelView the privacy page, each as a WebViewActivity with
        // its address in the web extra.
        activity.click(R.id.valueView)
        val terms = shadowOf(activity).nextStartedActivity
        activity.click(R.id.labelView)
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, privacy.component!!.className)
        assertEquals("https://vendor.example/terms-of-usage/", terms.getStringExtra("web"))
        assertEquals("https://policy.example/privacy-policy/", privacy.getStringExtra("web"))

        val page = Robolectric.buildActivity(WebViewActivity::class.java, privacy).setup().get()
        val web = page.findViewById<WebView>(R.id.webView)
        assertEquals("https://policy.example/privacy-policy/", shadowOf(web).lastLoadedUrl)
        // An ordinary https address returns false, so the WebView loads it itself; a mailto link
        // returns true and the activity starts an ACTION_VIEW intent instead.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://policy.example/other"))
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "mailto:help@vendor.example"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).nextStartedActivity.action)
        shadowOf(app).checkActivities(true) // no app here handles tel:, so the tap does nothing
        // tel: still returns true, so the link is consumed even when nothing can open it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel:+15550100"))
    }

    /**
     * The paywall fragment on the pager; single() fails if it is missing or duplicated.
     */
    private fun paywall(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<IntroPremiumPurchaseFragment>().single()

    private fun invite(invitedBy: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.referrals.example/?invitedby=$invitedBy"), app, IntroLimitPermissionActivity::class.java)

    /** The sign-in button shows a second after an invite link was read. */
    private fun awaitSignInButton(activity: Activity) {
        val signIn = activity.findViewById<View>(R.id.sign_in_button)
        // Polls up to 50 times at 100 ms, about five seconds, draining the looper between sleeps
        // so the delayed show can run.
        repeat(50) { if (signIn.visibility != View.VISIBLE) { Thread.sleep(100); idle() } }
        assertEquals(View.VISIBLE, signIn.visibility)
    }

    /** The account the sign-in service answers for, handed to the activity's pending sign-in request. */
    private fun answerSignIn(activity: Activity, email: String, name: String) {
        val request = shadowOf(activity).nextStartedActivityForResult
        // The answer is returned against the same request the activity started, which must carry
        // this request code.
        assertEquals(1434, request.requestCode)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, SignInService.answer(email, name))
        idle()
    }

    @Test
    fun alreadyPaidSignsInFromThePaywallAndKeepsTheUserRecord() {
        val controller = Robolectric.buildActivity(IntroLimitPermissionActivity::class.java).setup()
        val activity = controller.get().also { idle() }
        activity.click(R.id.checkBox)
        activity.continueButton()
        // The paywall's title view starts the sign-in request answered on the next line.
        paywall(activity).bindings.titleView.performClick()
        answerSignIn(activity, "gus@example.com", "Gus")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        assertEquals(uid, SocialXSharePref.RECIPIENT_ID)
        val record = FirebaseFirestore.getInstance().document("UserInfo/$uid").get().result
        assertEquals("Gus", record.getString("Username"))
        assertEquals("gus@example.com", record.getString("email"))
        // Signing in bought nothing: back on the paywall, no purchase toast.
        assertFalse(ShadowToast.showedToast(app.getString(R.string.subscription_successful)))
        // Page 1 is the paywall, where the user is returned after signing in.
        assertEquals(1, activity.page())

        // Leaving for the permission settings and coming back keeps the permission page.
        activity.click(R.id.detailView3)
        // Leaves and returns the way a trip to the settings would; the activity must keep page 2
        // rather than reset the pager.
        controller.pause().stop().restart().start().resume()
        idle()
        assertEquals(2, activity.page())
    }

    @Test
    fun anInviteLinkThenSignInGivesBothUsersThirtyDaysAndNotifiesTheReferrer() {
        val referrer = "referrer-uid-1"
        // The referrer starts with 30 days and no referrals.
        FirebaseFirestore.getInstance().document("Referrals/$referrer").set(mapOf("days" to 30, "timeStamp" to "01/01/2025", "totalReferred" to emptyList<Any>()))
        // The invite arrives wrapped: the real link sits in the outer link's link parameter, with
        // id, name and token joined by ---- and ____.
        val link = Uri.parse("https://invite.example").buildUpon().appendQueryParameter("link",
            "https://www.referrals.example/?invitedby=$referrer----Hal____hal-token").build()
        val activity = start(Intent(Intent.ACTION_VIEW, link, app, IntroLimitPermissionActivity::class.java))
        activity.click(R.id.checkBox)
        awaitSignInButton(activity)

        activity.findViewById<ViewGroup>(R.id.sign_in_button).getChildAt(0).performClick()
        answerSignIn(activity, "ida@example.com", "Ida")
        // A second idle lets the writes and the function call that follow sign-in finish.
        idle()

        val me = FirebaseAuth.getInstance().currentUser!!.uid
        val db = FirebaseFirestore.getInstance()
        // Both sides gain 30 days: the new user gets 30, the referrer goes from 30 to 60, and the
        // new user's name is added to totalReferred.
        assertEquals(30L, db.document("Referrals/$me").get().result.getLong("days"))
        assertEquals(4, SocialXSharePref.USER_PURCHASE_PLAN)
        val theirs = db.document("Referrals/$referrer").get().result
        assertEquals(60L, theirs.getLong("days"))
        assertEquals("Ida", ((theirs.get("totalReferred") as List<*>).single() as Map<*, *>)["title"])
        // Exactly one function was called: sendNotification, with a title, a description and the
        // referrer's token taken from the link.
        val (name, data) = FirebaseFunctions.getInstance().calls.single()
        assertEquals("sendNotification", name)
        data as Map<*, *>
        assertEquals("Ida " + app.getString(R.string.has_accepted_your_referral), data["title"])
        assertEquals(app.getString(R.string.referral_gift_of_one_month_free_app1), data["description"])
        assertEquals("hal-token", data["token"])
        // The stored referrer id is cleared once the referral has been applied.
        assertEquals("", SocialXSharePref.REFERRER_ID)
    }

    @Test
    fun theInviteLinkIsSplitIntoIdNameAndTokenAndIgnoredOnceSignedIn() {
        // A link without invitedby stores no referrer.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.referrals.example/?other=1")))
        assertEquals("", SocialXSharePref.REFERRER_ID)

        // A link cut short of its token keeps the id and the name.
        start(invite("u41----Bo"))
        assertEquals("u41", SocialXSharePref.REFERRER_ID)
        assertEquals("Bo", SocialXSharePref.FIREBASE_REFERRER_NAME)
        assertEquals("", SocialXSharePref.FIREBASE_REFERRER_TOKEN)

        // %20 in the name is decoded to a space, and the colon in the token is kept.
        val activity = start(invite("u42----Jo%20Ann____tok:en-1"))
        assertEquals("u42", SocialXSharePref.REFERRER_ID)
        assertEquals("Jo Ann", SocialXSharePref.FIREBASE_REFERRER_NAME)
        assertEquals("tok:en-1", SocialXSharePref.FIREBASE_REFERRER_TOKEN)
        // On an invite launch the continue button is hidden and sign-in takes its place.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nextButton).visibility)
        awaitSignInButton(activity)

        activity.click(R.id.checkBox)
        activity.findViewById<ViewGroup>(R.id.sign_in_button).getChildAt(0).performClick()
        answerSignIn(activity, "kim@example.com", "Kim")
        // Sign-in clears the referrer id, and a later invite link opened while signed in leaves it
        // empty.
        assertEquals("", SocialXSharePref.REFERRER_ID)
        start(invite("u43----Lu____t"))
        assertEquals("", SocialXSharePref.REFERRER_ID)
    }
}
