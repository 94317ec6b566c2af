/*
 * Builds a settings screen: onCreateView inflates a container, and onViewCreated appends three
 * separately inflated cards, fills them from SocialXSharePref and attaches click and switch
 * listeners. Most state lives in SocialXSharePref, so each countdown is rebuilt from a stored
 * deadline minus the current time rather than kept in the fragment. The three CountDownTimer
 * fields follow one pattern: a start method cancels and rebuilds the timer, the caller starts it,
 * and onDestroyView cancels it. onResume runs after setup and re-checks the device admin state,
 * and a local broadcast receiver stays registered from onViewCreated until onDestroyView.
 */
package app.fragments

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context.DEVICE_POLICY_SERVICE
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.databinding.ContainerBinding
import app.dialogs.ChangeDailyHoursLimitDialog
import app.dialogs.TimerFormatChooserDialog
import app.dialogs.PreferenceDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.MyDeviceAdminReceiver
import io.dalberia.socialx.utils.SocialXSharePref
import io.dalberia.socialx.widgets.FocusModeWidget
import io.dalberia.socialx.widgets.PanicCountdownTimer
import org.joda.time.DateTime
import io.dalberia.socialx.SocialXApplication
import timber.log.Timber

class FocusPreferenceFragment : Fragment() {
    var transparencyDialog: PreferenceDialog? = null
    var rootView: View? = null
    /**
     * bindings is assigned in onCreateView, and the lateinit views below are assigned only in
     * onViewCreated, so reading any of them earlier throws.
     */
    lateinit var bindings: ContainerBinding
    var uninstallLayout: LinearLayout? = null
    var usageHoursLayout: LinearLayout? = null
    lateinit var widgetLayouts: LinearLayout
    var dailyLimitDialog: ChangeDailyHoursLimitDialog? = null
    var timerFormatChooserDialog: TimerFormatChooserDialog? = null
    lateinit var addTodoListWidgetButton: MaterialCardView
    lateinit var addFocusModeWidgetButton: MaterialCardView
    var adminSwitchListener: DeviceAdminSwitchListener? = null
    /**
     * Counts down to SocialXSharePref.disableUninstallRequestStartTime; it is rebuilt by
     * startUninstallTimer and cancelled in onDestroyView.
     */
    var uninstallTimer: CountDownTimer? = null
    /**
     * Counts down to modifyTimeRequestStartTime; setCardDefaultValues cancels any previous
     * instance before it creates a new one.
     */
    var modifyTimeTimer: RemainingTimeCountDownTimer? = null
    var devicePolicyManager: DevicePolicyManager? = null
    var adminComponent: ComponentName? = null
    /**
     * Counts down to PANIC_BUTTON_TIMER_START_TIME and writes the remaining time into
     * focusModeText.
     */
    var panicTimer: CountDownTimer? = null
    lateinit var focusModeButton: LinearLayout
    lateinit var focusModeText: TextView
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so onDestroyView relies on
     * onViewCreated having run.
     */
    lateinit var receiver: BroadcastReceiver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bindings = ContainerBinding.inflate(inflater, container, false)
        // rootView holds the same root so that later findViewById lookups can start from it.
        rootView = bindings.root
        return bindings.root
    }

    /**
     * The timers are cancelled so their ticks stop writing to views that no longer exist, the
     * receiver is unregistered, and open dialogs are dismissed with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        modifyTimeTimer?.cancel()
        uninstallTimer?.cancel()
        panicTimer?.cancel()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiver)
        if (transparencyDialog?.isShowing == true) {
            transparencyDialog?.dismiss()
        }
        if (timerFormatChooserDialog?.isShowing == true) {
            timerFormatChooserDialog?.dismiss()
        }

        if (dailyLimitDialog?.isShowing == true) {
            dailyLimitDialog?.dismiss()
        }
    }

    /**
     * Runs on every resume after onViewCreated, so it can override what setCardDefaultValues
     * showed. With a subscription or FREE_PREMIUM, an active device admin leaves the screen as it
     * is, including a running turn-off countdown. Without premium, protection always goes off
     * through setUninstallProtection(false), which also removes the device admin.
     */
    override fun onResume() {
        super.onResume()
        if (SocialXSharePref.subStatus || SocialXSharePref.FREE_PREMIUM) {
            // devicePolicyManager and adminComponent are assigned together in onViewCreated, and
            // the !! on adminComponent relies on that pairing.
            if (devicePolicyManager != null) {
                if (devicePolicyManager!!.isAdminActive(adminComponent!!)) {
                    return
                }
            }
            // This code runs when the admin is not active or no DevicePolicyManager was obtained.
            // It resets only the stored deadline, the flag and the switch, and it makes no
            // removeDeviceAdmin call.
            SocialXSharePref.disableUninstallRequestStartTime = 0L
            uninstallLayout!!.findViewById<TextView>(R.id.tvUninstallProtection).text = getString(R.string.prevent_uninstall)
            uninstallLayout!!.findViewById<SwitchMaterial>(R.id.switchPreventUninstall).isEnabled = true
            val preventUninstall = uninstallLayout!!.findViewById<SwitchMaterial>(R.id.switchPreventUninstall)
            AppBlockUtils.setSwitchCheckedSilently(preventUninstall,adminSwitchListener,false)
            SocialXSharePref.bindAdmin = false
            Timber.d("bindAdmin5==>>${SocialXSharePref.bindAdmin}")
        } else {
            SocialXSharePref.disableUninstallRequestStartTime = 0L
            uninstallLayout!!.findViewById<TextView>(R.id.tvUninstallProtection).text = getString(R.string.prevent_uninstall)
            uninstallLayout!!.findViewById<SwitchMaterial>(R.id.switchPreventUninstall).isEnabled = true
            setUninstallProtection(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onViewCreated needs bindings from onCreateView. Each step below builds on the views and
        // fields set by the steps before it.
        AppBlockUtils.logAnalyticsEvent(VisitAppListFragment::class.java.name,"visitPreferenceFragment")
        devicePolicyManager = requireActivity().getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager?
        adminComponent = ComponentName(requireActivity(), MyDeviceAdminReceiver::class.java)
        // The cards are inflated without a parent and then appended to containerLayout in this
        // order, which is the order they appear on screen.
        uninstallLayout = LayoutInflater.from(context).inflate(R.layout.preference_card_uninstall_protection, null, false) as LinearLayout
        usageHoursLayout = LayoutInflater.from(context).inflate(R.layout.preference_card_usage_hours, null, false) as LinearLayout
        widgetLayouts = LayoutInflater.from(context).inflate(R.layout.card_add_widget, null, false) as LinearLayout
        bindings.containerLayout.addView(uninstallLayout)
        bindings.containerLayout.addView(usageHoursLayout)
        bindings.containerLayout.addView(widgetLayouts)

        // These lookups go through rootView after the cards have been added, so ids in the
        // container and in any appended card can be found.
        focusModeButton = rootView!!.findViewById(R.id.focusModeButton)
        focusModeText = rootView!!.findViewById(R.id.tvNightModeTimer)
        addFocusModeWidgetButton = rootView!!.findViewById(R.id.addFocusModeWidgetButton)
        addTodoListWidgetButton = rootView!!.findViewById(R.id.addTodoModeWidgetButton)

        // This call needs uninstallLayout and usageHoursLayout from above. adminSwitchListener is
        // still null at this point, and the switch listener is attached further down, so the
        // initial switch changes happen before it is set.
        setCardDefaultValues()

        // A stored end time in the past clears the panic status. Otherwise the fragment timer and
        // the widget timer both count the remaining time, for example 300,000 ms for an end time
        // five minutes ahead.
        if (DateTime().isAfter(SocialXSharePref.PANIC_BUTTON_TIMER_START_TIME)) {
            SocialXSharePref.PANIC_BUTTON_STATUS = false
        } else {
            startPanicTimer()
            panicTimer!!.start()
            // FocusModeWidget.panicTimer is shared with the widget. The old instance is cancelled
            // before it is replaced so that the previous one stops ticking.
            FocusModeWidget.panicTimer?.cancel()
            FocusModeWidget.panicTimer = PanicCountdownTimer(SocialXSharePref.PANIC_BUTTON_TIMER_START_TIME - DateTime().millis, 1000)
            FocusModeWidget.panicTimer?.start()
            SocialXSharePref.PANIC_BUTTON_STATUS = true
        }

        val blockSocialMediaSwitchMaterial = rootView!!.findViewById<SwitchMaterial>(R.id.blockSocialMediaSwitchMaterial)
        // The stored value is applied before the listener is attached, so loading it does not fire
        // BlockSocialMediaCheckedListener.
        blockSocialMediaSwitchMaterial.isChecked = SocialXSharePref.BLOCK_SOCIAL_MEDIA
        blockSocialMediaSwitchMaterial.setOnCheckedChangeListener(BlockSocialMediaCheckedListener())
        rootView!!.findViewById<MaterialCardView>(R.id.blockSocialMediaCardView).setOnClickListener(PremiumForFreeClickListener(this))

        val nightModeSwitchMaterial = rootView!!.findViewById<SwitchMaterial>(R.id.nightModeSwitchMaterial)
        // As with the block switch, the stored night mode state is loaded before
        // NightModeCheckedListener is attached.
        nightModeSwitchMaterial.isChecked = SocialXSharePref.isNightModeOn
        nightModeSwitchMaterial.setOnCheckedChangeListener(NightModeCheckedListener(this))

        rootView!!.findViewById<MaterialButton>(R.id.nightModeEditButton).setOnClickListener(NightModeEditClickListener(this))
        focusModeButton.setOnClickListener(FocusModeClickListener(this))
        addFocusModeWidgetButton.setOnClickListener(AddFocusModeWidgetListener(this))
        addTodoListWidgetButton.setOnClickListener(AddTodoListWidgetListener(this))

        updateNightModeText()
        uninstallLayout!!.findViewById<MaterialCardView>(R.id.cardViewTimerTransparency).setOnClickListener(TimerTransparencyClickListener (this))
        usageHoursLayout!!.findViewById<MaterialCardView>(R.id.cardViewTimeFormat).setOnClickListener(TimerFormatClickListener (this))
        usageHoursLayout!!.findViewById<MaterialCardView>(R.id.cardViewDailyLimitHours).setOnClickListener(DailyHoursLimitClickListener (this))
        //disble uninstall logic
        val adminComponentDeviceAdmin = ComponentName(requireContext(), MyDeviceAdminReceiver::class.java)
        adminSwitchListener = DeviceAdminSwitchListener(adminComponentDeviceAdmin,this)
        uninstallLayout!!.findViewById<SwitchMaterial>(R.id.switchPreventUninstall).setOnCheckedChangeListener(adminSwitchListener)

        receiver = NightModeTimeReceiver(this)
        // Only local broadcasts in this process with the action "custom-event-name" reach
        // NightModeTimeReceiver.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(receiver, IntentFilter("custom-event-name"))
    }

    /**
     * This method builds the timer but does not start it, so the caller must call start(). The
     * duration is the deadline minus now: a deadline two minutes ahead gives 120,000 ms, with one
     * tick per second.
     */
    fun startUninstallTimer() {
        if (uninstallTimer != null) {
            uninstallTimer?.cancel()
            uninstallTimer = null
        }
        uninstallTimer = object : CountDownTimer(
            (SocialXSharePref.disableUninstallRequestStartTime - DateTime().millis),
            1000
        ) {
            override fun onFinish() {
                // getString throws once the fragment is detached. The try blocks keep a late timer
                // callback from crashing.
                try {
                    uninstallLayout!!.findViewById<TextView>(R.id.tvUninstallProtection).text = getString(R.string.prevent_uninstall)
                    uninstallLayout!!.findViewById<SwitchMaterial>(R.id.switchPreventUninstall).isEnabled = true
                    // When the countdown ends, protection is turned off. That removes the device
                    // admin and clears the stored deadline.
                    setUninstallProtection(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                try {
                    val timerRemainText = getString(R.string.request_timer_remaining)
                    val time =
                        timerRemainText + " " + AppBlockUtils.formatDuration(111, millisUntilFinished)
                    // Each tick shows the request_timer_remaining text, a space, and the formatted
                    // remaining time.
                    uninstallLayout!!.findViewById<TextView>(R.id.tvUninstallProtection).text = time
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * This follows the same pattern as startUninstallTimer: the previous timer is cancelled and a
     * new one is built, and onViewCreated then calls start().
     */
    fun startPanicTimer() {
        if (panicTimer != null) {
            panicTimer?.cancel()
            panicTimer = null
        }

        Timber.d("==>>== preference timer started")
        panicTimer = object : CountDownTimer(
            (SocialXSharePref.PANIC_BUTTON_TIMER_START_TIME - DateTime().millis),1000
        ) {
            override fun onFinish() {
                // The status is cleared before the view update, so the stored state changes even
                // if that update throws.
                SocialXSharePref.PANIC_BUTTON_STATUS = false
                try {
                    usageHoursLayout?.findViewById<TextView>(R.id.tvNightModeTimer)?.text =
                        getString(R.string.disabled)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The format argument depends on the remaining time. For example, 5,400,000 ms (90
            // minutes) is above the one-hour limit and takes the first branch, while 1,800,000 ms
            // takes the second.
            override fun onTick(millisUntilFinished: Long) {
                Timber.d("==>>== preference - $millisUntilFinished")
                try {
                    if (millisUntilFinished > 3600000) {
                        //greater than 1 hour
                        focusModeText.text =
                            AppBlockUtils.formatDuration(110, millisUntilFinished)
                    } else {
                        focusModeText.text =
                            AppBlockUtils.formatDuration(
                                11,
                                millisUntilFinished
                            )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Formats the stored night mode start and end times with formatTime12Hour and writes them to
     * tvNightModeDays as "(start - end)".
     */
    fun updateNightModeText() {
        val startHours = AppBlockUtils.formatTime12Hour(SocialXSharePref.nightModeStartTime)
        val endHours = AppBlockUtils.formatTime12Hour(SocialXSharePref.nightModeEndTime)
        rootView!!.findViewById<TextView>(R.id.tvNightModeDays).text = "(${startHours} - ${endHours})"
        Timber.d("===>>>(${startHours} - ${endHours})")
    }

    fun setCardDefaultValues() {
        Timber.d(
            "disableUninstallRequestStartTimeIsAfter==>>" + ((DateTime().isAfter(SocialXSharePref.disableUninstallRequestStartTime)
                    || DateTime().millis == SocialXSharePref.disableUninstallRequestStartTime))
        )
        // isAfter is strict, so the equality check makes the exact deadline millisecond count as
        // expired. A stored 0 is always in the past, which means no pending request; a past deadline
        // is a turn-off request whose timer did not finish, so protection goes off.
        if (DateTime().isAfter(SocialXSharePref.disableUninstallRequestStartTime)
            || DateTime().millis == SocialXSharePref.disableUninstallRequestStartTime
        ) {
            uninstallLayout!!.findViewById<TextView>(R.id.tvUninstallProtection).text = getString(R.string.prevent_uninstall)
            uninstallLayout!!.findViewById<SwitchMaterial>(R.id.switchPreventUninstall).isEnabled = true
            if (SocialXSharePref.subStatus || SocialXSharePref.FREE_PREMIUM) {
                // Protection is restored only when the stored flag is set and no turn-off request
                // is recorded. For example, bindAdmin true with a deadline of 0 turns it on, while
                // bindAdmin true with a past nonzero deadline turns it off.
                if (SocialXSharePref.bindAdmin && SocialXSharePref.disableUninstallRequestStartTime == 0L) {
                    Timber.d("bindAdmin11==>>")
                    setUninstallProtection(true)
                } else {
                    setUninstallProtection(false)
                }
            } else {
                setUninstallProtection(false)
            }
        } else {
            // A future deadline means a turn-off request is in progress. The countdown is started,
            // and the switch stays disabled until onFinish or onResume enables it again.
            startUninstallTimer()
            uninstallTimer!!.start()
            uninstallLayout!!.findViewById<SwitchMaterial>(R.id.switchPreventUninstall).isEnabled = false
        }
        // Pending usage-hour changes are handled only while bindAdmin is set. Once
        // modifyTimeRequestStartTime has passed, each nonzero requested value replaces its weekday
        // or weekend limit and is then zeroed. The start time is cleared only when at least one
        // request was applied.
        if (SocialXSharePref.bindAdmin) {
            val modifyTimeStartTime = SocialXSharePref.modifyTimeRequestStartTime
            if (modifyTimeStartTime != 0L) {
                if (DateTime().isAfter(modifyTimeStartTime)) {
                    usageHoursLayout!!.findViewById<TextView>(R.id.tvDailyUsageHoursTimer).visibility = View.GONE
                    if (SocialXSharePref.setUsageHoursRequest != 0L) {
                        SocialXSharePref.setUsageHours = SocialXSharePref.setUsageHoursRequest
                        SocialXSharePref.setUsageHoursRequest = 0L
                        SocialXSharePref.modifyTimeRequestStartTime = 0L
                    }
                    if (SocialXSharePref.setUsageHoursRequestWeekend != 0L) {
                        SocialXSharePref.setUsageHoursWeekend = SocialXSharePref.setUsageHoursRequestWeekend
                        SocialXSharePref.setUsageHoursRequestWeekend = 0L
                        SocialXSharePref.modifyTimeRequestStartTime = 0L
                    }
                } else {
                    // Before the deadline, the timer view is visible and a fresh
                    // RemainingTimeCountDownTimer gets the remaining milliseconds, for example
                    // 30,000 for a deadline 30 seconds ahead.
                    usageHoursLayout!!.findViewById<TextView>(R.id.tvDailyUsageHoursTimer).visibility = View.VISIBLE
                    modifyTimeTimer?.cancel()
                    modifyTimeTimer = null
                    modifyTimeTimer = RemainingTimeCountDownTimer(
                        this,
                        SocialXSharePref.modifyTimeRequestStartTime - DateTime().millis
                    )
                    modifyTimeTimer?.start()
                }
            }
        }
        Timber.d(String.format("setCardDefaultValue-SET_USAGE_HOURS==>>" + SocialXSharePref.setUsageHours))
        Timber.d(String.format("setCardDefaultValue-setUsageHoursWeekend ==>>" + SocialXSharePref.setUsageHoursWeekend))
        // Both limits are formatted with 110 whatever timer format is stored.
        usageHoursLayout!!.findViewById<TextView>(R.id.tvDailyUsageHoursWeekdays).text = AppBlockUtils.formatDuration(
            110,
            SocialXSharePref.setUsageHours
        )
        usageHoursLayout!!.findViewById<TextView>(R.id.tvDailyUsageHoursWeekend).text = AppBlockUtils.formatDuration(
            110,
            SocialXSharePref.setUsageHoursWeekend
        )
        // A stored timer format of 110 shows the 24-hour label; any other value shows the 12-hour
        // label.
        if (SocialXSharePref.getTimerFormat() == 110) {
            usageHoursLayout!!.findViewById<TextView>(R.id.tvTimeFormat).text = getString(R.string.time_format_24)
        } else {
            usageHoursLayout!!.findViewById<TextView>(R.id.tvTimeFormat).text = getString(R.string.time_format_12)
        }
        // The digital timer row takes its alpha from the stored transparency setting, so the
        // preview matches the current choice.
        uninstallLayout!!.findViewById<LinearLayout>(R.id.layoutDigitalTimer).alpha = SocialXSharePref.getTimeTranparanceAlpha()
    }

    /**
     * Turning protection on is refused without a subscription or FREE_PREMIUM: the flag is
     * cleared, the switch is unchecked and a toast explains why. With premium, the flag is set and
     * the switch is checked. The switch is always changed through setSwitchCheckedSilently with
     * adminSwitchListener rather than through isChecked directly.
     */
    fun setUninstallProtection( status: Boolean) {
        if (status) {
            if (!SocialXSharePref.subStatus && !SocialXSharePref.FREE_PREMIUM) {
                SocialXSharePref.bindAdmin = false
                Timber.d("bindAdmin2==>>${SocialXSharePref.bindAdmin}")
                val switchPreventUninstall = uninstallLayout!!.findViewById<SwitchMaterial>(R.id.switchPreventUninstall)
                AppBlockUtils.setSwitchCheckedSilently(switchPreventUninstall,adminSwitchListener,false)
                // context is null once the fragment is detached, so the application context is
                // used as a fallback and the toast can still be shown.
                Toast.makeText(context?:SocialXApplication.getAppContext(), getString(R.string.toast_prevent_requires_premium), Toast.LENGTH_SHORT).show()
            }else{
                AppBlockUtils.logAnalyticsEvent(FocusPreferenceFragment::class.java.name,"prevent_uninstall_on")
                SocialXSharePref.bindAdmin = true
                Timber.d("bindAdmin1==>>${SocialXSharePref.bindAdmin}")
                val switchPreventUninstall = uninstallLayout!!.findViewById<SwitchMaterial>(R.id.switchPreventUninstall)
                // This branch only records the flag and updates the switch; no device admin call
                // is made here.
                AppBlockUtils.setSwitchCheckedSilently(switchPreventUninstall,adminSwitchListener,true)
            }
        } else {
            // Turning protection off always removes the device admin before the flag is cleared, and
            // ends any pending turn-off request.
            AppBlockUtils.removeDeviceAdmin()
            SocialXSharePref.disableUninstallRequestStartTime = 0L
            AppBlockUtils.logAnalyticsEvent(FocusPreferenceFragment::class.java.name,"prevent_uninstall_off")
            SocialXSharePref.bindAdmin = false
            Timber.d("bindAdmin3==>>${SocialXSharePref.bindAdmin}")
            val switchPreventUninstall = uninstallLayout!!.findViewById<SwitchMaterial>(R.id.switchPreventUninstall)
            AppBlockUtils.setSwitchCheckedSilently(switchPreventUninstall,adminSwitchListener,false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The toast is shown only for RESULT_OK with request code 9999. Every other result is
        // passed to super and nothing else.
        if (resultCode == Activity.RESULT_OK && requestCode == 9999) {
            Toast.makeText(
                context ?: SocialXApplication.getAppContext(),
                getString(R.string.protected_from_uninstalling_admin_rights_enabled),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


}
