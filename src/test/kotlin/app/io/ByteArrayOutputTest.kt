/*
 * Checks that ByteArrayOutput, used through its ByteSink interface, returns from build() the bytes
 * of each write joined in the order of the calls.
 */
package app.io

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class ByteArrayOutputTest {
    @Test
    fun buildJoinsTheWrittenChunksInOrder() {
        val sink: ByteSink = ByteArrayOutput(5)
        sink.write(byteArrayOf(1, 2))
        sink.write(byteArrayOf(3, 4, 5))
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), sink.build() as ByteArray)
    }
}
