package app.fragments

import android.view.View
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils

class CompletedListClickListener(private val fragment: TodoFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        AppBlockUtils.logAnalyticsEvent(TodoFragment::class.java.simpleName, "ClickOnShowCompletedList")
        val binding = fragment.bindings
        // Only VISIBLE counts as shown, so a GONE list is also switched on; hiding uses INVISIBLE,
        // which keeps the list's layout space.
        if (binding.listView.visibility == View.VISIBLE) {
            binding.listView.visibility = View.INVISIBLE
            binding.includedFilter.icon.setImageDrawable(
                fragment.resources.getDrawable(
                    R.drawable.ic_baseline_keyboard_arrow_down_24
                )
            )
        } else {
            binding.listView.visibility = View.VISIBLE
            binding.includedFilter.icon.setImageDrawable(
                fragment.resources.getDrawable(
                    R.drawable.ic_baseline_keyboard_arrow_up_24
                )
            )
        }
    }
}
