package app.fragments

import android.content.DialogInterface
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import org.joda.time.DateTime

/**
 * After the daily-limit dialog: while prevent-uninstall is on, the new limits wait as requests,
 * and the delay starts now unless one is already running. The cards then show the state.
 */
internal class UsageHoursDismissListener(private val fragment: FocusPreferenceFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val requested = SocialXSharePref.setUsageHoursRequest != 0L || SocialXSharePref.setUsageHoursRequestWeekend != 0L
        if (SocialXSharePref.bindAdmin && requested && SocialXSharePref.modifyTimeRequestStartTime == 0L) {
            SocialXSharePref.modifyTimeRequestStartTime = DateTime().millis + AppBlockUtils.REQUEST_DELAY_MILLIS
        }
        fragment.setCardDefaultValues()
    }
}

/** After the timer-format dialog the card shows the chosen format. */
internal class TimerFormatDismissListener(private val fragment: FocusPreferenceFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = fragment.setCardDefaultValues()
}

/** After the transparency dialog the timer sample on the card takes the chosen alpha. */
internal class TransparencyDismissListener(private val fragment: FocusPreferenceFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = fragment.setCardDefaultValues()
}
