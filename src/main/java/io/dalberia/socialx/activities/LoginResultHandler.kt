/*
 * Takes the Boolean result of the purchase step started by IntroPremiumPurchaseFragment. On true
 * it restarts the app at MainActivity in a fresh task. On false it brings back the fragment's
 * detail view and shows an error toast.
 */
package io.dalberia.socialx.activities

import android.content.Intent
import android.view.View
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication
import android.widget.Toast

class LoginResultHandler(private val fragment: IntroPremiumPurchaseFragment) :
    (Boolean) -> Unit {

    override operator fun invoke(it: Boolean) {
        if (it) {
            Toast.makeText(fragment.context ?: SocialXApplication.getAppContext(), R.string.re_start, Toast.LENGTH_SHORT).show()
            SocialXApplication.getAppContext().apply {
                startActivity(Intent(this, MainActivity::class.java).apply {
                    // NEW_TASK is required to start an activity from the application context, and
                    // CLEAR_TASK drops the existing back stack so the app restarts cleanly.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
        } else {
            // Reverses what startPurchaseFlow did, so the user can try again.
            fragment.bindings.progressBar.visibility = View.GONE
            fragment.bindings.detailView1.visibility = View.VISIBLE
            Toast.makeText(fragment.context ?: SocialXApplication.getAppContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }
}
