package app.tasks

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/** Logs a failed task's exception; the user sees nothing. */
class FailureLogger : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.e(e)
    }
}
