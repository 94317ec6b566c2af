package io.dalberia.socialx.services

import accessibility.GlobalActionRunnable
import accessibility.ServiceListener
import accessibility.BlockOverlayCallback
import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import app.overlay.TimeCountDownWindowUtils
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.utils.AppBlockUtils

/** Watches the app in front and enforces the limits. */
class MyAccessibilityService : AccessibilityService() {

    companion object {
        /** The running service, for the overlays that press Home through it. */
        var instance: MyAccessibilityService? = null
    }

    /** The app in front; while the timer shows, the app it times. */
    var currentPackageName: String = ""

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The timer calls this at the limit: Back, then the block overlay.
        TimeCountDownWindowUtils.spentTracker = ServiceListener(this)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event?.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) return
        val openPackage = event.packageName?.toString() ?: return
        // Only an activity in front is an app switch; keyboards, system pop-ups and the app's own
        // overlay windows are not.
        try {
            packageManager.getActivityInfo(ComponentName(openPackage, event.className?.toString() ?: return), 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return
        }
        if (openPackage == currentPackageName) return

        // Leaving the timed app: the timer goes and the session is added to today's time.
        if (AppBlockUtils.isLocked) {
            TimeCountDownWindowUtils.toggleTimerWindow(this, currentPackageName, false)
        }
        currentPackageName = openPackage

        val today = AppBlockUtils.getCurrentDateString()
        val dao = AppDatabase.getDatabase().appWiseSpentDao()
        if (dao.getSpentForPackageOnDate(openPackage, today).isEmpty()) {
            if (dao.getSpentCount(openPackage) == 0L) return
            // A new day (DATE_CHANGED no longer reaches the manifest's receiver): the tracked apps get today's rows.
            AppBlockUtils.refreshUsageState()
        }
        val timeData = AppBlockUtils.getAppTimeData(openPackage, today)
        val limited = timeData.openAppDailyLimit != 0L || AppBlockUtils.getTodayUsageHours() != 0L
        if (AppBlockUtils.isBlockingModeOn() || limited && timeData.openAppTotalSpent >= timeData.openAppDailyLimit) {
            // Focus, night or advanced focus mode, or today's limit used up already: the app is sent back and blocked.
            handler.post(GlobalActionRunnable(this))
            AppBlockUtils.showBlockOverlay(this, BlockOverlayCallback(this))
        } else if (limited) {
            TimeCountDownWindowUtils.toggleTimerWindow(this, openPackage, true)
        }
    }

    override fun onInterrupt() {}

    override fun onDestroy() {
        if (AppBlockUtils.isLocked) {
            TimeCountDownWindowUtils.toggleTimerWindow(this, currentPackageName, false)
        }
        instance = null
        super.onDestroy()
    }
}
