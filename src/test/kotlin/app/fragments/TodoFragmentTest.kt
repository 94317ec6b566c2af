/*
 * Robolectric tests for the to-do tab of the main screen and the to-do widget. They cover adding,
 * completing, uncompleting and deleting tasks, the bell on completion, folding the completed list,
 * putting the unfinished tasks on the home-screen wallpaper, and the widget's list and tap. Tests
 * store tasks through the DAO, then open MainActivity with takeToTodoList set. They read the
 * pending rows from secondListView and the completed rows from listView, after forcing a layout.
 * WallpaperRecorder replaces WallpaperManager.setBitmap for the one test that needs it and keeps
 * each bitmap by flag in a map that is emptied before every test.
 */
package app.fragments

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fragments.F3TestSupport.waitUntil
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.database.entities.Task
import io.dalberia.socialx.services.WidgetService
import io.dalberia.socialx.utils.SocialXSharePref
import io.dalberia.socialx.widgets.TodoListWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer

/** Robolectric's own wallpaper shadow names a class SDK 35 lacks; this one only records what is set. */
@Implements(WallpaperManager::class)
class WallpaperRecorder {
    /**
     * Kept in the companion so tests can read it without reaching the shadow instance; setUp
     * empties it before each test.
     */
    companion object { val set = mutableMapOf<Int, Bitmap>() }

    @Implementation
    fun setBitmap(bitmap: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        // which is a bit set, and `and` binds tighter than `!=`, so each flag present is recorded.
        // FLAG_SYSTEM alone records only that key, while both flags store the same bitmap under
        // two keys.
        for (flag in listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)) if (which and flag != 0) set[flag] = bitmap
        return 1
    }
}

@RunWith(RobolectricTestRunner::class)
class TodoFragmentTest {
    /**
     * Both are getters, so each use asks again instead of keeping a DAO fetched before
     * resetDatabase ran.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val tasks get() = AppDatabase.getDatabase().taskDao()

    @Before
    fun setUp() {
        F3TestSupport.resetDatabase()
        SocialXSharePref.newUser = false
        SocialXSharePref.addTopTodo = false
        // Gives every data source a 1000 ms duration and no preparation delay, so the bell player
        // can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Clears bitmaps recorded by an earlier test, so the wallpaper check sees only its own.
        WallpaperRecorder.set.clear()
    }

    @After
    fun tearDown() = F3TestSupport.resetDatabase()

    /** The main screen opened on the to-do tab, as the widget's tap opens it. */
    private fun start(vararg saved: Task): TodoFragment {
        // Rows are inserted before the activity is built, so they are there from the tab's first
        // load.
        tasks.insertAll(*saved)
        // With takeToTodoList set, MainActivity opens on the to-do tab, whose fragment is then
        // found under the tag "AppSettingsFragment".
        SocialXSharePref.takeToTodoList = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("AppSettingsFragment") as TodoFragment
    }

