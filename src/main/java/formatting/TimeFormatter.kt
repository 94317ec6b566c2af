package formatting

import java.util.Locale

/** The night-mode pickers' hour and minute parts: 7 -> "07", 22 -> "22". */
object TimeFormatter {
    fun format(value: Int): String = String.format(Locale.US, "%02d", value)
}
