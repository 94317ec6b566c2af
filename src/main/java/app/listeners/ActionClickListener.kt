/*
 * Handles a click by mode: mode 0 closes a SignInActivity, and any other mode logs an analytics
 * event and shows a popup menu anchored to a VisitAppListFragment's image view, sending item
 * clicks to a MenuItemClickListener for that fragment. target must suit the mode, or the cast
 * throws ClassCastException.
 */
package app.listeners

import android.app.Activity
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import app.fragments.MenuItemClickListener
import app.fragments.VisitAppListFragment
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.SignInActivity
import io.dalberia.socialx.utils.AppBlockUtils

class ActionClickListener(val target: Any?, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val activity: Activity = target as SignInActivity
                activity.finish()
                // Zero for both animation resources drops the closing transition.
                activity.overridePendingTransition(0, 0)
            }
            else -> {
                val fragment = target as VisitAppListFragment
                val className = VisitAppListFragment::class.java.name
                AppBlockUtils.logAnalyticsEvent(className, "ClickOnOverflowMenuButton")

                val context = fragment.requireContext()
                val popup: PopupMenu = PopupMenu(context, fragment.bindings.imageView)

                val inflater: MenuInflater = popup.menuInflater
                inflater.inflate(R.menu.popup_visit_app_list_menu, popup.menu)
                popup.setOnMenuItemClickListener(MenuItemClickListener(fragment))
                popup.show()
            }
        }
    }
}
