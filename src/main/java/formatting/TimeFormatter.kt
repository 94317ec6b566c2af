package formatting

import java.util.Locale

/** The night-mode pickers' hour and minute parts: 7 -> "07", 22 -> "22". */
object TimeFormatter {
    fun formatTwoDigits(value: Int): String = String.format(Locale.US, "%02d", value)

    fun format(value: Int): String = formatTwoDigits(value)
}
