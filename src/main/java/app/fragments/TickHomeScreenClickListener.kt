package app.fragments

import android.content.DialogInterface

/**For check first check box in todolist*/
class TickHomeScreenClickListener(private val fragment: TodoFragment) : DialogInterface.OnClickListener {

    /**
     * Both arguments are ignored; any button ticks the first checkbox.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.bindings.cbHomeScreen.isChecked = true
    }
}
