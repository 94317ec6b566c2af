/*
 * Checks the equals and hashCode of ButtonStyle: two styles built from the same fourteen arguments
 * are equal and hash alike, a different label, count or item list makes them unequal, and an
 * anonymous BaseStyle does not equal one.
 */
package app.state

import app.paint.StylePaint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ButtonStyleTest {
    private val paint = object : StylePaint {}
    private val item = object : StyleItem {}

    private fun style(label: String = "OK", items: List<StyleItem> = listOf(item), count: Int = 1) =
        ButtonStyle(label, items, count, paint, 4f, null, 8f, 8f, 10, 200, 0f, 0f, 2f, 1f)

    @Test
    fun equalStylesHashAlikeAndEachFieldCounts() {
        assertEquals(style(), style())
        assertEquals(style().hashCode(), style().hashCode())
        assertNotEquals(style(), style(label = "Cancel"))
        assertNotEquals(style(), style(count = 2))
        assertNotEquals(style(), style(items = emptyList()))
        assertNotEquals(style(), object : BaseStyle() {})
    }
}
