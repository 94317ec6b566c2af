/*
 * Checks font synthesis and font family building on Robolectric's native graphics. synthesize
 * fakes bold or italic on a Typeface only when the FontSynthesis value allows it and the loaded
 * font lacks it. Any other font object comes back unchanged, and FontFamily rejects two specs with
 * the same name.
 */
package app.font

import android.app.Application
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TypefaceSynthesizerTest {
    /**
     * A normal-weight upright font, so either bold or italic is missing from it.
     */
    private val regular = FontWithVariations(FontWeight.Normal, FontStyle(0))

    @Test
    fun synthesizesOnlyWhatIsAllowedAndMissing() {
        val base = Typeface.DEFAULT
        val bold = synthesize(FontSynthesis(2), base, regular, FontWeight.Bold, FontStyle(0)) as Typeface
        assertEquals(700, bold.weight)
        val italic = synthesize(FontSynthesis(1), base, regular, FontWeight.Normal, FontStyle(1)) as Typeface
        assertTrue(italic.isItalic)
        // style synthesis not allowed, a lighter weight never faked, and anything but a Typeface passes through
        assertSame(base, synthesize(FontSynthesis(2), base, regular, FontWeight.Normal, FontStyle(1)))
        // The font is already bold and Light is lighter, so nothing is synthesized.
        assertSame(base, synthesize(FontSynthesis(1), base, FontWithVariations(FontWeight.Bold, FontStyle(0)), FontWeight.Light, FontStyle(0)))
        assertSame("font", synthesize(FontSynthesis(1), "font", regular, FontWeight.Bold, FontStyle(1)))
    }

    @Test(expected = IllegalArgumentException::class)
    fun familyRejectsARepeatedName() {
        // Weight and italic are fixed, so the specs differ only by name; the third repeats "a".
        class Spec(override val familyName: String?) : FontSpec {
            override val weight = 400f
            override val isItalic = false
        }
        FontFamily(Spec("a"), Spec("b"), Spec("a"))
    }
}
