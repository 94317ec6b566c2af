/*
 * Handles a tap on an app's delete button in the app list. Subscribed or free-premium users get a
 * non-cancelable confirmation dialog whose positive button removes the package's spent rows
 * through DeleteAppConfirmListener. Other users have the rows removed at once, with the free-app
 * counter lowered for non-social packages, and the list is reloaded directly.
 */
package app.fragments

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.dalberia.socialx.R
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.models.SocialAppItemsModel
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

internal class DeleteAppClickHandler(
    private val fragment: VisitAppListFragment,
    view: View
) : (SocialAppItemsModel, Int) -> Unit {

    override fun invoke(
        model: SocialAppItemsModel,
        index: Int
    ) {

        if (
            SocialXSharePref.subStatus ||
            SocialXSharePref.FREE_PREMIUM
        ) {
            val alertBuilder =
                MaterialAlertDialogBuilder(fragment.requireContext())

            alertBuilder.setTitle(
                fragment.getString(
                    R.string.delete_unsupportted_application_title
                )
            )
            alertBuilder.setMessage(
                fragment.getString(
                    R.string.delete_unsupportted_application_description
                )
            )
            alertBuilder.setCancelable(false)
            alertBuilder.setPositiveButton(
                fragment.getString(R.string.delete),
                DeleteAppConfirmListener(model)
            )
            alertBuilder.setNegativeButton(
                fragment.getString(R.string.dont_delete),
                DismissClickListener()
            )

            // Kept on the fragment. Closing it reloads the list, so a deleted app leaves it.
            alertBuilder.setOnDismissListener(RefreshOnDismissListener(fragment, fragment.requireView()))
            fragment.alertDialog =
                alertBuilder.show()

        } else {
            // Free users get the slot back unless the app is a social package
            if (
                !AppBlockUtils.isSocialPackage(
                    model.appPackageName
                )
            ) {
                // Clamped at zero: a count of 3 becomes 2, while 0 would give -1 and is stored as
                // 0.
                val newCount = SocialXSharePref.freeAppCount - 1
                SocialXSharePref.freeAppCount = if (newCount >= 0)
                    newCount
                else
                    0
            }
            // Each spent row for the package is fetched and deleted one by one, unlike the confirm
            // path, which deletes by package in a single call.
            AppDatabase.getDatabase()
                .appWiseSpentDao()
                .getSpentByPackage(
                    model.appPackageName
                ).forEach {
                    AppDatabase.getDatabase()
                        .appWiseSpentDao()
                        .delete(it)
                }
            // No dialog exists on this path, so the list is reloaded here rather than by a dismiss
            // listener.
            fragment.loadSocialApps()
        }
    }
}
