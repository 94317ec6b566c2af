/*
 * Tests the entries view of MapBuilder, which matches and removes an entry only when both key and
 * value agree and refuses removal once build() has run, and ArrayFiller.fillNulls over a half-open
 * index range.
 */
package app.map

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.AbstractMap.SimpleEntry

class EntrySetBaseTest {
    @Test
    fun entriesMatchAndRemoveOnlyOnKeyAndValue() {
        val map = MapBuilder<String, Int>().apply { put("a", 1); put("b", 2); put("c", 3) }
        val entries = map.entries
        assertTrue(SimpleEntry("b", 2) in entries)
        assertFalse(SimpleEntry("b", 5) in entries)
        assertFalse(entries.remove(SimpleEntry("b", 5)))
        assertTrue(entries.remove(SimpleEntry("b", 2)))
        assertEquals(listOf("a" to 1, "c" to 3), entries.map { it.key to it.value })
        // After build() the same entries view throws UnsupportedOperationException on remove.
        map.build()
        assertEquals(UnsupportedOperationException::class, runCatching { entries.remove(SimpleEntry("a", 1)) }.exceptionOrNull()!!::class)
    }

    @Test
    fun fillNullsClearsTheHalfOpenRange() {
        val array = arrayOf<Any?>(1, 2, 3, 4)
        ArrayFiller.fillNulls(array, 1, 3)
        // A start index past the end index, 3 to 1, changes nothing; only indices 1 and 2 of the
        // earlier call become null.
        ArrayFiller.fillNulls(array, 3, 1)
        assertArrayEquals(arrayOf<Any?>(1, null, null, 4), array)
    }
}
