/*
 * Selects plan index 0, the monthly plan, and refreshes the plan highlighting.
 */
package app.fragments

import android.view.View

class SelectMonthlyPlanListener(
    private val fragment: PremiumFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.selectedPlan = 0
        fragment.highlightSelectedPlan()
    }
}
