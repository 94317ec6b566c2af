/*
 * Positive-button listener for the delete confirmation: removes every spent row stored for the
 * item's package, then dismisses the dialog, which fires its dismiss listener.
 */
package app.fragments

import android.content.DialogInterface
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.models.SocialAppItemsModel

class DeleteAppConfirmListener(
    private val item: SocialAppItemsModel
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppDatabase.getDatabase().appWiseSpentDao()
            .deleteByPackage(item.appPackageName)
        dialog.dismiss()
    }
}
