package app.listeners

import android.view.View
import android.widget.Checkable

/**
 * A date picker with a calendar/text input toggle, as IntroLimitOrDatePickerClickListener (mode 1) reads it
 * (material's MaterialDatePicker keeps these members private). Nothing in the app creates one.
 */
abstract class InputModeDatePicker {
    abstract val confirmButton: View
    abstract val headerToggleButton: Checkable
    abstract var inputMode: Int

    abstract fun getDateSelector(): Selection
    abstract fun updateToggleContentDescription(toggle: Checkable)
    abstract fun startPickerFragment()

    interface Selection {
        fun isSelectionComplete(): Boolean
    }
}
