/*
 * Runs the app's main screen: a bottom navigation bar whose selections go to navListener, a
 * container whose fragment showFragment swaps, a banner ad and a Compose area for a tour button.
 * onCreate inflates the binding before anything reads it. It then queues background work (a
 * periodic WorkManager job and a daily alarm), may show promotion or referral dialogs, picks the
 * first fragment and stamps the user's Firestore record. onStart shows the tour button while the
 * accessibility service is off. onActivityResult logs premium purchase outcomes and rebuilds the
 * premium screen when that tab is selected.
 */
package io.dalberia.socialx.activities

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.databinding.ComposeBottomNavBinding
import app.device.DeviceInfoCallback
import app.dialogs.FirstTimeReferralEarnDialog
import app.dialogs.ZenzePromotionFragment
import app.fragments.PremiumFragment
import app.fragments.TodoFragment
import app.fragments.VisitAppListFragment
import app.listeners.NavigationItemListener
import app.listeners.SocialBaseActivity
import app.listeners.TourButton
import app.listeners.UsageReduceCoroutine
import bin.mt.signature.KillerApplicationmt
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.jaredrummler.android.device.DeviceName
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AlarmReceiver
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import io.dalberia.socialx.worker.ServiveCheckerWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber


@Suppress("DEPRECATION")
class MainActivity : SocialBaseActivity() {

    /**
     * Assigned in onCreate. onActivityResult, onStart and createAndLoadBannerAd read it, and a
     * read before assignment throws.
     */
    lateinit var binding: ComposeBottomNavBinding

