package io.dalberia.socialx.utils

import android.app.Activity
import android.app.AppOpsManager
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.overlay.ButtonCountdownTimer
import app.overlay.OverlayWindow
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.messaging.FirebaseMessaging
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.willy.ratingbar.BaseRatingBar
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.database.entities.AppWiseSpent
import io.dalberia.socialx.models.OpenAppTimeData
import io.dalberia.socialx.services.MyAccessibilityService
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

/** The app's shared helpers and the state the blocking parts share. */
object AppBlockUtils {

    /** The object itself, for callers that hand it on. */
    @JvmStatic
    val instance: AppBlockUtils get() = this

    /** The social-media apps the app tracks by default. */
    val socialAppPackages: List<String> = listOf(
        "com.facebook.katana", "com.instagram.android", "com.twitter.android", "com.zhiliaoapp.musically",
        "com.snapchat.android", "com.google.android.youtube", "com.reddit.frontpage", "com.pinterest",
        "com.linkedin.android", "com.whatsapp"
    )

    fun isSocialPackage(packageName: String?): Boolean = packageName in socialAppPackages

    // Shared state of the service, the timer window and the block overlay
    var isRecentlyChecked = false
    var isSetupDone = false
    var isMonitoringEnabled = false
    var isLocked = false
    var isBlockEnabled = false
    var isOverlayShowing = false
    var dialogPending = false
    var pendingCount = 0
    var defaultLabel = ""

    /** Told when a timer or the block overlay is done with the app in front. */
    interface ResultCallback {
        fun onResult()
    }

    // Analytics
    fun logAnalyticsEvent(screen: String, event: String) {
        FirebaseAnalytics.getInstance(SocialXApplication.getAppContext())
            .logEvent(event, Bundle().apply { putString("screen", screen) })
    }

    fun logCustomEvent(name: String, value: String) {
        FirebaseAnalytics.getInstance(SocialXApplication.getAppContext())
            .logEvent(name, Bundle().apply { putString("value", value) })
    }

