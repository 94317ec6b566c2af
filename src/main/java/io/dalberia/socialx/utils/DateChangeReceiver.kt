/*
 * Refreshes the app-blocking usage state through AppBlockUtils whenever this receiver gets a
 * broadcast, logging any exception instead of letting it escape onReceive.
 */
package io.dalberia.socialx.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

class DateChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            AppBlockUtils.refreshUsageState()

        }catch (e:Exception){
            Timber.e(e)
        }
    }

}
