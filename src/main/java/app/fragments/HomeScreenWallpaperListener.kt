package app.fragments

import android.os.Build
import android.widget.CompoundButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

class HomeScreenWallpaperListener(private val fragment: TodoFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Tracked on every toggle, checked or unchecked.
        AppBlockUtils.logAnalyticsEvent(TodoFragment::class.java.simpleName, "ClickOnHomeScreenWallpaperApplyButton")
        // The preference is written before any dialog is shown, so the choice is kept even if the
        // dialog is dismissed.
        SocialXSharePref.setHomeScreenWallpaper(isChecked)
        if (isChecked) {
            //check the permission of android version
            //if android version is greater then android 7 then we don't requested storage permission
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                //show dialog required alert
                MaterialAlertDialogBuilder(fragment.requireActivity()).apply {
                    setMessage(R.string.storage_permission_required_for_wallpaper_message)
                    setPositiveButton(R.string.adding_todo_to_homescreen_or_lockscreen_positive_button, TickLockScreenClickListener(fragment))
                }.show()
            }
        } else {
            //check the permission of android version
            //if android version is greater then android 7 then we don't requested storage permission
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // Below Android 7, unchecking the home screen box also unchecks the lock screen
                // box.
                fragment.bindings.cbLockScreen.isChecked = false
            }
        }

        // Runs on every path, after both preferences and boxes have been updated.
        fragment.updateWallpaperCheckBoxes(fragment.bindings.cbHomeScreen, fragment.bindings.cbLockScreen)
    }
}
