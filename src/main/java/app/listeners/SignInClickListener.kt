/*
 * Mode 0 starts the Google sign-in intent from SignInActivity with its RC_SIGN_IN request code, so
 * the result returns to that activity's onActivityResult. Any other mode dismisses a NoticeDialog.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import app.dialogs.NoticeDialog
import io.dalberia.socialx.activities.SignInActivity

class SignInClickListener(val target: Any?, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val activity = target as SignInActivity
                activity.startActivityForResult(activity.googleSignInClient.signInIntent, activity.RC_SIGN_IN)
            }
            else -> {
                val dialog: Dialog = target as NoticeDialog
                dialog.dismiss()
            }
        }
    }
}
