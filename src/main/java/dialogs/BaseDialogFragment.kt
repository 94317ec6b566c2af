package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A DialogFragment whose subclasses build their dialog without the saved state. */
abstract class BaseDialogFragment : DialogFragment() {
    abstract fun onCreateDialog(): Dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = onCreateDialog()
}
