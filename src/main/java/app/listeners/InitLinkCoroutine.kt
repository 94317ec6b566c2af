/*
 * Waits one second without blocking a thread, then switches to the main thread. There it looks up
 * the sign-in button, stores it in the activity's signInButton, shows it and attaches
 * LogonOrDismissClickListener with type 0.
 */
package app.listeners

import android.view.View
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.IntroLimitPermissionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitLinkCoroutine(private val activity: IntroLimitPermissionActivity) {
    suspend fun run() {
        kotlinx.coroutines.delay(1000)

        withContext(Dispatchers.Main) {
            activity.signInButton = activity.findViewById(R.id.sign_in_button)
            activity.signInButton?.visibility = View.VISIBLE
            activity.signInButton?.setOnClickListener(LogonOrDismissClickListener(activity, 0))
        }
    }
}
