package app.fragments

import com.jaredrummler.materialspinner.MaterialSpinner

/** Picks the package of today's pie: index 0 is all tracked apps, the others the package at that index. */
class DailyPackageSpinnerListener(private val fragment: UsageChartFragment, private val packages: List<String>) :
    MaterialSpinner.OnItemSelectedListener<String> {
    override fun onItemSelected(view: MaterialSpinner, position: Int, id: Long, item: String) {
        fragment.dailyPackage = packages[position]
        fragment.updateDailyChart()
    }
}
