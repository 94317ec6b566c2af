/*
 * Closes the referral dialog, opens ReferEarnActivity from the dialog's context and clears
 * AppBlockUtils.dialogPending.
 */
package app.dialogs

import android.content.Intent
import android.view.View
import io.dalberia.socialx.activities.ReferEarnActivity
import io.dalberia.socialx.utils.AppBlockUtils

class ReferEarnClickListener(private val dialog: FirstTimeReferralEarnDialog) : View.OnClickListener {


    override fun onClick(view: View?) {
        dialog.dismiss()
        dialog.mContext.startActivity(Intent(dialog.mContext, ReferEarnActivity::class.java))
        AppBlockUtils.dialogPending = false
    }

}
