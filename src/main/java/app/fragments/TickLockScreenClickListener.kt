package app.fragments

import android.content.DialogInterface

class TickLockScreenClickListener(private val fragment: TodoFragment) : DialogInterface.OnClickListener {
    /**
     * Whichever button was pressed, the lock-screen box ends up checked. The which argument is ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        val binding = fragment.bindings

        binding.cbLockScreen.isChecked = true
    }
}
