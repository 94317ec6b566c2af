/*
 * Dialog for setting a time limit, in hours and minutes, for one package. The three-argument
 * constructor sets packageName, and onCreate reads it for the title, so without it the lateinit
 * access throws. binding stays public, so listeners such as LimitClickListener can read the inputs
 * through the dialog, and ResetLimitOrTermsClickListener reads packageName.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.databinding.DialogSetHoursMinutesBinding
import app.limit.LimitClickListener
import io.dalberia.socialx.utils.AppBlockUtils

class SetHoursMinutesDialog(context: Context, themeResID: Int) :
    Dialog(context, themeResID) {
    lateinit var binding: DialogSetHoursMinutesBinding
    lateinit var packageName: String

    constructor(context: Context, themeResID: Int, packageName: String) : this(context, themeResID) {
        this.packageName = packageName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppBlockUtils.logAnalyticsEvent(SetHoursMinutesDialog::class.java.simpleName, "visit")
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding = DialogSetHoursMinutesBinding.inflate(layoutInflater)
            setContentView(binding.root)

            // The title is the resource string, then " : ", then the app's label.
            val title = (context.getString(2131951634) + " : " + AppBlockUtils.getAppLabel(context, packageName))
            binding.titleText.text = title

            binding.hoursInput.editText!!.text
            binding.minutesInput.editText!!.text

            binding.dismissButton.setOnClickListener(AppLimitDismissClickListener(this@SetHoursMinutesDialog))
            // Save goes to LimitClickListener with mode 1. Reset goes to ResetLimitOrTermsClickListener
            // action 0, which clears the limit.
            binding.saveButton.setOnClickListener(LimitClickListener(this@SetHoursMinutesDialog, 1))
            binding.resetButton.setOnClickListener(ResetLimitOrTermsClickListener(this@SetHoursMinutesDialog, 0))
        }
    }

}
