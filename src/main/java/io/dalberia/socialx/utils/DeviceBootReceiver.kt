package io.dalberia.socialx.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.AppLogger

class DeviceBootReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context?, intent: Intent?) {
        AppLogger.logPrinter.logMessage("====>> device reboooooted")
    }
}
