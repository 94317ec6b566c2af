package app.fragments

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.dialogs.FocusModeTimeSelectDialog
import app.dialogs.IntroDialog
import app.listeners.SocialBaseActivity
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.PremiumFlotingActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import io.dalberia.socialx.widgets.FocusModeWidget
import io.dalberia.socialx.widgets.TodoListWidget

/** The block-social-media card: users without premium are shown the premium screen. */
class PremiumForFreeClickListener(private val fragment: FocusPreferenceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!SocialXSharePref.subStatus && !SocialXSharePref.FREE_PREMIUM) {
            fragment.startActivity(Intent(fragment.requireContext(), PremiumFlotingActivity::class.java))
        }
    }
}

/** The night-mode edit button: picks the start time, then the end time. */
class NightModeEditClickListener(private val fragment: FocusPreferenceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        StartTimePickerFragment().show(fragment.requireActivity().supportFragmentManager, "startTimePicker")
    }
}

/**
 * The focus-mode card: the time chooser, then, when a time was chosen, focus mode starts on the
 * widget and on this card. A running focus mode is left alone, as the widget does.
 */
class FocusModeClickListener(private val fragment: FocusPreferenceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppBlockUtils.logAnalyticsEvent(FocusPreferenceFragment::class.java.name, "clickOnFocusMode")
        if (AppBlockUtils.isFocusModeRunning()) {
            Toast.makeText(fragment.requireContext(), R.string.focus_mode_already_on, Toast.LENGTH_SHORT).show()
            return
        }
        SocialXSharePref.HELP_ME_SELECTED_TIME = 0L
        val dialog = FocusModeTimeSelectDialog(fragment.requireActivity() as SocialBaseActivity)
        dialog.setCancelable(false)
        dialog.setOnDismissListener {
            if (SocialXSharePref.HELP_ME_SELECTED_TIME != 0L) {
                FocusModeWidget.startPanicTimer()
                fragment.startPanicTimer()
                fragment.panicTimer?.start()
            }
        }
        dialog.show()
    }
}

/** "Add the focus-mode widget": pinned where the launcher offers it, else the how-to slides. */
class AddFocusModeWidgetListener(private val fragment: FocusPreferenceFragment) : View.OnClickListener {
    override fun onClick(v: View?) = addWidget(fragment, FocusModeWidget::class.java)
}

/** "Add the to-do widget", the same way. */
class AddTodoListWidgetListener(private val fragment: FocusPreferenceFragment) : View.OnClickListener {
    override fun onClick(v: View?) = addWidget(fragment, TodoListWidget::class.java)
}

private fun addWidget(fragment: FocusPreferenceFragment, widget: Class<*>) {
    val activity = fragment.requireActivity()
    val widgetManager = AppWidgetManager.getInstance(activity)
    if (widgetManager.isRequestPinAppWidgetSupported) {
        widgetManager.requestPinAppWidget(ComponentName(activity, widget), null, null)
    } else {
        IntroDialog(activity).show()
    }
}
