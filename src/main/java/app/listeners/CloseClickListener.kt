/*
 * Forwards every click to the rating activity's onBackPressed, whichever view was clicked.
 */
package app.listeners

import android.view.View
import io.dalberia.socialx.activities.RatingCustomFloatingActivity

class CloseClickListener(
    private val activity: RatingCustomFloatingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
