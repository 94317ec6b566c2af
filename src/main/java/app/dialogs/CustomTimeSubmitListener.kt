/*
 * Validates the custom time typed into customTimeLayout: the text is trimmed and parsed as a Long,
 * and only values from 10 to 120 are stored in HELP_ME_SELECTED_TIME before the dialog closes. Any
 * failure sets an error on the layout and leaves the dialog open.
 */
package app.dialogs

import android.view.View
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CustomTimeSubmitListener(private val dialog: FocusModeTimeSelectDialog): View.OnClickListener{
    override fun onClick(v: View?) {
        AppBlockUtils.logAnalyticsEvent(FocusModeTimeSelectDialog::class.java.simpleName, "FocusModeTimeSelectDialog_customTime_submitClick")
        try {
            // The predicate strips every character up to and including space, control characters
            // too, so " 45 " becomes "45".
            val editText = dialog.customTimeLayout!!.editText!!.text.toString().trim { it <= ' ' }
            // Empty input returns from onClick inside the if expression, so nothing is stored and
            // the dialog stays open.
            val customTimeSecond = if (editText.isEmpty()) {
                dialog.customTimeLayout!!.error = dialog.activity.getText(R.string.pls_enter_valid_time)
                return
            } else {
                // Non-numeric or overflowing input makes toLong throw; the catch below shows the
                // error and returns with the dialog still open.
                editText.toLong()
            }
            // only values from 10 to 120 are accepted
            if (customTimeSecond in 10L..120L) {
                // Example: "45" clears the error and stores 45; "5" or "200" shows the error and
                // keeps the earlier value.
                dialog.customTimeLayout!!.isErrorEnabled = false
                SocialXSharePref.HELP_ME_SELECTED_TIME = customTimeSecond
            } else {
            dialog.customTimeLayout!!.isErrorEnabled = true
            dialog.customTimeLayout!!.error = dialog.activity.getText(R.string.pls_enter_valid_time)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            // A safe call is used here because a null customTimeLayout may be the very cause of
            // the caught exception.
            dialog.customTimeLayout?.error = dialog.activity.getText(R.string.pls_enter_valid_time)
            return
        }
        // Reached only after a valid value has been stored.
        dialog.dismiss()
    }
}
