/*
 * Drives the account screens against Firebase Auth and Firestore, starting each test signed out. A
 * test signs in either through SignInActivity's result flow or directly with the signIn helper,
 * then reads Firestore documents to see what the activities wrote. The main looper is idled after
 * each action so auth callbacks, writes and snapshot listeners land before the asserts. The Refer
 * & Earn tests seed Referrals/<uid> before opening ReferEarnActivity and update it afterwards to
 * watch the screen follow. SocialXSharePref is shared static state, so each test sets the fields
 * it relies on before an activity opens.
 */
package io.dalberia.socialx.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.SignInService
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.IntroLimitPermissionActivity
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.activities.ReferEarnActivity
import io.dalberia.socialx.activities.SignInActivity
import io.dalberia.socialx.utils.SocialXSharePref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J3 (Google sign-in on SignInActivity, the user record, skipping) and J5 (Refer & Earn). */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Getters rather than stored values, so each use looks the instance up in the current test's
     * environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val firestore get() = FirebaseFirestore.getInstance()

    /**
     * Runs before every test so a user left signed in by an earlier test cannot change the sign-in
     * or unauthorized outcomes.
     */
    @Before
    fun signedOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Runs every task queued on the main looper, where the activities' callbacks and listener
     * updates are delivered here.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs in the way the app does: the sign-in service's account, its ID token handed to Firebase Auth. */
    private fun signIn(email: String, name: String): String {
        // The answer intent carries the account under googleSignInAccount; the !! fails the test
        // at once if it is missing.
        val account = SignInService.answer(email, name).getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")!!
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
        // Stores the uid where the screens read the current user's id, the same value the first
        // test shows SignInActivity storing after its own sign-in.
        SocialXSharePref.RECIPIENT_ID = FirebaseAuth.getInstance().currentUser!!.uid
        return SocialXSharePref.RECIPIENT_ID
    }

    @Test
    fun signingInWritesTheUserRecordThatTheMainScreenKeeps() {
        // Set before the activity opens so the record written on sign-in carries this value as
        // FcmToken.
        SocialXSharePref.FIREBASE_RECIPIENT_TOKEN = "token-of-this-phone"
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        activity.findViewById<ViewGroup>(R.id.sign_in_button).getChildAt(0).performClick()
        // The sign-in button's first child is the clickable view; the click must have started a
        // request for result, which is answered below with the same intent.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1434, request.requestCode)

        // Returns a successful answer against the started intent, as the system would when the
        // sign-in screen closes.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, SignInService.answer("ann@example.com", "Ann Lee"))
        idle()

        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals(user.uid, SocialXSharePref.RECIPIENT_ID)
        // The user record lives under UserInfo, keyed by the Firebase uid.
        val record = firestore.document("UserInfo/${user.uid}").get().result
        assertEquals("Ann Lee", record.getString("Username"))
        assertEquals("ann@example.com", record.getString("email"))
        assertEquals("token-of-this-phone", record.getString("FcmToken"))
        assertNotNull(record.get("timeStamp"))
        // After sign-in the activity starts the onboarding pager, and the start is recorded on the
        // Application's shadow.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(IntroLimitPermissionActivity::class.java.name, next.component!!.className)

        // The main screen stamps the record and keeps what sign-in wrote.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val kept = firestore.document("UserInfo/${user.uid}").get().result
        // One assertion over the three field names shows all of them at once; losing any of them
        // when the main screen stamps the record would fail here.
        assertEquals(listOf("Ann Lee", "ann@example.com", "token-of-this-phone"),
            listOf("Username", "email", "FcmToken").map { kept.getString(it) })
        assertNotNull(kept.get("timeStamp"))
    }

    @Test
    fun aCancelledSignInLeavesTheUserSignedOutAndSkippingGoesOnSignedOut() {
        val controller = Robolectric.buildActivity(SignInActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<ViewGroup>(R.id.sign_in_button).getChildAt(0).performClick()
        // A cancelled result with no data must leave no current user; the activity then toasts and
        // finishes itself.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("Sign in failed", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)

        // A new activity is built because the first one is already finishing.
        val again = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        again.findViewById<View>(R.id.close).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(IntroLimitPermissionActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        // Skipping still opens onboarding but signs no one in.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun referEarnShowsTheReferralsLiveAndSharesAnInviteLink() {
        // Signed in directly, not through SignInActivity, so the uid and display name come from
        // the answer given here.
        val uid = signIn("bo@example.com", "Bo")
        SocialXSharePref.FIREBASE_RECIPIENT_TOKEN = "bo-token"
        val doc = firestore.document("Referrals/$uid")
        // Seeds 60 days and two referrals before the screen opens, so its first snapshot already
        // holds them.
        doc.set(mapOf("days" to 60, "timeStamp" to "01/01/2025",
            "totalReferred" to listOf(mapOf("title" to "Cy", "date" to "01/01/2025"), mapOf("title" to "Di", "date" to "02/01/2025"))))
        val activity = Robolectric.buildActivity(ReferEarnActivity::class.java).setup().get()
        idle()

        // The subtitle shows the days value and the title shows the number of totalReferred
        // entries.
        assertEquals("60", activity.findViewById<TextView>(R.id.referralSubTitle).text.toString())
        assertEquals("2", activity.findViewById<TextView>(R.id.referralTitle).text.toString())
        // Opening the screen with this document also sets the stored plan value to 4.
        assertEquals(4, SocialXSharePref.USER_PURCHASE_PLAN)
        val list = activity.findViewById<RecyclerView>(R.id.referralList)
        assertEquals(2, list.adapter!!.itemCount)
        // childCount matching itemCount shows both rows were laid out, not only counted by the
        // adapter.
        assertEquals(2, list.childCount)

        // arrayUnion appends the new map when no equal entry exists, so the count goes from 2 to 3
        // while days goes from 60 to 90.
        doc.update(mapOf("days" to 90, "totalReferred" to FieldValue.arrayUnion(mapOf("title" to "Ed", "date" to "03/01/2025"))))
        idle()
        assertEquals("90", activity.findViewById<TextView>(R.id.referralSubTitle).text.toString())
        assertEquals("3", activity.findViewById<TextView>(R.id.referralTitle).text.toString())
        assertEquals(3, list.adapter!!.itemCount)

        activity.findViewById<View>(R.id.shareButton).performClick()
        idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The invite text holds uid, name and token joined by ---- and ____, URL-encoded inside
        // the outer link, so the = after invitedby appears as %3D.
        assertTrue(text, text.contains("invitedby%3D$uid----Bo____bo-token"))
    }

    @Test
    fun referEarnRefusesPastTwelveReferralsAndClosesWhenSignedOut() {
        val uid = signIn("fay@example.com", "Fay")
        // Exactly twelve referrals: the share button must already refuse at this count.
        firestore.document("Referrals/$uid").set(mapOf("days" to 360, "timeStamp" to "01/01/2025",
            "totalReferred" to (1..12).map { mapOf("title" to "Friend $it", "date" to "01/01/2025") }))
        val activity = Robolectric.buildActivity(ReferEarnActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.shareButton).performClick()
        idle()
        assertEquals(app.getString(R.string.error_code_reach_max_referral), ShadowToast.getTextOfLatestToast())
        // A refused share starts nothing, so no chooser was queued.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Signed out after the first screen opened; a new screen checks the user when created,
        // toasts and finishes.
        FirebaseAuth.getInstance().signOut()
        val signedOut = Robolectric.buildActivity(ReferEarnActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.unauthorized_user), ShadowToast.getTextOfLatestToast())
        assertTrue(signedOut.isFinishing)
    }
}
