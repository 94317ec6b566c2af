package charts

import com.github.mikephil.charting.formatter.ValueFormatter
import io.dalberia.socialx.utils.AppBlockUtils

/** Shows a bar's value, a percentage of [limit] (ms), as the time it stands for. */
class LimitValueFormatter(private val limit: Long) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = AppBlockUtils.formatDuration(110, (value / 100 * limit).toLong())
}
