/*
 * Wraps the platform MeasurementManager in suspend functions. Each call passes a fresh
 * MeasurementExecutor and a ContinuationOutcomeReceiver built on the suspended continuation. The
 * coroutine resumes when the manager reports back through that receiver, and
 * suspendCancellableCoroutine lets the caller be cancelled while it waits.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.os.ContinuationOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementApi {
    abstract suspend fun getApiStatus(): Int

    abstract suspend fun registerSource(attributionSrc: Uri, inputEv: InputEvent?)

    abstract suspend fun registerTrigger(trigger: Uri)

    class MeasurementApiImpl(context: Context) : MeasurementApi() {
        // getSystemService returns null where the service is absent. The !! then makes
        // construction throw, so an instance exists only where the manager was found.
        private val manager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)!!

        // The Int returned is whatever status the receiver resumes the continuation with. The
        // manager delivers it on the executor passed here.
        override suspend fun getApiStatus(): Int =
            suspendCancellableCoroutine { continuation ->
                manager.getMeasurementApiStatus(
                    /* executor = */ MeasurementExecutor(),
                    /* receiver = */ ContinuationOutcomeReceiver(continuation)
                )
            }

        override suspend fun registerSource(
            attributionSrc: Uri,
            inputEv: InputEvent?
        ) {
            // inputEv may be null, which the platform treats as a view event rather than a click.
            // The call suspends until the receiver resumes the continuation.
            suspendCancellableCoroutine { continuation ->
                manager.registerSource(
                    /* attributionSource = */ attributionSrc,
                    /* inputEvent = */ inputEv,
                    /* executor = */ MeasurementExecutor(),
                    /* receiver = */ ContinuationOutcomeReceiver(continuation)
                )
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            // Suspends until the receiver resumes the continuation. The outcome value is
            // discarded, and the function returns Unit.
            suspendCancellableCoroutine { continuation ->
                manager.registerTrigger(
                    /* trigger = */ trigger,
                    /* executor = */ MeasurementExecutor(),
                    /* receiver = */ ContinuationOutcomeReceiver(continuation)
                )
            }
        }

        suspend fun registerWebSource(req: WebSourceParams) {
            suspendCancellableCoroutine<Unit> {
                WebSourceRegistration.prepare()
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(request: WebTriggerParams) {
            suspendCancellableCoroutine<Unit> {
                WebTriggerRegistration.prepare()
                throw NullPointerException()
            }
        }

        suspend fun registerAppSource(appSourceParams: AppSourceParams) {
            suspendCancellableCoroutine<Unit> {
                AppSourceRegistration.prepare()
                throw NullPointerException()
            }
        }
    }
}
