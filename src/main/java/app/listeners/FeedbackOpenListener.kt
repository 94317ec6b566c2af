package app.listeners

import android.content.DialogInterface
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.utils.AppBlockUtils

/** The usage-reduction message's accept button: closes it and opens the feedback form. */
class FeedbackOpenListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppBlockUtils.logAnalyticsEvent(MainActivity::class.java.simpleName, "usage_reduce_feedback")
        dialog.dismiss()
        AppBlockUtils.openFeedbackForm()
    }
}
