package com.google.android.material.datepicker

import android.view.View
import android.widget.Checkable

/**
 * A date picker with a calendar/text input toggle, as IntroLimitOrDatePickerClickListener (mode 1) reads it:
 * confirm button U0, selection b0(), toggle S0, input mode L0. Nothing in the app creates one.
 */
abstract class o_2 {
    abstract val U0: View
    abstract val S0: Checkable
    abstract var L0: Int

    abstract fun b0(): Selection
    abstract fun f0(toggle: Checkable)
    abstract fun e0()

    interface Selection {
        fun M(): Boolean
    }
}
