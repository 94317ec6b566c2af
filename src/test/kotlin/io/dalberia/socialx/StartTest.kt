/*
 * Checks the app's cold start: StartApp.launch goes through the manifest's launcher under the real
 * Application, and the test then reads the onboarding pager's widgets. It confirms the pager is on
 * page 0, the acceptance box is shown but unticked, and the next button and link view carry the
 * continue and terms strings.
 */
package io.dalberia.socialx

import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import io.dalberia.socialx.activities.IntroLimitPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start: the manifest's launcher, through the real Application, opens on the terms page. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensOnTheTermsPage() {
        val activity = StartApp.launch()
        // The Application type is checked first, so a launch under some other Application fails
        // here rather than on a later widget lookup.
        assertTrue(RuntimeEnvironment.getApplication() is SocialXApplication)
        assertTrue(activity is IntroLimitPermissionActivity)
        assertEquals(0, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        val accept = activity.findViewById<CheckBox>(R.id.checkBox)
        // isShown is true only when the box and every ancestor are visible and attached, so this
        // also proves page 0 is the page laid out, not just the one selected.
        assertTrue(accept.isShown)
        assertFalse(accept.isChecked)
        assertEquals(activity.getString(R.string.btn_continue), activity.findViewById<Button>(R.id.nextButton).text.toString())
        assertEquals(activity.getString(R.string.terms_condition), activity.findViewById<TextView>(R.id.valueView).text.toString())
    }
}
