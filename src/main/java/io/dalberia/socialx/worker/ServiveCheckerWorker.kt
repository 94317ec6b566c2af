package io.dalberia.socialx.worker

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils

/**
 * The periodic service checker: while the accessibility service (which counts and limits the time) is off, it
 * posts a notification that opens the app (its main screen, where the prompt turns it back on).
 */
class ServiveCheckerWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        if (!AppBlockUtils.isAccessibilityServiceEnabled(applicationContext)) {
            val intent = PendingIntent.getActivity(
                applicationContext, NOTIFICATION_ID,
                applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val notification = NotificationCompat.Builder(applicationContext, "channel1")
                .setSmallIcon(R.drawable.ic_launcher_notification)
                .setContentTitle(applicationContext.getString(R.string.service_off_title))
                .setContentText(applicationContext.getString(R.string.service_off_text))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build()
            applicationContext.getSystemService(NotificationManager::class.java).notify(NOTIFICATION_ID, notification)
        }
        return Result.success()
    }

    companion object {
        const val NOTIFICATION_ID = 4040
    }
}
