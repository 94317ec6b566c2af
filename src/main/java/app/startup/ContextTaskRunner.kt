package app.startup

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

/** A deferred job on [context]; kind 0, the only one, writes the app's install profile off the main thread. */
class ContextTaskRunner(val context: Context?, val kind: Int) : Runnable {
    override fun run() {
        val context = context!!
        Thread { ProfileInstaller.writeProfile(context) }.start()
    }
}
