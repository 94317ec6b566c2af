package app.listeners

import android.view.View
import io.dalberia.socialx.activities.FocusModeFloatingActivity
import io.dalberia.socialx.utils.SocialXSharePref

class FocusModeZeroTimeListener(val activity: FocusModeFloatingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Clears the time first. From the custom input it returns to the presets; otherwise it
        // closes the screen.
        SocialXSharePref.HELP_ME_SELECTED_TIME = 0
        if (activity.binding.customTimeLayout.visibility == View.VISIBLE) {
            activity.setViewMode(View.VISIBLE)
        } else {
            activity.onBackPressed()
        }
    }
}
