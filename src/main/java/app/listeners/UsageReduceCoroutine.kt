/*
 * Compares the foreground time of the apps listed in the spent-time table over the last day with
 * one day a week earlier. When usage dropped, it stores the drop as a whole percentage in
 * AppBlockUtils.pendingCount and then shows a dialog reporting it on the main thread. The database
 * and usage-stats queries run on the caller's dispatcher, and only the dialog step switches to
 * Dispatchers.Main. It returns without a dialog when usage did not fall.
 */
package app.listeners

import android.app.Activity
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.utils.AppBlockUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsageReduceCoroutine(
    private val activity: MainActivity
) {

    suspend operator fun invoke() {
        val mUsageStatsManager = activity.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val spentPackageList = AppDatabase.getDatabase().appWiseSpentDao().getAllSpent()
        val selectedPackageList = arrayListOf<String?>()
        spentPackageList.forEach {
            selectedPackageList.add(it.appPackageName)
        }
        // usage of the tracked apps during the last day
        val calendar = Calendar.getInstance()
        // The current window runs from the same clock time yesterday up to now.
        calendar.add(Calendar.DATE, -1)
        val endTime = System.currentTimeMillis()
        var startTime = calendar.time.time

        val statsList = mUsageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY, startTime, endTime
        )
        val mUsageList = arrayListOf<UsageStats>()
        statsList.forEach {
            // Only packages found in the spent table count, and each returned bucket for a package
            // adds its time separately.
            if (selectedPackageList.contains(it.packageName)) {
                mUsageList.add(it)
            }
        }
        var totalCount = 0f
        mUsageList.forEach {
            totalCount += it.totalTimeInForeground.toFloat()
        }

        // usage of the tracked apps during one day, eight days ago
        val calendarPrevious = Calendar.getInstance()
        // The earlier window starts eight days back and spans exactly 24 hours.
        calendarPrevious.add(Calendar.DATE, -8)
        startTime = calendarPrevious.time.time
        val statsListPrevious = mUsageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY, startTime, startTime + TimeUnit.DAYS.toMillis(1)
        )
        val mUsageListPrevious = arrayListOf<UsageStats>()
        statsListPrevious.forEach {
            if (selectedPackageList.contains(it.packageName)) {
                mUsageListPrevious.add(it)
            }
        }
        var totalCountPrevious = 0f
        mUsageListPrevious.forEach {
            totalCountPrevious += it.totalTimeInForeground.toFloat()
        }

        try {
            // Float division does not throw on a zero earlier total. For example, 30 minutes now
            // against 60 minutes before gives 100 - 50 = 50. When both totals are zero the result
            // is NaN, roundToInt throws, and the catch returns.
            val totalInPercentage = 100 - ((totalCount / totalCountPrevious) * 100)
            val decimalTotalInPercentage = totalInPercentage.roundToInt()
            // Only a strict drop stores the percentage and continues. Equal or higher usage
            // returns with pendingCount unchanged.
            if (totalCount < totalCountPrevious) {
                AppBlockUtils.pendingCount = decimalTotalInPercentage
            } else {
                return
            }
        } catch (e: Exception) {

            return
        }

        withContext(Dispatchers.Main) {
            // The dialog is built on the activityInstanceCopy context. When that is null no dialog
            // is built, and a toast is shown instead.
            val alertDialog: AlertDialog? = activity.activityInstanceCopy?.let {
                //Instantiate builder variable
                val builder = AlertDialog.Builder(it)


                // set message and buttons
                var message = activity.getString(R.string.hmmmm)
                // The message is the stored percentage wrapped in two string resources, for
                // example 50%.
                message = "$message ${AppBlockUtils.pendingCount}% ${activity.getString(R.string.usage_reduce_log)}"

                builder.setMessage(message)
                // The positive slot carries the cancel label and the negative slot the accept
                // label, each with its own listener.
                builder.setPositiveButton(it.getText(R.string.btn_cancel), FeedbackDismissListener())
                builder.setNegativeButton(it.getText(R.string.btn_accept), FeedbackOpenListener(activity))
                builder.create()
            }
            if (activity.activityInstanceCopy != null) {
                if (!(activity.activityInstance as Activity).isFinishing) {
                    alertDialog?.show()
                }
            } else {
                Toast.makeText(activity, R.string.app_desc, Toast.LENGTH_SHORT).show()
            }
        }

    }
}
