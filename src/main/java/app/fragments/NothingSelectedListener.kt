package app.fragments

import com.jaredrummler.materialspinner.MaterialSpinner

/** Closing a chart's spinner without a pick keeps the chart as it is. */
class NothingSelectedListener : MaterialSpinner.OnNothingSelectedListener {
    override fun onNothingSelected(spinner: MaterialSpinner) {}
}