    /**
     * Replaces whatever fragment is in the fliper container, so only one shows at a time, and the
     * change is not put on the back stack. commitAllowingStateLoss does not throw when called
     * after state is saved, as can happen from onActivityResult, but the change may be lost on
     * restore. The tag defaults to empty.
     */
    fun showFragment(fragment : Fragment,tag : String = "") {

        val fragmentManager = supportFragmentManager

        val transaction = fragmentManager.beginTransaction()
        // The arguments are enter, exit, pop-enter and pop-exit. The zeros give no animation for
        // pops.
        transaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
            0,
            0)
        transaction.replace(R.id.fliper, fragment, tag).commitAllowingStateLoss()
    }


    /**
     * Used only in onCreate, to write the user's timestamp.
     */
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * Built with this activity at construction. It receives nothing until onCreate registers it on
     * the bottom bar.
     */
    val navListener = NavigationItemListener(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult:==>>")
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult:==>>")
        Timber.d("onActivityResult: requestCode ==>> $requestCode")
        Timber.d("onActivityResult: resultCode ==>> $resultCode")
        Timber.d("onActivityResult: data ==>> $data")



        // Only the premium request's OK or CANCELED result is logged as a premium purchase outcome;
        // other requests and result codes log nothing.
        if (requestCode == RC_PREMIUM) when (resultCode) {
            Activity.RESULT_OK -> {
                AppBlockUtils.logAnalyticsEvent(
                    MainActivity::class.java.simpleName,
                    "MainActivity" + "_" + "premium_purchase_success")
            }
            Activity.RESULT_CANCELED -> {
                AppBlockUtils.logAnalyticsEvent(
                    MainActivity::class.java.simpleName,
                    "MainActivity" + "_" + "premium_purchase_cancel")
            }

        }



        // Runs for every result, not only RC_PREMIUM. If the premium tab is selected, a new
        // PremiumFragment replaces the current one.
        if(binding.bottomNav.selectedItemId == R.id.premiumMenu){
            showFragment(PremiumFragment(),"PremiumFragment")
        }

    }


    /**
     * Created and added in createAndLoadBannerAd, and released in onDestroy.
     */
    private lateinit var  adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KillerApplicationmt.show(this)
        // This must come before setContentView and before any binding access below.
        binding= ComposeBottomNavBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Request device info for this codename and model
        DeviceName.with(applicationContext)
            .setCodename(Build.DEVICE)
            .setModel(Build.MODEL)
            .request(DeviceInfoCallback())

        // Schedule the service checker every 4 hours, keeping an already queued one
        val serviceCheckerRequest =
            PeriodicWorkRequest.Builder(ServiveCheckerWorker::class.java, 4, TimeUnit.HOURS).build()
        // KEEP leaves a queued request with the same unique name alone, so running onCreate on
        // each launch does not restart the 4-hour period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "service checker",
            ExistingPeriodicWorkPolicy.KEEP,
            serviceCheckerRequest
        )

        // The promotion dialog is for returning users without a subscription. On recreation the
        // fragment manager restores the one already shown, so only a fresh start adds it.
        if (!SocialXSharePref.newUser && savedInstanceState == null) {

            val fm: FragmentManager = supportFragmentManager
            // Subscribers skip the promotion.
            if (!SocialXSharePref.subStatus) {
                val promotionDialog =
                    ZenzePromotionFragment()
                promotionDialog.show(fm, "ZenzePromotionFragment")
            }
        }
        // Set after a referral reward and when the accessibility prompt opens the settings: the
        // gift dialog leads to Refer & Earn and clears the flag.
        if (AppBlockUtils.dialogPending) FirstTimeReferralEarnDialog(this).show()

        //when user category click call listener
        binding.bottomNav.setOnNavigationItemSelectedListener(navListener)

        if (SocialXSharePref.takeToTodoList) {
            SocialXSharePref.takeToTodoList = false;
            showFragment(TodoFragment(),"AppSettingsFragment")
            binding.bottomNav.selectedItemId = R.id.TodoList

        } else {

            // Default first screen.
            showFragment(VisitAppListFragment(),"AppListFragment")
        }

        // Called on every create, but it only schedules while the alarmService preference is set.
        setAlarmService(this)
        createAndLoadBannerAd();

        AppBlockUtils.checkPremiumStatus(this)

        // The server-side timeStamp is merged into the record sign-in wrote.
        if (AppBlockUtils.getFirebaseUser() != null) {
            // The document id is the stored RECIPIENT_ID, so this writes to the same record
            // whatever user is signed in.
            val userInfoPath = "UserInfo/${SocialXSharePref.RECIPIENT_ID}"
            firestore.document(userInfoPath).set(mapOf("timeStamp" to FieldValue.serverTimestamp()), SetOptions.merge())
        }

        // Runs UsageReduceCoroutine on the main thread in GlobalScope, which is not bound to this
        // activity's lifecycle.
        GlobalScope.launch(Dispatchers.Main) { UsageReduceCoroutine(this@MainActivity)() }
    }

    /**
     * The ad is added and loaded for every user. For subscribers it is only set GONE, so it takes
     * no space.
     */
    private fun createAndLoadBannerAd() {
        val adSize = AdSize.BANNER_HEIGHT_50

        adView = AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID",
            adSize
        )
        binding.contentLayout.addView(adView)
        adView.loadAd()

        if(SocialXSharePref.subStatus){
            adView.visibility=View.GONE
        }

    }

    override fun onStart() {
        super.onStart()
        if (!AppBlockUtils.isAccessibilityServiceEnabled(this)) {
            // This check runs each time the activity becomes visible, so returning from settings
            // re-evaluates it.
            binding.composeView.setContent { TourButton() }
        } else {
            binding.composeView.visibility=View.GONE
        }
    }

    override fun onDestroy() {
        // adView is lateinit, so this relies on onCreate having reached createAndLoadBannerAd.
        adView.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Request code that onActivityResult matches to log premium purchase results.
         */
        const val RC_PREMIUM = 0

        /**
         * Runs once: the flag is cleared after scheduling (DeviceBootReceiver sets it again, as a
         * reboot clears alarms). Request code 0 with FLAG_UPDATE_CURRENT means registering again
         * would replace the same alarm rather than add one.
         */
        fun setAlarmService(context: Context) {
            Timber.d("===>>> ${SocialXSharePref.alarmService}")
            if (SocialXSharePref.alarmService) {
                Timber.d("===>>> ${SocialXSharePref.alarmService}")
                val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
                val notifyIntent = Intent(context, AlarmReceiver::class.java)
                val notifyPendingIntent: PendingIntent = PendingIntent.getBroadcast(
                    context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // The first trigger is 08:00 local time. At 09:30 today's 08:00 is already past,
                // so the check below moves it to 08:00 tomorrow. At 07:00 it stays at 08:00 today.
                val startUpCalendar = Calendar.getInstance()
                startUpCalendar.timeInMillis = System.currentTimeMillis()
                startUpCalendar.set(Calendar.HOUR_OF_DAY, 8)
                startUpCalendar.set(Calendar.MINUTE, 0)
                startUpCalendar.set(Calendar.SECOND, 0)

                val nowCalendar = Calendar.getInstance()
                if (startUpCalendar.before(nowCalendar)) {
                    startUpCalendar.add(Calendar.DATE, 1)
                }

                // RTC_WAKEUP fires on wall-clock time and wakes the device. The alarm then repeats
                // every INTERVAL_DAY after the first trigger.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    startUpCalendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY,
                    notifyPendingIntent
                )

                SocialXSharePref.alarmService = false
            }
        }
    }
}
