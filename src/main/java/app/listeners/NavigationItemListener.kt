/*
 * Turns a bottom-navigation tap into a new instance of the matching screen, which it hands to
 * MainActivity.showFragment along with a tag string. The returned boolean tells the navigation
 * view whether to mark the tapped item as selected.
 */
package app.listeners

import android.view.MenuItem
import app.fragments.FocusPreferenceFragment
import app.fragments.PremiumFragment
import app.fragments.TodoFragment
import app.fragments.UsageChartFragment
import app.fragments.VisitAppListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.MainActivity

/** The main screen's bottom navigation: each tab shows its screen in R.id.fliper. */
@Suppress("DEPRECATION")
class NavigationItemListener(private val activity: MainActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.appListMenu -> activity.showFragment(VisitAppListFragment(), "AppListFragment")
            R.id.chartsMenu -> activity.showFragment(UsageChartFragment(), "UsageChartFragment")
            R.id.TodoList -> activity.showFragment(TodoFragment(), "AppSettingsFragment")
            R.id.settingsMenu -> activity.showFragment(FocusPreferenceFragment(), "FocusPreferenceFragment")
            R.id.premiumMenu -> activity.showFragment(PremiumFragment(), "PremiumFragment")
            else -> return false
        }
        // This line is reached only after one of the five ids matched and showFragment ran. An
        // unknown id returns false earlier, so the view keeps its current selection.
        return true
    }
}
