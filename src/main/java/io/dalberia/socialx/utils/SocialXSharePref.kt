/*
 * Keeps the app's settings and state in the private SharedPreferences file socialx_prefs, one
 * entry per property. Each property is delegated to Pref, which uses the property's own name as
 * its key, so renaming a property starts it over at its default and loses what was stored. Every
 * read goes back to SharedPreferences and every write is applied at once, so other readers see a
 * new value on their next access. The application context must exist before the first access,
 * because each access fetches the file through it.
 */
package io.dalberia.socialx.utils

import android.content.Context
import android.content.SharedPreferences
import io.dalberia.socialx.SocialXApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The app's settings and state, one SharedPreferences value per property (keyed by its name). */
object SocialXSharePref {

    private val prefs: SharedPreferences
        get() = SocialXApplication.getAppContext().getSharedPreferences("socialx_prefs", Context.MODE_PRIVATE)

    /**
     * Binds one property to one key: reading gives the stored value, or the default when the key
     * is absent, and writing puts the value and applies the edit.
     */
    private class Pref<T>(
        private val default: T,
        private val read: SharedPreferences.(String, T) -> T,
        private val write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
    ) : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = prefs.read(property.name, default)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
            prefs.edit().write(property.name, value).apply()
    }

    private fun boolean(default: Boolean = false) =
        Pref(default, { k, d -> getBoolean(k, d) }, { k, v -> putBoolean(k, v) })
    private fun int(default: Int = 0) = Pref(default, { k, d -> getInt(k, d) }, { k, v -> putInt(k, v) })
    private fun long(default: Long = 0L) = Pref(default, { k, d -> getLong(k, d) }, { k, v -> putLong(k, v) })
    /**
     * getString can return null, so the default is returned in that case too.
     */
    private fun string(default: String = "") =
        Pref(default, { k, d -> getString(k, d) ?: d }, { k, v -> putString(k, v) })

    // Premium and account
    var subStatus by boolean()
    var FREE_PREMIUM by boolean()
    var USER_PURCHASE_PLAN by int()
    /**
     * checkPremiumStatus sets FREE_PREMIUM to true only while this is above 0.
     */
    var DAYS_LEFT_FOR_PREMIUM by long()
    var TIMESTAMP_FOR_PREMIUM by string()
    /**
     * RestoreCallback sets this to true once purchases are restored.
     */
    var IS_REVENUECAT_PURCHASE_SYNC by boolean()
    var RECIPIENT_ID by string()
    var REFERRER_ID by string()
    var FIREBASE_RECIPIENT_TOKEN by string()
    var FIREBASE_REFERRER_TOKEN by string()
    var FIREBASE_REFERRER_NAME by string()
    var DYNAMIC_LINK by string()

    // Onboarding and first runs
    var isTermsApprove by boolean()
    var INTRO_PURCHASE_FLOW_COMPLETE by boolean()
    var IS_USAGE_LIMIT_SEEN by boolean()
    /**
     * These default to true, so a fresh install reads them as set until they are first written.
     */
    var isNewAccessibilityUse by boolean(true)
    var newUser by boolean(true)
    var alarmService by boolean(true)
    var FEEDBACK_GIVEN by boolean()
    var ratingSessionCount by int()
    var fillDefaultSocialApps by int()
    var defaultSocialAppsCount by int()
    var addTopTodo by boolean(true)
    var takeToTodoList by boolean()

    // Limits
    var USER_AVERAGE_USAGE_TIME by long()
    var setUsageHours by long()
    /**
     * 0 means no weekend limit, and getTodayUsageHours then uses setUsageHours on Saturday and
     * Sunday too.
     */
    var setUsageHoursWeekend by long()
    var setUsageHoursRequest by long()
    var setUsageHoursRequestWeekend by long()
    var setUsageHoursDate by string()
    var modifyTimeRequestStartTime by long()
    var freeAppCount by int()
    var appWiseTimeLimit by long()
    var appWiseSingleApp by string()

    // Settings
    var bindAdmin by boolean()
    var disableUninstallRequestStartTime by long()
    /**
     * Hour and minute joined by a colon, which isBlockingModeOn splits on; the default window
     * 22:00 to 07:00 crosses midnight.
     */
    var nightModeStartTime by string("22:00")
    var nightModeEndTime by string("07:00")
    var isNightModeOn by boolean()
    var BLOCK_SOCIAL_MEDIA by boolean()
    private var TIMER_FORMAT by int()
    /**
     * There is no float helper, so this Pref is built inline with a default alpha of 1f.
     */
    private var TIME_TRANSPARENCY_ALPHA by Pref(1f, { k, d -> getFloat(k, d) }, { k, v -> putFloat(k, v) })
    fun getTimerFormat(): Int = TIMER_FORMAT
    fun getTimeTranparanceAlpha(): Float = TIME_TRANSPARENCY_ALPHA
    fun setTimerFormat(value: Int) { TIMER_FORMAT = value }
    fun setTimeTranparanceAlpha(value: Float) { TIME_TRANSPARENCY_ALPHA = value }
    private var HOME_SCREEN_WALLPAPER by boolean()
    private var LOCK_SCREEN_WALLPAPER by boolean()
    fun setHomeScreenWallpaper(value: Boolean) { HOME_SCREEN_WALLPAPER = value }
    fun setLockScreenWallpaper(value: Boolean) { LOCK_SCREEN_WALLPAPER = value }
    fun isHomeScreenWallpaper(): Boolean = HOME_SCREEN_WALLPAPER
    fun isLockScreenWallpaper(): Boolean = LOCK_SCREEN_WALLPAPER

    // Focus mode and the block overlay
    var HELP_ME_SELECTED_TIME by long()
    var PANIC_BUTTON_STATUS by boolean()
    /**
     * Despite its name, this is read as the end of focus mode in epoch milliseconds:
     * isFocusModeRunning holds while now is before it.
     */
    var PANIC_BUTTON_TIMER_START_TIME by long()
    var blockByWhatMode by int()
}
