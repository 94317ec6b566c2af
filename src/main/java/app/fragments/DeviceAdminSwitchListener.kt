package app.fragments

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.widget.CompoundButton
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import org.joda.time.DateTime

/**
 * The prevent-uninstall switch. On: premium users are asked for the device-admin rights (request
 * 9999), and setUninstallProtection turns the protection on, or back off with the premium message.
 * Off: the protection stays, with the switch disabled, until the request delay has passed.
 */
class DeviceAdminSwitchListener(
    private val admin: ComponentName,
    private val fragment: FocusPreferenceFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (SocialXSharePref.subStatus || SocialXSharePref.FREE_PREMIUM) {
                val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                    .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin)
                    .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, fragment.getString(R.string.device_admin_explanation))
                fragment.startActivityForResult(intent, 9999)
            }
            fragment.setUninstallProtection(true)
        } else {
            SocialXSharePref.disableUninstallRequestStartTime = DateTime().millis + AppBlockUtils.REQUEST_DELAY_MILLIS
            AppBlockUtils.setSwitchCheckedSilently(button, this, true)
            button.isEnabled = false
            fragment.startUninstallTimer()
            fragment.uninstallTimer!!.start()
        }
    }
}
