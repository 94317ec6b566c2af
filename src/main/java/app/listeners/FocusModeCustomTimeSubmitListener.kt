/*
 * Validates the custom focus time typed on the floating screen. A valid value is stored in the
 * shared HELP_ME_SELECTED_TIME before the flow moves on to the first confirmation alert. Every
 * rejection returns early, so the screen stays open and nothing moves on.
 */
package app.listeners

import android.view.View
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.FocusModeFloatingActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FocusModeCustomTimeSubmitListener(val activity: FocusModeFloatingActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        AppBlockUtils.logAnalyticsEvent(
            FocusModeFloatingActivity::class.java.name,
            "focus_mode_custom_time_submit_click_widget"
        )
        try {
            // accept only 10..120 minutes, then close the screen
            with(activity.binding) {
                val fromTimeString =
                    timeInputLayout.editText!!.text.toString().trim { it <= ' ' }
                if (fromTimeString.isNotEmpty()) {
                    // Both bounds are inclusive: 10 and 120 pass, while 9 and 121 show the error.
                    // Text such as "4a" makes toLong throw, which the catch below handles.
                    if (fromTimeString.toLong() in 10..120) {
                        timeInputLayout.isErrorEnabled = false
                        SocialXSharePref.HELP_ME_SELECTED_TIME = fromTimeString.toLong()
                    } else {
                        timeInputLayout.isErrorEnabled = true
                        timeInputLayout.error =
                            activity.getText(R.string.fml_no_input_enter)
                        return
                    }
                } else {
                    timeInputLayout.error = activity.getText(R.string.fml_no_input_enter)
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            return
        }
        // Reached only after a valid time has been stored.
        activity.onBackPressed()
        // The time then goes through the same two confirmations as the presets.
        activity.showFirstAlert()
    }
}
