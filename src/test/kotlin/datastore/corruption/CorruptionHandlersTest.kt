/*
 * Tests the DataStore corruption handlers: ProducingCorruptionHandler returns whatever its
 * function builds from the CorruptionException, and ThrowingCorruptionHandler rethrows the very
 * same exception instance.
 */
package datastore.corruption

import androidx.datastore.core.CorruptionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class CorruptionHandlersTest {
    @Test
    fun producingHandlerReplacesAndThrowingHandlerRethrows() {
        val corruption = CorruptionException("bad file", null)
        assertEquals("fresh: bad file", ProducingCorruptionHandler { ex -> "fresh: ${ex.message}" }.handle(corruption))
        try {
            ThrowingCorruptionHandler<String>().handle(corruption)
            // Reached only if handle returns instead of throwing, and then it fails the test.
            fail()
        } catch (e: CorruptionException) {
            assertSame(corruption, e)
        }
    }
}
