package io.dalberia.socialx.utils

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication
import io.dalberia.socialx.activities.MainActivity
import timber.log.Timber

/**
 * AlarmReceiver called when a notification should be shown at a certain time
 */
class AlarmReceiver : BroadcastReceiver() {
    lateinit var notificationManager: NotificationManagerCompat

    override fun onReceive(context: Context?, intent: Intent?) {
        //This intent is for the pending intent which is called if the user clicks on the notification.
        //We send the user to the MainActivity when they tap on the notification
        val repeatingIntent = Intent(context, MainActivity::class.java)
        repeatingIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingIntent = PendingIntent.getActivity(
            context, 0,
            repeatingIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        Timber.d("====>> alarm set")
        notificationManager= NotificationManagerCompat.from(context!!)

        val notification = NotificationCompat.Builder(context, "channel1")
            .setSmallIcon(R.drawable.ic_launcher_notification)
            .setContentTitle(SocialXApplication.getAppContext().getString(R.string.friendly_nagger))
            .setContentText(SocialXApplication.getAppContext().getString(R.string.repeating_notification))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setContentIntent(pendingIntent)
            .build()
        notificationManager.notify(1, notification)

    }
}
