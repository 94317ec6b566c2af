/*
 * Runs MeasurementApiImpl on a plain Robolectric application, where each suspend call resumes with
 * whatever the platform answers.
 */
package app.measurement

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeasurementApiTest {
    @Test
    fun callsResumeWithThePlatformsAnswer() = runBlocking {
        val api = MeasurementApi.MeasurementApiImpl(RuntimeEnvironment.getApplication())
        // the device here has no ad services: the platform reports the API as disabled (0)
        assertEquals(0, api.getApiStatus())
        // A WebSourceParams built with no arguments makes the registration call fail with
        // NullPointerException, which reaches the caller as an exception from the suspend call.
        assertTrue(runCatching { api.registerWebSource(WebSourceParams()) }.exceptionOrNull() is NullPointerException)
    }
}
