package app.fragments

import com.jaredrummler.materialspinner.MaterialSpinner

/** Picks the package of the seven-day chart of the system's usage stats: index 0 is all tracked apps, the others the package at that index. */
class UsageStatsPackageSpinnerListener(private val fragment: UsageChartFragment, private val packages: List<String>) :
    MaterialSpinner.OnItemSelectedListener<String> {
    override fun onItemSelected(view: MaterialSpinner, position: Int, id: Long, item: String) {
        fragment.monthlyPackage = packages[position]
        fragment.updateMonthlyChart()
    }
}
