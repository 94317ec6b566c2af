/*
 * Closes the floating alert screen by sending any click to the activity's onBackPressed.
 */
package app.listeners

import android.view.View
import io.dalberia.socialx.activities.AlertFlotingActivity

class AlertFloatingBackListener(val activity: AlertFlotingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()

    }
}
