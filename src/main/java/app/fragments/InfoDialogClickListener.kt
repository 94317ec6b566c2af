/*
 * Shows an information dialog over the fragment's activity on each click; the positive button has
 * a null listener, so pressing it only dismisses the dialog.
 */
package app.fragments

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.dalberia.socialx.R

class InfoDialogClickListener(private val fragment: TodoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        MaterialAlertDialogBuilder(fragment.requireActivity()).apply {
            setMessage(R.string.adding_todo_to_homescreen_or_lockscreen_information)
            setPositiveButton(R.string.adding_todo_to_homescreen_or_lockscreen_positive_button, null)
        }.show()
    }
}
