package app.fragments

import android.content.DialogInterface

class DialogCheckListener(private val fragment: TodoFragment) : DialogInterface.OnClickListener {
    /**
     * Whichever button was pressed, secondCheckBox ends up checked. The which argument is ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        val binding = fragment.bindings

        binding.cbLockScreen.isChecked = true
    }
}
