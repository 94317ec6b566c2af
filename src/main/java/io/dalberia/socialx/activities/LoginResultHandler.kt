package io.dalberia.socialx.activities

import android.content.Intent
import android.view.View
import app.AppContext
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication
import toast.ToastMaker

/**
 * Receives the purchase outcome. true restarts at MainActivity, and false puts the purchase button
 * back with an error toast.
 */
class LoginResultHandler(private val fragment: IntroPremiumPurchaseFragment) :
    (Boolean) -> Unit {

    override operator fun invoke(it: Boolean) {
        if (it) {
            ToastMaker.makeText(
                R.string.re_start,
                fragment.context ?: AppContext.getContext(),
                0
            ).show()
            // Uses the application context with NEW_TASK and CLEAR_TASK, so this works even when
            // the fragment is detached, and the old back stack is discarded.
            SocialXApplication.getAppContext().apply {
                startActivity(Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
        } else {
            fragment.bindings.progressBar.visibility = View.GONE
            fragment.bindings.detailView1.visibility = View.VISIBLE
            ToastMaker.makeText(
                R.string.something_went_wrong,
                fragment.context ?: AppContext.getContext(),
                0
            ).show()
        }
    }
}