    private fun rows(list: RecyclerView): List<View> = list.run {
        // Forces a measure and layout at an exact 1080×2000, so the RecyclerView binds its rows
        // before they are read; only rows that fit that height come back.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2000)
        (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Gives the titles of the pending rows and, below, of the completed rows, in screen order;
     * each list's row layout uses its own title id.
     */
    private fun pending(f: TodoFragment) = rows(f.bindings.secondListView).map { it.findViewById<TextView>(R.id.tv_item_todo_title).text.toString() }
    private fun done(f: TodoFragment) = rows(f.bindings.listView).map { it.findViewById<TextView>(R.id.tv_item_todo_task_title).text.toString() }

    @Test
    fun addingTwoTasksListsAndSavesThemButABlankOneIsNotAdded() {
        val todo = start()
        // The blank "   " entry is submitted as well, and only the two real titles may reach the
        // list and the database.
        for (text in listOf("Read", "Walk", "   ")) {
            todo.bindings.inputField.setText(text)
            todo.requireView().findViewById<View>(R.id.addTodoIcon).performClick()
        }
        waitUntil { pending(todo) == listOf("Read", "Walk") }
        assertEquals(listOf("Read" to false, "Walk" to false), tasks.getTasks().map { it.title to it.isComplete })
        // After a submit the input field is left empty.
        assertEquals("", todo.bindings.inputField.text.toString())
    }

    @Test
    fun completingRingsTheBellUncompletingMovesBackAndDeletingRemoves() {
        val todo = start(Task(title = "Read"), Task(title = "Walk"))
        waitUntil { pending(todo).size == 2 }

        // iv_item_todo_edit on a pending row completes it, and the bell player is made from
        // R.raw.bells and started.
        rows(todo.bindings.secondListView)[0].findViewById<View>(R.id.iv_item_todo_edit).performClick()
        waitUntil { done(todo) == listOf("Read") && pending(todo) == listOf("Walk") }
        assertEquals(R.raw.bells, shadowOf(todo.bellPlayer!!).sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(todo.bellPlayer!!).state)
        // Kept to check later that this player is ended when the next bell replaces it.
        val firstBell = todo.bellPlayer!!

        // iv_item_todo_task_edit on a completed row uncompletes it, and Read comes back ahead of
        // Walk.
        rows(todo.bindings.listView)[0].findViewById<View>(R.id.iv_item_todo_task_edit).performClick()
        waitUntil { pending(todo) == listOf("Read", "Walk") && done(todo).isEmpty() }

        // Index 1 is Walk; iv_item_todo_delete removes it from the list and from the database.
        rows(todo.bindings.secondListView)[1].findViewById<View>(R.id.iv_item_todo_delete).performClick()
        waitUntil { pending(todo) == listOf("Read") }
        assertEquals(listOf("Read"), tasks.getTasks().map { it.title })

        // The next bell's player takes the place of the first, which is let go.
        rows(todo.bindings.secondListView)[0].findViewById<View>(R.id.iv_item_todo_edit).performClick()
        waitUntil { done(todo) == listOf("Read") }
        // END is the state ShadowMediaPlayer reports for a released player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstBell).state)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(todo.bellPlayer!!).state)
    }

    @Test
    @Config(shadows = [WallpaperRecorder::class])
    fun completedListFoldsAndTheUnfinishedTasksGoOnTheHomeScreen() {
        val todo = start(Task(title = "Read", isComplete = true), Task(title = "Walk"))
        waitUntil { done(todo) == listOf("Read") }
        // Each tap on includedFilter's card toggles the completed list between INVISIBLE and
        // VISIBLE.
        todo.bindings.includedFilter.cardView.performClick()
        assertEquals(View.INVISIBLE, todo.bindings.listView.visibility)
        todo.bindings.includedFilter.cardView.performClick()
        assertEquals(View.VISIBLE, todo.bindings.listView.visibility)

        // Only the system wallpaper is written, not FLAG_LOCK, and the preference records that the
        // home-screen wallpaper is on.
        todo.bindings.cbHomeScreen.performClick()
        assertEquals(setOf(WallpaperManager.FLAG_SYSTEM), WallpaperRecorder.set.keys)
        assertTrue(SocialXSharePref.isHomeScreenWallpaper())
    }

    @Test
    fun widgetListsTheUnfinishedTasksAndATapOpensTheTodoTab() {
        tasks.insertAll(Task(title = "Read", isComplete = true), Task(title = "Walk"), Task(title = "Call"))
        // The factory comes straight from a created WidgetService with an empty Intent, and
        // onCreate is called by hand before count and getViewAt are read.
        val factory = Robolectric.buildService(WidgetService::class.java).create().get().onGetViewFactory(Intent())
        factory.onCreate()
        // Each RemoteViews row is applied into a FrameLayout to read its tvName. The completed
        // Read is left out, and the stored order is kept.
        val titles = (0 until factory.count).map {
            factory.getViewAt(it).apply(app, FrameLayout(app)).findViewById<TextView>(R.id.tvName).text.toString()
        }
        assertEquals(listOf("Walk", "Call"), titles)

        // The widget's broadcast with this action starts MainActivity, and building that activity
        // from the same Intent lands on the to-do tab.
        TodoListWidget().onReceive(app, Intent("com.example.android.todoListWidget.TOAST_ACTION"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("AppSettingsFragment") is TodoFragment)
    }
}
