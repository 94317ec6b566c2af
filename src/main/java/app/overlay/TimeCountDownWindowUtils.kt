/*
 * Manages two accessibility overlays drawn over another app: a draggable timer that shows the
 * day's usage and rotates messages, and a full-screen pop-up that lists unfinished tasks. All
 * state lives in this singleton's fields, and the click and touch listeners read those fields
 * directly. So toggleTimerWindow with isShown true must set the window manager and views before
 * those listeners run. Showing the timer starts a chronometer seeded with the stored daily total,
 * plus a coroutine that switches between the chronometer and text messages every 15 seconds.
 * Hiding it adds the visible time to the stored daily total, removes both windows, cancels the
 * rotation and clears the lock.
 */
package app.overlay

import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_SPLIT_TOUCH
import android.view.WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
import android.view.WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TaskItemAdapter
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.database.entities.Task
import io.dalberia.socialx.services.MyAccessibilityService
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import io.dalberia.socialx.SocialXApplication

object TimeCountDownWindowUtils {
    var overlayEnabled = true
    var timerWindowManager: WindowManager? = null
    var timerView: LinearLayout? = null
    var chronometer: Chronometer? = null
    var headerLayout: LinearLayout? = null
    var feedbackLayout: LinearLayout? = null
    var countdownText: TextView? = null
    var spentTracker: AppBlockUtils.ResultCallback? = null
    /**
     * Wall-clock milliseconds at which the timer was attached. The hide path subtracts it from
     * dismissTime to get the session length.
     */
    var showStartTime: Long = 0
    var dismissTime: Long = 0
    /**
     * Coroutine that cycles the timer's messages. It is cancelled by CloseClickListener, by hiding
     * the timer, and when attaching the timer fails.
     */
    var rotationJob : Job? = null

    /**
     * Shared with CloseClickListener, which removes popupView through this manager.
     */
    var popupWindowManager: WindowManager? = null
    var popupView: FrameLayout? = null

    /**
     * Number shown in the third rotating message; it is read each time that message is built.
     */
    var remainingCount: Int = 0

    /**
     * Builds the text for one rotation step and applies it on the main thread, because the caller
     * runs in a background coroutine. When setChronometer is true, the chronometer is shown and
     * msg is ignored, so index 1's empty text is never displayed.
     */
    fun showRotatingMessage(index: Int, context: Context, setChronometer: Boolean) {
        val msg = when (index) {
            2 -> "${context.getString(R.string.checkout_your_todo_list)}"
            3 -> "$remainingCount ${context.getString(R.string.remaining_tasks_for_today)}"
            4 -> "${context.getString(R.string.checkout_the_countDown_timer)}"
            else -> ""
        }

        GlobalScope.launch(Dispatchers.Main) {
            if (setChronometer) {
                chronometer?.visibility = View.VISIBLE
                countdownText?.visibility = View.GONE
            } else {
                chronometer?.visibility = View.GONE
                countdownText?.visibility = View.VISIBLE
                countdownText?.text = msg
            }
        }
    }

    /**
     * Builds the task pop-up but attaches it only when the task list first emits a non-empty list.
     * If that first list is empty, the pop-up is never added.
     */
    fun showPopupWindow(context: Context, openAppPackageName: String) {

        Timber.d("====>> ready to show popup")

        try {
            popupWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // FLAG_NOT_FOCUSABLE keeps key input with the app underneath while the pop-up covers
            // the whole screen.
            val popupParams = WindowManager.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT,
                TYPE_ACCESSIBILITY_OVERLAY,
                FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or FLAG_SPLIT_TOUCH or FLAG_WATCH_OUTSIDE_TOUCH or FLAG_FULLSCREEN or FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            ).apply {
                windowAnimations = android.R.style.Animation_Toast
                gravity = Gravity.START or Gravity.TOP
                x = 0
                y = 200
            }

            popupView = LayoutInflater.from(context).inflate(
                R.layout.layout_suggested_taklist_popup,
                null
            ) as FrameLayout

            val tvMessage = popupView!!.findViewById<View>(R.id.tv_suggestion) as TextView
            val fullMessage = context.getString(R.string.you_have_spent_15_minutes_on)
            val integratedMsg =
                "$fullMessage ${
                    AppBlockUtils.getAppLabel(
                        context,
                        openAppPackageName
                    )
                } ${context.getString(R.string.this_session)} 15 ${
                    context.getString(R.string.minutes_short)
                }"

