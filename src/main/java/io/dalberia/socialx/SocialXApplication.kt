package io.dalberia.socialx

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.Configuration
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import timber.log.Timber

/**
 * Also WorkManager's configuration: WorkManager starts on its first use (MainActivity's service checker), as no
 * library manifest (with androidx.startup's initializer) is merged into ours.
 */
class SocialXApplication : Application(), Configuration.Provider {

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setDefaultProcessName(packageName).build()

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // AlarmReceiver posts the daily reminder on this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel("channel1", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // RevenueCat: plans, purchases and the premium status (PurchaseHelper, AppBlockUtils.checkPremiumStatus).
        Purchases.configure(PurchasesConfiguration.Builder(this, REVENUECAT_API_KEY).build())
    }

    companion object {
        private lateinit var instance: SocialXApplication
        private const val REVENUECAT_API_KEY = "YOUR_REVENUECAT_API_KEY"

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
