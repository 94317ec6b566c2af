package app.os

import android.os.OutcomeReceiver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes [continuation] with the platform call's result, or with its error. */
class ContinuationOutcomeReceiver<R>(private val continuation: CancellableContinuation<R>) :
    OutcomeReceiver<R, Exception> {

    override fun onResult(result: R) = continuation.resume(result)

    override fun onError(error: Exception) = continuation.resumeWithException(error)
}
