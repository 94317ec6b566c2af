/*
 * Handles a pick in the app selection dialog: it looks up today's spend rows for the package,
 * refuses a repeat addition for the same day, limits how many non-social apps can be added without
 * subscription or FREE_PREMIUM, and otherwise inserts a fresh row. Every path ends by dismissing
 * the dialog.
 */
package app.dialogs

import android.widget.Toast
import io.dalberia.socialx.R
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.database.entities.AppWiseSpent
import io.dalberia.socialx.models.SelectAppModel
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import io.dalberia.socialx.SocialXApplication

class AddPickedAppHandler(private val dialog: SelectAppDialog): (SelectAppModel, Int) -> Unit{
    override fun invoke(item: SelectAppModel, position: Int) {
        val todayAppUsageStats =
            AppDatabase.getDatabase().appWiseSpentDao().getSpentForPackageOnDate(item.appPackageName, AppBlockUtils.getCurrentDateString())

        // Any row for this package and today's date means it was already added, so a toast is
        // shown and no second row is written.
        if (todayAppUsageStats.isNotEmpty()) {
            Toast.makeText(SocialXApplication.getAppContext(),dialog.context.resources.getString(R.string.already_added_today_pls_add_tmrw),Toast.LENGTH_SHORT,).show()
            dialog.dismiss()
            return
        }
        val isSocial = AppBlockUtils.isSocialPackage(item.appPackageName)
        if (!isSocial) {
            // freeAppCount passes at 0, 1 and 2 and is incremented, so three non-social additions
            // go through freely. Example: count 2 becomes 3 and the insert runs; at count 3 only
            // subStatus or FREE_PREMIUM lets it through.
            if (SocialXSharePref.freeAppCount < 3) {
                SocialXSharePref.freeAppCount++
            } else {
                if (!SocialXSharePref.subStatus && !SocialXSharePref.FREE_PREMIUM) {
                    Toast.makeText(
                        dialog.context,
                        dialog.context.getString(R.string.unlock_premium),
                        Toast.LENGTH_SHORT
                    ).show()
                    dialog.dismiss()
                    return
                }
            }
        }
        // Reached only when no row exists for today and the limit check passed; the row holds
        // today's date string, the package name and 0L in both numeric fields.
        AppDatabase.getDatabase().appWiseSpentDao().insert(AppWiseSpent(null, AppBlockUtils.getCurrentDateString(), 0L, 0L, item.appPackageName))
        dialog.dismiss()
    }
}
