/*
 * With type 0 it logs the already-paid event and starts the Google sign-in intent from the
 * paywall's activity. Any other type dismisses the PremiumMessageDialog it was given.
 */
package app.listeners

import android.view.View
import app.dialogs.PremiumMessageDialog
import io.dalberia.socialx.activities.IntroPremiumPurchaseFragment
import io.dalberia.socialx.utils.AppBlockUtils

class PaidOrDismissClickListener(private val listener: View.OnCreateContextMenuListener, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val paywall = listener as IntroPremiumPurchaseFragment
                AppBlockUtils.logAnalyticsEvent(
                    "IntroPremiumPurchaseActivity",
                    "IntroPremiumPurchaseActivity_already_paid",
                )
                val signInIntent = AppBlockUtils.getGoogleSignInClient(paywall.requireActivity()).signInIntent
                // Started from the activity, so the result goes to the activity's onActivityResult
                // under request code 1434, not to the fragment.
                paywall.requireActivity().startActivityForResult(signInIntent, 1434)
            }
            else -> {
                val dialog = listener as PremiumMessageDialog
                dialog.dismiss()
            }
        }
    }
}
