/*
 * Tests the unsigned parsers of ValueParser: a leading plus sign and leading zeros are accepted,
 * while one past the UInt or ULong maximum, empty text, a lone sign, a minus sign or a trailing
 * non-digit gives null.
 */
package app.parse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ValueParserTest {
    @Test
    fun unsignedIntParsesUpToItsMaximum() {
        assertEquals(4294967295u, ValueParser.parseInt("4294967295"))
        assertEquals(42u, ValueParser.parseInt("+42"))
        for (bad in listOf("4294967296", "42949672950", "", "+", "-1", "1x")) assertNull(bad, ValueParser.parseInt(bad))
    }

    @Test
    fun unsignedLongParsesUpToItsMaximum() {
        assertEquals(ULong.MAX_VALUE, ValueParser.parseLong("18446744073709551615"))
        assertEquals(7uL, ValueParser.parseLong("+007"))
        for (bad in listOf("18446744073709551616", "", "-", "-3", "9a")) assertNull(bad, ValueParser.parseLong(bad))
    }
}
