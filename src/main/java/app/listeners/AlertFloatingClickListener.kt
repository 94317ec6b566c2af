/*
 * Handles the positive button of the floating alert screen by choosing a follow-up from the
 * intent's integer "alertType" extra. The alert is closed first in every case. Type 1 then reopens
 * the same activity as type 2 with the second help-me strings. Type 2 starts the panic timer
 * through FocusModeWidget. Type 3 opens Wi-Fi settings. Because the preset time listeners open the
 * alert as type 1, the help-me flow needs two confirmations in that order, and the timer starts
 * only after the second.
 */
package app.listeners

import android.content.Intent
import android.provider.Settings
import android.view.View
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication
import io.dalberia.socialx.activities.AlertFlotingActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.widgets.FocusModeWidget
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AlertFloatingClickListener(val activity: AlertFlotingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        Timber.d("btnPositiveButton==>>onClick")
        Timber.d("initAction==>>"+activity.intent.hasExtra("alertType"))
        Timber.d("initAction==>>"+activity.intent.getIntExtra("alertType", 0))
        // A missing extra and an unknown type both end in just closing the screen; getIntExtra
        // would return the default 0 here, which falls into the else branch anyway.
        if (activity.intent.hasExtra("alertType")) {
            when(activity.intent.getIntExtra("alertType", 0)){
                // first help-me alert: chain into the second one
                1 ->{
                    activity.onBackPressed()
                    Timber.d("OPEN_FROM_WIDEGT_HELPME_FIRST==>>")
                    // The application context does the start because the current alert has already
                    // been dismissed on the line above.
                    val applicationContext =SocialXApplication.getAppContext()
                    val intent = Intent(applicationContext, AlertFlotingActivity::class.java)
                    // NEW_TASK is required when starting an activity from a non-Activity context.
                    // CLEAR_TASK makes the new alert the only activity in its task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra(
                        "alertTitle",
                        activity.getString(R.string.widget_helpme_second_alert_title)
                    )
                    intent.putExtra(
                        "alertMessage",
                        activity.getString(R.string.widget_helpme_second_alert_desc)
                    )
                    // With type 2, the next positive click on the new alert comes back into this
                    // method and starts the timer.
                    intent.putExtra("alertType", 2)
                    applicationContext.startActivity(intent)
                }
                // second help-me alert: start the timer
                2 ->{
                    Timber.d("OPEN_FROM_WIDEGT_HELPME_SECOND==>>")
                    activity.onBackPressed()
                    FocusModeWidget.startPanicTimer()
                }
                // internet off alert: open the Wi-Fi settings
                3 ->{
                    activity.onBackPressed()
                    Timber.d("OPEN_FROM_INTERNET_ON_OFF==>>")
                    // Only IllegalArgumentException is caught; it is printed and recorded to
                    // Crashlytics, and the alert is already closed either way.
                    try {
                        AppBlockUtils.logAnalyticsEvent(
                            AlertFlotingActivity::class.java.name,
                            "TurnOnInterNetOKClick"
                        )
                        activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    }catch (e: IllegalArgumentException){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                else ->{
                    activity.onBackPressed()
                }
            }
        }else{
            activity.onBackPressed()
        }
    }
}
