/*
 * Handles the popup menu of the app list fragment. Each known item id starts a screen: the premium
 * dialog, an external invite link, an email draft to support, or the in-app web view for terms,
 * privacy or credits. Every entry except the subscription one first logs its own analytics event.
 */
package app.fragments

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.widget.PopupMenu
import app.dialogs.PremiumMessageDialog
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.WebViewActivity
import io.dalberia.socialx.utils.AppBlockUtils

class MenuItemClickListener(
    private val fragment: VisitAppListFragment
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_subscription -> {
                // The dialog is kept on the fragment and is not cancelable, so it closes only
                // through its own controls.
                fragment.subscriptionDialog = PremiumMessageDialog(fragment.requireActivity(), R.style.AppCompatAlertDialogStyle).apply {
                    setCancelable(false)
                    show()
                }
            }
            R.id.action_join_us -> {
                AppBlockUtils.logAnalyticsEvent(VisitAppListFragment::class.java.name, "clickOnJoinTelegram")
                fragment.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/joinchat/ExampleInviteCode"))
                )
            }
            R.id.action_contact_us -> {
                AppBlockUtils.logAnalyticsEvent(VisitAppListFragment::class.java.name, "clickOnContactUS")
                val supportAddress = "support@vendor.example"
                val mContext = fragment.requireContext()
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps. The draft is
                // prefilled with the feedback subject and an empty body, and NEW_TASK opens the
                // mail app in its own task.
                Intent(Intent.ACTION_SENDTO).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.feedback_subject))
                    putExtra(Intent.EXTRA_TEXT, "")
                    data = Uri.parse("mailto:$supportAddress")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also { mContext.startActivity(it) }
            }
            R.id.action_terms -> {
                AppBlockUtils.logAnalyticsEvent(VisitAppListFragment::class.java.name, "clickOnTerms")
                fragment.startActivity(
                    Intent(fragment.activity, WebViewActivity::class.java).apply {
                        // WebViewActivity reads the page address from the "web" extra; the three
                        // web entries differ only in that address and in the event they log.
                        putExtra("web", "https://www.vendor.example/terms-of-usage/")
                    }
                )
            }
            R.id.action_privacy -> {
                AppBlockUtils.logAnalyticsEvent(VisitAppListFragment::class.java.name, "clickOnPrivacy")
                fragment.startActivity(
                    Intent(fragment.activity, WebViewActivity::class.java).apply {
                        putExtra("web", "https://www.vendor.example/privacy-policy/")
                    }
                )
            }
            R.id.action_credits -> {
                AppBlockUtils.logAnalyticsEvent(VisitAppListFragment::class.java.name, "clickOnCredits")
                fragment.startActivity(
                    Intent(fragment.activity, WebViewActivity::class.java).apply {
                        putExtra("web", "https://www.vendor.example/credits/")
                    }
                )
            }
        }
        // Returns true for every item, including ids no branch matches, so the popup treats each
        // click as handled.
        return true
    }
}
