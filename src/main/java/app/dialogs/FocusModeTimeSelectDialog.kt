/*
 * Lets the user choose a focus time: the 15 and 30 presets store a value and close, the custom
 * button checks premium and switches to the custom panel, and submit validates the typed value.
 * The listener classes share state through this dialog's public views and
 * SocialXSharePref.HELP_ME_SELECTED_TIME. All view fields stay null until onCreate assigns them
 * with findViewById, so switchPanel and the listeners only work after the dialog has been created.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.databinding.DialogFocusModeTimeSelectBinding
import app.listeners.ClickHandler
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import io.dalberia.socialx.R
import app.listeners.SocialBaseActivity

class FocusModeTimeSelectDialog(activity: SocialBaseActivity) : Dialog(activity) {
    val activity: Activity = activity
    private var button_15: MaterialButton? = null
    private var button_30: MaterialButton? = null
    private var customButton: MaterialButton? = null
    var customTimeLayout: TextInputLayout? = null
    var submitButton: MaterialButton? = null
    var closeIcon: ImageView? = null
    var presetLayout: LinearLayout? = null
    var customLayout: LinearLayout? = null

    /**
     * 0 shows the presets and any other value the custom panel; the !! on both layouts throws if
     * called before onCreate.
     */
    fun switchPanel(panel: Int) {
        if (panel == 0) {
            presetLayout!!.visibility = View.VISIBLE
            customLayout!!.visibility = View.GONE
        } else {
            presetLayout!!.visibility = View.GONE
            customLayout!!.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays the content out as if the status bar were hidden.
        window?.decorView?.systemUiVisibility =  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val binding = DialogFocusModeTimeSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        customTimeLayout = findViewById(R.id.edit_custom)
        submitButton = findViewById(R.id.submit)
        button_15 = findViewById(R.id.button_15)
        button_30 = findViewById(R.id.button_30)
        customButton = findViewById(R.id.customButton)

        presetLayout = findViewById(R.id.presetLayout)
        customLayout = findViewById(R.id.customLayout)

        closeIcon = findViewById(R.id.close)

        // Each creation starts on the preset panel.
        switchPanel(0)

        button_15?.setOnClickListener(SelectTime15ClickListener(this))
        button_30?.setOnClickListener(SelectTime30ClickListener(this))
        customButton?.setOnClickListener(CustomTimeClickListener(this))
        // Submit and close use !!, so a missing id throws here, while the three preset and custom
        // buttons are skipped if absent.
        submitButton!!.setOnClickListener(CustomTimeSubmitListener(this))
        closeIcon!!.setOnClickListener(ClickHandler(this, 1))
    }
}
