/*
 * Builds a two-button alert dialog from string resources inside a dialog fragment. The positive
 * button logs an analytics event and opens the premium activity. The negative button has no
 * listener, so it only closes the dialog.
 */
package app.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.PremiumFlotingActivity
import io.dalberia.socialx.utils.AppBlockUtils

/** The premium promotion shown to returning users without a subscription: see the plans, or not now. */
class ZenzePromotionFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.promotion_title)
            .setMessage(R.string.promotion_message)
            .setPositiveButton(R.string.promotion_see_plans) { _, _ ->
                AppBlockUtils.logAnalyticsEvent("ZenzePromotionFragment", "ZenzePromotionFragment_see_plans")
                // requireContext throws if the fragment is detached when the button is pressed.
                startActivity(Intent(requireContext(), PremiumFlotingActivity::class.java))
            }
            .setNegativeButton(R.string.promotion_not_now, null)
            .create()
}
