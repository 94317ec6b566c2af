package io.dalberia.socialx.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

class DeviceBootReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("====>> device reboooooted")
    }
}
