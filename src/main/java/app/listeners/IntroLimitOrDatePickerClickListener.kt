/*
 * One click handler serves two hosts, chosen by mode. In mode 0 it drives the intro pager of
 * IntroLimitPermissionActivity. The action button then checks the current page's own gate before
 * moving on: accepted terms, both permissions, a seen usage limit, or non-zero usage today. The
 * last page opens the main screen instead of another page. In any other mode it switches
 * InputModeDatePicker between its two input modes and rebuilds the picker for the new one.
 */
package app.listeners

import android.view.View
import android.widget.Toast
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.IntroLimitPermissionActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

/**
 * Mode 0 needs an IntroLimitPermissionActivity host; any other mode needs InputModeDatePicker. A mismatched host
 * throws ClassCastException.
 */
class IntroLimitOrDatePickerClickListener(val host: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> { // IntroLimitPermissionActivity
                val activity = host as IntroLimitPermissionActivity
                with(activity.binding) {
                    // Only pages 0, 2, 3 and 4 react; on any other page the click does nothing.
                    when (viewPager.currentItem) {
                        0 -> {
                            if (SocialXSharePref.isTermsApprove) {
                                if (!SocialXSharePref.subStatus) {
                                    viewPager.currentItem = 1
                                    actionButton.visibility = View.INVISIBLE
                                } else {
                                    activity.showPurchaseScreen()
                                }
                            } else {
                                // Without accepted terms the pager stays on page 0 and only this
                                // toast appears.
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.accept_terms_toast),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // The button text is set to Continue after every click on page 0,
                            // whichever branch ran.
                            actionButton.text = activity.getString(R.string.common_continue)
                        }
                        2 -> {
                            // Page 2 moves on only when the accessibility service and usage-stats
                            // access are both granted. If either is missing, the permission toast
                            // shows and the pager stays put.
                            if (AppBlockUtils.isAccessibilityServiceEnabled(activity.activityInstance!!) && AppBlockUtils.hasUsageStatsPermission(
                                    activity
                                )
                            ) {
                                viewPager.currentItem = 3
                            } else {
                                Toast.makeText(activity, R.string.app_per_toast, Toast.LENGTH_SHORT).show()
                            }
                            actionButton.text = activity.getString(R.string.common_continue)
                        }
                        3 -> {
                            // Page 3 moves on only once the usage limit has been seen; otherwise
                            // the click is ignored with no message.
                            if (SocialXSharePref.IS_USAGE_LIMIT_SEEN) {
                                viewPager.currentItem = 4
                            }
                        }
                        4 -> {
                            // Zero usage hours today shows the accuracy toast and keeps the user
                            // on page 4. Any other value opens the main screen.
                            if (AppBlockUtils.getTodayUsageHours() == 0L) {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.limit_accuracy_problem),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                AppBlockUtils.openMainActivity(activity.activityInstance!!)
                            }
                        }
                    }
                }
            }
            else -> { // date picker input mode toggle
                val fragment = host as InputModeDatePicker
                // Confirm is enabled only for a complete date selection, and this is rechecked on
                // every toggle.
                fragment.confirmButton.isEnabled = fragment.getDateSelector().isSelectionComplete()
                fragment.headerToggleButton.toggle()
                // Flips inputMode between 1 and 0; any value other than 1 becomes 1.
                fragment.inputMode =
                    if (fragment.inputMode != 1) 1 else 0
                // The content description is refreshed after the toggle so that it matches the new
                // state.
                fragment.updateToggleContentDescription(fragment.headerToggleButton)
                // The picker fragment is restarted last, once inputMode already holds the new
                // value.
                fragment.startPickerFragment()
            }
        }
    }
}
