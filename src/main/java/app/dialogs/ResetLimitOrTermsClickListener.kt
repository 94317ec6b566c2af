package app.dialogs

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.fragments.AcceptTermsFragment
import io.dalberia.socialx.activities.WebViewActivity
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

// action 0 resets the limit of a SetHoursMinutesDialog, any other value opens the terms for an AcceptTermsFragment
class ResetLimitOrTermsClickListener(
    private val host: View.OnCreateContextMenuListener,
    private val action: Int
) : View.OnClickListener {
    /**
     * host is cast by action. If host is the wrong type for the action, the cast throws
     * ClassCastException.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val dialog = host as SetHoursMinutesDialog
                // Resets this package's limit on today's row to zero. Then it sets the app
                // limit to 0 and closes the dialog.
                AppDatabase.getDatabase().appWiseSpentDao().setDailyLimit(
                    dialog.packageName, 0, AppBlockUtils.getCurrentDateString()
                )
                val prefs = SocialXSharePref
                prefs.appWiseTimeLimit = 0
                dialog.dismiss()
            }

            else -> {
                val fragment: Fragment = host as AcceptTermsFragment
                AppBlockUtils.logAnalyticsEvent(AcceptTermsFragment::class.java.name, "showTerms")
                // The terms page opens in WebViewActivity, with its address passed in the "web"
                // extra.
                val intent = Intent(fragment.requireActivity(), WebViewActivity::class.java)
                intent.putExtra("web", "https://vendor.example/terms-of-usage/")
                fragment.startActivity(intent)
            }
        }
    }
}