            tvMessage.text = integratedMsg

            val close = popupView!!.findViewById<ImageView>(R.id.close_button)
            val recyclerView = popupView!!.findViewById<RecyclerView>(R.id.rv_taskList)

            val taskLiveData = AppDatabase.getDatabase().taskDao().getAll()

            // One answer per pop-up: a later change of the tasks does not bring it back.
            taskLiveData.observeForever(object : Observer<ArrayList<Task>> { override fun onChanged(tasks: ArrayList<Task>) {
                taskLiveData.removeObserver(this)
                if (tasks.isNotEmpty()) {
                    // Add the view if not already attached
                    if (popupWindowManager != null && popupView != null && !popupView!!.isAttachedToWindow) {
                        // If addView fails, the callback ends silently and the list is never
                        // filled.
                        try {
                            popupWindowManager?.addView(popupView, popupParams)
                        } catch (e: Exception) {
                            return
                        }
                    }

                    // Only incomplete tasks are listed. If every task is complete, the pop-up
                    // still shows, with an empty list.
                    val filteredTasks = tasks.filter { it.isComplete == false }
                    val adapter = TaskItemAdapter(context, filteredTasks as ArrayList<Task>)

                    // Tapping a task sends the user home and shows a toast. After 250 ms it opens
                    // MainActivity with the open_todo extra and with takeToTodoList set.
                    adapter.onItemClickListener = { task ->
                        MyAccessibilityService.instance?.performGlobalAction(GLOBAL_ACTION_HOME)
                        Toast.makeText(SocialXApplication.getAppContext(), R.string.task_added, Toast.LENGTH_LONG).show()


                        runBlocking {
                            // runBlocking holds the calling thread for this 250 ms delay before
                            // the activity starts.
                            delay(250)
                            Intent(context, MainActivity::class.java).also { i ->
                                i.putExtra("open_todo", true)
                                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                SocialXSharePref.takeToTodoList = true
                                context.startActivity(i)
                            }
                        }
                    }

                    val layoutManager = LinearLayoutManager(context)
                    recyclerView.layoutManager = layoutManager
                    recyclerView.adapter = adapter

                    Timber.d("====" + tasks)
                }
            } })