    // Dates and durations. The day key, which keys the time spent per day, is dd/MM/yyyy.
    fun getCurrentDateString(): String = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date())

    /** "16/12/2026" -> "Wed, 16 Dec". */
    fun formatDate(date: String): String {
        val parsed = SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date) ?: return date
        return SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(parsed)
    }

    /** 11: "mm:ss"; 110: "1h 05m"; any other format (111): "01:05:09". */
    fun formatDuration(format: Int, millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return when (format) {
            11 -> String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), seconds)
            110 -> String.format(Locale.US, "%dh %02dm", hours, minutes)
            else -> String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    /** "22:5" -> "10:05 PM". */
    fun formatTime12Hour(time: String): String {
        val parts = time.split(":")
        val hour = parts[0].toInt()
        val minute = parts.getOrNull(1)?.toIntOrNull() ?: 0
        val h12 = if (hour % 12 == 0) 12 else hour % 12
        return String.format(Locale.US, "%d:%02d %s", h12, minute, if (hour < 12) "AM" else "PM")
    }

    fun minutesToMillis(minutes: String): Long = (minutes.toFloat() * TimeUnit.MINUTES.toMillis(1)).toLong()

    fun hoursToMillis(hours: String): Long = (hours.toFloat() * TimeUnit.HOURS.toMillis(1)).toLong()

    /** Today's daily limit in ms: the weekend limit on Saturday and Sunday when one is set, else the weekday one. */
    fun getTodayUsageHours(): Long {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val weekend = day == Calendar.SATURDAY || day == Calendar.SUNDAY
        return if (weekend && SocialXSharePref.setUsageHoursWeekend != 0L) SocialXSharePref.setUsageHoursWeekend
        else SocialXSharePref.setUsageHours
    }

    // Permissions and device
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val enabled = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        val service = ComponentName(context, MyAccessibilityService::class.java)
        return enabled.split(':').any { ComponentName.unflattenFromString(it) == service }
    }

    fun hasUsageStatsPermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName
        ) == AppOpsManager.MODE_ALLOWED
    }

    fun detectMobileCompany(): String = Build.MANUFACTURER.lowercase(Locale.US)

    fun getAppLabel(context: Context, packageName: String): String = try {
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: Exception) {
        packageName
    }

    fun getAppIcon(context: Context, packageName: String): Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: Exception) {
        null
    }

    // Screens and views
    /** Fills [layout] with [count] dots, the one at [position] highlighted. */
    fun updateDotsIndicator(layout: LinearLayout, position: Int, count: Int, context: Context) {
        layout.removeAllViews()
        for (i in 0 until count) {
            layout.addView(TextView(context).apply {
                text = "\u2022"
                textSize = 30f
                setTextColor(ContextCompat.getColor(context, if (i == position) R.color.dot_active else R.color.dot_inactive))
            })
        }
    }

    fun setUnderlinedText(textView: TextView, text: String) {
        textView.text = SpannableString(text).apply { setSpan(UnderlineSpan(), 0, text.length, 0) }
    }

    fun setBoldHtmlText(textView: TextView, boldText: String, html: String) {
        textView.text = Html.fromHtml("<b>$boldText</b>$html", Html.FROM_HTML_MODE_LEGACY)
    }

    fun setColoredHtmlText(textView: TextView, text: String, colorName: String) {
        textView.text = Html.fromHtml("<font color='$colorName'>$text</font>", Html.FROM_HTML_MODE_LEGACY)
    }

    // Sign-in and referral
    /** The signed-in Firebase user, or null when signed out. */
    fun getFirebaseUser(): FirebaseUser? = FirebaseAuth.getInstance().currentUser

    /** This device's FCM token as last handed over (FirebaseTokenService); asks Firebase Messaging for a fresh one. */
    fun fetchFirebaseToken(): String {
        if (FirebaseApp.getApps(SocialXApplication.getAppContext()).isNotEmpty()) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { SocialXSharePref.FIREBASE_RECIPIENT_TOKEN = it }
        }
        return SocialXSharePref.FIREBASE_RECIPIENT_TOKEN
    }

    /** The Google sign-in client asking for the ID token that Firebase Auth takes, with the email and profile. */
    fun getGoogleSignInClient(activity: Activity): GoogleSignInClient = GoogleSignIn.getClient(
        activity,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(activity.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    )

    // Premium and the main screen
    /**
     * Refreshes the premium flags every gate reads: subStatus from the store (an active subscription), FREE_PREMIUM
     * while referral days are left.
     */
    fun checkPremiumStatus(activity: Activity) {
        SocialXSharePref.FREE_PREMIUM = SocialXSharePref.DAYS_LEFT_FOR_PREMIUM > 0
        Purchases.sharedInstance.getCustomerInfoWith { info ->
            SocialXSharePref.subStatus = info.activeSubscriptions.isNotEmpty()
        }
    }

    /** Opens the main screen and closes the caller. */
    fun openMainActivity(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }

    // Tracked apps, charts and the to-do list
    /** Gives each tracked app a row for today (no time spent, its latest limit), once a day. */
    fun refreshUsageState() {
        val dao = AppDatabase.getDatabase().appWiseSpentDao()
        val today = getCurrentDateString()
        for (latest in dao.getSpentList()) {
            val packageName = latest.appPackageName ?: continue
            if (dao.getSpentForPackageOnDate(packageName, today).isEmpty()) {
                dao.insert(AppWiseSpent(
                    date = today, appTotalSpent = 0L, appDailyLimit = latest.appDailyLimit ?: 0L, appPackageName = packageName))
            }
        }
    }

    // Settings and focus mode
    /** While prevent-uninstall is on, a new daily limit or turning the protection off waits this long. */
    val REQUEST_DELAY_MILLIS: Long = TimeUnit.HOURS.toMillis(1)

    /** Sets a switch without firing its listener, then gives the listener back. */
    fun setSwitchCheckedSilently(switch: CompoundButton, listener: CompoundButton.OnCheckedChangeListener?, checked: Boolean) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener(listener)
    }

    /** Gives up the device-admin rights that keep the app from being uninstalled. */
    fun removeDeviceAdmin() {
        val context = SocialXApplication.getAppContext()
        val policyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val admin = ComponentName(context, MyDeviceAdminReceiver::class.java)
        if (policyManager.isAdminActive(admin)) policyManager.removeActiveAdmin(admin)
    }

    // The accessibility service and its overlays
    /**
     * The app's daily limit and the time spent in it on [date] (both 0 without a row). An app with no limit of its own
     * may use what the other tracked apps left of today's allowance (0 when no allowance is set).
     */
    fun getAppTimeData(packageName: String, date: String): OpenAppTimeData {
        val dao = AppDatabase.getDatabase().appWiseSpentDao()
        val row = dao.getSpentForPackageOnDate(packageName, date).firstOrNull()
        val spent = row?.appTotalSpent ?: 0L
        val limit = row?.appDailyLimit ?: 0L
        if (row == null || limit != 0L || getTodayUsageHours() == 0L) return OpenAppTimeData(limit, spent)
        return OpenAppTimeData(getTodayUsageHours() - (dao.getTotalSpent(date) - spent), spent)
    }

    /** Focus mode runs: started, and its end time (PANIC_BUTTON_TIMER_START_TIME) not reached. */
    fun isFocusModeRunning(): Boolean =
        SocialXSharePref.PANIC_BUTTON_STATUS && DateTime().isBefore(SocialXSharePref.PANIC_BUTTON_TIMER_START_TIME)

    /** Focus mode runs, night mode is on inside its times (22:00-07:00 passes midnight), or advanced focus mode is on. */
    fun isBlockingModeOn(): Boolean {
        if (isFocusModeRunning() || SocialXSharePref.BLOCK_SOCIAL_MEDIA) return true
        if (!SocialXSharePref.isNightModeOn) return false
        fun minutes(time: String) = time.split(":").let { it[0].toInt() * 60 + (it.getOrNull(1)?.toIntOrNull() ?: 0) }
        val now = DateTime().minuteOfDay
        val start = minutes(SocialXSharePref.nightModeStartTime)
        val end = minutes(SocialXSharePref.nightModeEndTime)
        return if (start <= end) now in start until end else now >= start || now < end
    }

    /**
     * The block overlay at the limit: Home (after a 5 s countdown), feedback, or a rating; each
     * removes it and calls [callback]. One at a time.
     */
    fun showBlockOverlay(context: Context, callback: (Int, Int) -> Unit) {
        if (isOverlayShowing) return
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val view = LayoutInflater.from(context).inflate(R.layout.layout_block_overlay, null)
        val homeButton = view.findViewById<Button>(R.id.btn_block_go_home)
        val feedbackText: TextView = view.findViewById(R.id.tv_block_feedback)
        homeButton.setOnClickListener(HomeButtonClickListener(view, context, callback, windowManager))
        feedbackText.setOnClickListener(OverlayDismissListener(view, callback, windowManager))
        view.findViewById<BaseRatingBar>(R.id.rb_block_rating)
            .setOnRatingChangeListener(RatingBarListener({
                windowManager.removeView(view)
                isOverlayShowing = false
                callback(1, 1)
            }, context))
        ButtonCountdownTimer(homeButton, feedbackText, context).start()
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        windowManager.addView(view, params)
        isOverlayShowing = true
        OverlayWindow.secondaryView = view
        OverlayWindow.secondaryWindowManager = windowManager
    }

    /** A feedback mail to the app's support address, from any context. */
    fun openFeedbackForm() {
        val context = SocialXApplication.getAppContext()
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@vendor.example"))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
