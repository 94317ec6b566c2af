/*
 * Builds a faked bold or italic typeface when the requested weight or style differs from what the
 * chosen font provides and the synthesis code allows that change. Values that are not a Typeface,
 * and requests needing no change, come back as given.
 */
package app.font

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.text.font.FontWeight

fun synthesize(
    synthesis: FontSynthesis,
    familyTypeface: Any,
    font: FontWithVariations,
    weight: FontWeight,
    style: FontStyle
): Any {
    // Only platform typefaces are synthesized.
    if (familyTypeface !is Typeface) {
        return familyTypeface
    }

    // FontSynthesis: 1 = All, 2 = Weight, 3 = Style
    val needWeight =
        (synthesis == FontSynthesis(1) || synthesis == FontSynthesis(2)) &&
            font.weight != weight &&
            (weight >= FontWeight.SemiBold && font.weight.weight < FontWeight.SemiBold.weight)

    // Weight synthesis only happens when crossing into bold: a 400 font asked for 700 needs it,
    // but 400 asked for 500, or 600 asked for 700, does not.
    val needStyle =
        (synthesis == FontSynthesis(1) || synthesis == FontSynthesis(3)) &&
            style != font.style

    if (!needStyle && !needWeight) return familyTypeface

    // FontStyle: 1 = Italic
    val updatedTypeface =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Where style needs no change, the font's own italic is kept; where weight needs no
            // change, the font's own weight is passed instead.
            val needItalic = if (needStyle) style == FontStyle(1) else font.style == FontStyle(1)
            PlatformTypefaces.impl.createWeightStyle(
                familyTypeface,
                if (needWeight) weight.weight else font.weight.weight,
                needItalic
            )
        } else {
            // synthesis for bold / italic is built-in
            val isItalic = needStyle && style == FontStyle(1)
            // Older platforms offer only the four fixed Typeface styles, so any synthesized weight
            // becomes plain BOLD whatever weight was asked for.
            val typefaceStyle = when {
                isItalic && needWeight -> Typeface.BOLD_ITALIC
                needWeight -> Typeface.BOLD
                isItalic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
            Typeface.create(familyTypeface, typefaceStyle)
        }

    return updatedTypeface
}
