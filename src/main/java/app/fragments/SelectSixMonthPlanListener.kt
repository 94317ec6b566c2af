/*
 * Selects plan index 1, the six-month plan, and refreshes the plan highlighting.
 */
package app.fragments

import android.view.View

class SelectSixMonthPlanListener(
    private val fragment: PremiumFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.selectedPlan = 1
        fragment.highlightSelectedPlan()
    }
}
