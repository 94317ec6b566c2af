package io.dalberia.socialx.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.dalberia.socialx.activities.MainActivity
import timber.log.Timber

class DeviceBootReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("====>> device reboooooted")
        // A reboot clears alarms: the daily reminder, once set, is set again.
        if (!SocialXSharePref.alarmService) {
            SocialXSharePref.alarmService = true
            MainActivity.setAlarmService(context!!)
        }
    }
}
