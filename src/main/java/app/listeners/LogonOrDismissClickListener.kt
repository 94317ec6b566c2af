/*
 * One click handler serves two hosts, chosen by mode. Mode 0 starts Google sign-in from
 * IntroLimitPermissionActivity, and any other mode dismisses an IntroDialog. The host is cast to
 * the type its mode expects, so a mismatched pair throws ClassCastException.
 */
package app.listeners

import android.view.View
import android.widget.Toast
import app.dialogs.IntroDialog
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.IntroLimitPermissionActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

class LogonOrDismissClickListener(val host: Any, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> { // IntroLimitPermissionActivity
                val activity = host as IntroLimitPermissionActivity
                // Sign-in starts only after the terms are approved; otherwise a toast asks for
                // acceptance and nothing else happens.
                if (SocialXSharePref.isTermsApprove) {
                    AppBlockUtils.logAnalyticsEvent(
                        IntroLimitPermissionActivity::class.java.name,
                        "clickOnLogonButton",
                    )
                    // 1434: sign-in request code
                    activity.startActivityForResult(
                        AppBlockUtils.getGoogleSignInClient(activity).signInIntent,
                        1434
                    )
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.accept_terms_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> { // IntroDialog
                val dialog = host as IntroDialog
                dialog.dismiss()
            }
        }
    }
}
