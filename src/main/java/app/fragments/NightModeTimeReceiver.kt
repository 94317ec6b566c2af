/*
 * Receiver that refreshes the night-mode text of its host fragment on any broadcast it is
 * registered for, ignoring the intent's contents.
 */
package app.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

class NightModeTimeReceiver(private val host: FocusPreferenceFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        Timber.d("===== broadcast received")
        host.updateNightModeText()
    }
}