            // The close listener is set right away, before the tasks arrive, so it is in place
            // whether or not the pop-up gets attached.
            close.setOnClickListener(CloseClickListener())

        } catch (e: Exception) {
            // Any failure during setup removes a pop-up that is already attached; the exception
            // itself is dropped.
            if(popupWindowManager != null && popupView != null && popupView!!.isAttachedToWindow) {
                popupWindowManager!!.removeView(popupView)
            }
        }

    }

    /**
     * Shows the timer when isShown is true, or hides it and records the session when false. Hiding
     * does nothing unless the timer is attached, and showing does nothing while
     * AppBlockUtils.isLocked is set.
     */
    fun toggleTimerWindow(context: Context, openAppPackageName: String, isShown: Boolean) {
        if(!isShown) {
            if (timerWindowManager != null && timerView != null && timerView!!.isAttachedToWindow) {
                dismissTime = System.currentTimeMillis()
                // Example: shown at 1,000,000 and hidden at 1,090,000 gives 90,000 ms to add to
                // today's total.
                val sessionDuration = dismissTime - showStartTime

                val today = AppBlockUtils.getCurrentDateString()
                val existing = AppDatabase.getDatabase().appWiseSpentDao().getSpentForPackageOnDate(openAppPackageName, today)

                // If there is no stored row for this package and date, the session time is not
                // saved.
                if (existing.isNotEmpty()) {
                    val newTotal = existing[0].appTotalSpent!! + sessionDuration
                    AppDatabase.getDatabase().appWiseSpentDao()
                        .updateSpent(
                            openAppPackageName,
                            newTotal,
                            today
                        )
                }

                timerWindowManager!!.removeView(timerView)
                rotationJob?.cancel()

                // The pop-up is removed along with the timer. popupWindowManager is set whenever
                // showPopupWindow sets popupView.
                if (popupView != null && popupView!!.isAttachedToWindow) {
                    popupWindowManager!!.removeView(popupView)
                }

                // Clearing the lock lets the next show call pass the guard below.
                AppBlockUtils.isLocked = false

                AppBlockUtils.logAnalyticsEvent(AppBlockUtils::class.java.name,"timeDismiss")
            }
            return
        }

        // The lock is set once the timer is attached, so a second show call while one is up
        // returns before a duplicate view is built.
        if (AppBlockUtils.isLocked) {
            return
        }

        timerWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val timerParams = WindowManager.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT,
            TYPE_ACCESSIBILITY_OVERLAY,
            FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or FLAG_SPLIT_TOUCH or FLAG_WATCH_OUTSIDE_TOUCH or FLAG_FULLSCREEN or FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            windowAnimations = android.R.style.Animation_Toast
            gravity = Gravity.START or Gravity.TOP
            x = 0
            y = 100
        }

        // Each show inflates a new view and rebinds the shared view fields, which the listeners
        // set below then use.
        timerView = LayoutInflater.from(context).inflate(R.layout.layout_overly_timer, null)
                as LinearLayout

        timerView!!.setOnClickListener(RatingClickListener(context))

        chronometer = timerView!!.findViewById<View>(R.id.chronometer_elapsed_time) as Chronometer
        headerLayout = timerView!!.findViewById<View>(R.id.lv_header) as LinearLayout
        feedbackLayout = timerView!!.findViewById<View>(R.id.ll_send_feedback) as LinearLayout
        countdownText = timerView!!.findViewById(R.id.text_countdown_message)

        // overlay transparancy set
        timerView!!.alpha = SocialXSharePref.getTimeTranparanceAlpha()

        val currentDate = AppBlockUtils.getCurrentDateString()
        val openAppSpentData = AppBlockUtils.getAppTimeData(openAppPackageName,currentDate)

        Timber.d("openedAppDailyLimit==>>" + openAppSpentData.openAppDailyLimit)
        Timber.d("openedAppTotalSpent==>>" + openAppSpentData.openAppTotalSpent)

        // Backdating the base makes the chronometer start at today's total, read as milliseconds.
        // A total of 600,000 shows 10:00 and counts up from there.
        chronometer!!.base = (SystemClock.elapsedRealtime()) - (openAppSpentData.openAppTotalSpent)
        // The chronometer shows for 15 s, then messages 2, 3 and 4 and the chronometer again, each
        // for 15 s. This 60 s cycle repeats until the job is cancelled.
        rotationJob = GlobalScope.launch {
            showRotatingMessage(1, context,true)

            delay(TimeUnit.SECONDS.toMillis(15))
            while (true) {
                showRotatingMessage(2, context, false)
                delay(TimeUnit.SECONDS.toMillis(15))
                showRotatingMessage(3, context, false)
                delay(TimeUnit.SECONDS.toMillis(15))
                showRotatingMessage(4, context, false)
                delay(TimeUnit.SECONDS.toMillis(15))
                showRotatingMessage(1, context,true)
                delay(TimeUnit.SECONDS.toMillis(15))
            }
        }

        chronometer!!.setOnChronometerTickListener(TimerTickListener(context, openAppPackageName, openAppSpentData))
        chronometer!!.start()

        feedbackLayout!!.setOnClickListener(FeedbackClickListener(context))

        // The touch listener keeps timerParams, so drags move this window.
        timerView?.setOnTouchListener(DragTouchListener(timerParams))

        // The start time is taken just before attaching; if addView fails, the method cancels the
        // rotation job and returns without locking or logging the show event.
        if (timerView != null && !timerView!!.isAttachedToWindow) {
            showStartTime = System.currentTimeMillis()
            try {
                timerWindowManager!!.addView(timerView, timerParams)
            } catch (e: Exception) {
                rotationJob?.cancel()
                return
            }

            AppBlockUtils.isLocked = true
        }

        AppBlockUtils.logAnalyticsEvent(AppBlockUtils::class.java.name,"timeShow")
    }
}
