/*
 * Selects plan index 2, the annual plan, and refreshes the plan highlighting.
 */
package app.fragments

import android.view.View

class SelectAnnualPlanListener(
    private val fragment: PremiumFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.selectedPlan = 2
        fragment.highlightSelectedPlan()
    }
}
