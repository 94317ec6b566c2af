/*
 * Tests Stroke's equality, hash and text, including how its last constructor argument, a bit mask,
 * replaces the given miter, cap and join with defaults. It also tests offsetSize and
 * drawRectDefault. The drawRectDefault test uses a reflection proxy as the DrawScope, which
 * returns the size for getSize and records the arguments of every other call.
 */
package ui.graphics.drawscope

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.util.packFloats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.lang.reflect.Proxy

class StrokeTest {
    @Test
    fun strokeEqualityHashAndText() {
        val stroke = Stroke(2f, 9f, 1, 2, 0)
        assertEquals(stroke, Stroke(2f, 9f, 1, 2, 0))
        assertEquals(stroke.hashCode(), Stroke(2f, 9f, 1, 2, 0).hashCode())
        assertNotEquals(stroke, Stroke(2f, 9f, 2, 2, 0))
        // Both widths are NaN and the strokes still differ, so equality compares widths as floats
        // with ==, where NaN never equals itself.
        assertNotEquals(Stroke(Float.NaN, 4f, 0, 0, 0), Stroke(Float.NaN, 4f, 0, 0, 0))
        assertEquals("Stroke(width=2.0, miter=9.0, cap=Round, join=Bevel, pathEffect=null)", stroke.toString())
        // mask bits 2, 4 and 8 pick the default miter, cap and join
        assertEquals("Stroke(width=1.0, miter=4.0, cap=Butt, join=Miter, pathEffect=null)", Stroke(1f, 9f, 2, 7, 14).toString())
        assertEquals("Stroke(width=1.0, miter=4.0, cap=Unknown, join=Unknown, pathEffect=null)", Stroke(1f, 4f, 7, 7, 0).toString())
    }

    @Test
    fun defaultExtentRunsFromTheOriginToTheScopeEdge() {
        val size = packFloats(100f, 50f)
        assertEquals(packFloats(80f, 40f), offsetSize(size, packFloats(20f, 10f)))

        val calls = mutableListOf<List<Any?>>()
        val scope = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DrawScope::class.java)) { _, method, args ->
            if (method.name == "getSize") size else calls.add(args.toList())
        } as DrawScope
        val brush = SolidColor(Color.Red)
        // bits 2 and 4: origin zero, extent the whole scope; bit 0x10: the fill style
        drawRectDefault(scope, brush, 123L, 456L, 0.5f, null, 2 or 4 or 0x10)
        // The given 123 and 456 are dropped for a zero origin and the full scope size.
        assertEquals(listOf(brush, 0L, size, 0.5f, Fill.INSTANCE, null, 3), calls.single())
    }
}
