package app.font

import android.graphics.Typeface

internal object PlatformTypefaces {
    /** The platform's typeface calls from API 28 on. */
    val impl = Api28()

    class Api28 {
        fun createWeightStyle(typeface: Typeface, weight: Int, italic: Boolean): Typeface =
            Typeface.create(typeface, weight, italic)
    }
}
