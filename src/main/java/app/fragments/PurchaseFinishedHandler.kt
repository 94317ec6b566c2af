/*
 * Final step of a purchase. On success it shows a toast and restarts the app at the
 * limit-permission intro; on failure it restores the premium screen's subtitle, hides the spinner
 * and shows an error toast.
 */
package app.fragments

import android.content.Intent
import android.view.View
import android.widget.Toast
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication
import io.dalberia.socialx.activities.IntroLimitPermissionActivity

class PurchaseFinishedHandler(
    private val fragment: PremiumFragment
) : (Boolean) -> Unit {
    override fun invoke(purchased: Boolean) {
        if (purchased) {
            Toast.makeText(fragment.context ?: SocialXApplication.getAppContext(), R.string.永遠有效, Toast.LENGTH_SHORT).show()

            // Trigger limit permission flow
            SocialXApplication.getAppContext().apply {
                startActivity(Intent(this, IntroLimitPermissionActivity::class.java).apply {
                    // The activity is started from the application context, so NEW_TASK is needed;
                    // CLEAR_TASK removes the existing activities, leaving the intro screen as the
                    // only one.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
        } else {
            fragment.bindings.progressBar.visibility = View.GONE
            fragment.bindings.subtitleView.visibility = View.VISIBLE
            Toast.makeText(fragment.context ?: SocialXApplication.getAppContext(), R.string.requires_permission, Toast.LENGTH_SHORT).show()
        }
    }
}
