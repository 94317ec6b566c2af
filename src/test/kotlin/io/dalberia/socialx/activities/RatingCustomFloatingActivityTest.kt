/*
 * Checks the rating card reached from the timer overlay. openFromTimer inflates the overlay
 * layout, wires its feedback area with FeedbackClickListener and builds a
 * RatingCustomFloatingActivity from the intent that click starts. rate sets the rating bar and
 * advances the main looper by one second, which lets the card act on the last rating given within
 * that second. Five stars open a store page and mark feedback as given, two stars open an email
 * form, and in both cases the card finishes.
 */
package io.dalberia.socialx.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import app.overlay.FeedbackClickListener
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.SocialXSharePref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RatingCustomFloatingActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The timer's feedback area opens the rating card, as the timer overlay wires it. */
    private fun openFromTimer(): RatingCustomFloatingActivity {
        // Inflated with no parent, as a view living outside any activity.
        val timer = android.view.LayoutInflater.from(app).inflate(R.layout.layout_overly_timer, null)
        timer.findViewById<View>(R.id.ll_send_feedback).setOnClickListener(FeedbackClickListener(app))
        timer.findViewById<View>(R.id.ll_send_feedback).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RatingCustomFloatingActivity::class.java.name, intent.component!!.className)
        // The card is built from the exact intent the listener started, so any extras on it reach
        // the activity.
        return Robolectric.buildActivity(RatingCustomFloatingActivity::class.java, intent).setup().get()
    }

    private fun rate(activity: RatingCustomFloatingActivity, stars: Float) {
        activity.binding.ratingBar.rating = stars
        // Advancing one second runs the delayed action that a rating schedules.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun fiveStarsOpenTheStoreAddress() {
        val activity = openFromTimer()
        rate(activity, 5f)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://telegram.me/example_channel/store/apps/details?id=io.dalberia.socialx", store.dataString)
        assertTrue(SocialXSharePref.FEEDBACK_GIVEN)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun twoStarsOpenTheFeedbackForm() {
        val activity = openFromTimer()
        rate(activity, 2f)
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@vendor.example", mail.dataString)
        assertFalse(SocialXSharePref.FEEDBACK_GIVEN)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSecondRatingWithinTheSecondReplacesTheFirst() {
        val activity = openFromTimer()
        // Set without advancing time, so this rating is still pending when the five-star one
        // arrives.
        activity.binding.ratingBar.rating = 2f
        rate(activity, 5f)
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        // Only one activity was started, so the two-star form never opened.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
