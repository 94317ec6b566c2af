package app.fragments

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.TaskAdapter
import app.adapters.TaskListAdapter
import app.databinding.FormBinding
import io.dalberia.socialx.R
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.database.entities.Task
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import timber.log.Timber

/**
 * The to-do tab: unfinished tasks above, finished ones in a list that folds away, an input to add
 * one, and two boxes that put the unfinished tasks on the home or lock screen wallpaper.
 */
class TodoFragment : Fragment() {
    lateinit var bindings: FormBinding
    val db: AppDatabase = AppDatabase.getDatabase()
    lateinit var inCompleteAdapter: TaskListAdapter
    lateinit var completeAdapter: TaskAdapter
    var bellPlayer: MediaPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindings = DataBindingUtil.inflate(inflater, R.layout.fragment_app_todolist, container, false)
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppBlockUtils.logAnalyticsEvent(TodoFragment::class.java.simpleName, "visitTodoFragment")
        // Ticking an unfinished task finishes it with the bell; ticking a finished one reopens it.
        inCompleteAdapter = TaskListAdapter(requireContext(), arrayListOf()).apply {
            onEditListener = PlayTaskSoundAction(this@TodoFragment)
            onDeleteListener = DeleteTaskClickAction(this@TodoFragment)
        }
        completeAdapter = TaskAdapter(requireContext(), arrayListOf()).apply {
            onEditListener = UncheckTaskAction(this@TodoFragment)
            onDeleteListener = DeleteTaskClickAction(this@TodoFragment)
        }
        bindings.secondListView.layoutManager = LinearLayoutManager(requireContext())
        bindings.secondListView.adapter = inCompleteAdapter
        bindings.listView.layoutManager = LinearLayoutManager(requireContext())
        bindings.listView.adapter = completeAdapter

        bindings.root.findViewById<View>(R.id.addTodoIcon).setOnClickListener(TodoAddClickListener(this))
        bindings.includedFilter.cardView.setOnClickListener(CompletedListClickListener(this))
        bindings.badgeImage.setOnClickListener(InfoDialogClickListener(this))
        db.taskDao().getAll().observe(viewLifecycleOwner, TaskListObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bellPlayer?.release()
        bellPlayer = null
    }

    /** Saves [task] as finished or not; a task saved before (same id) is replaced. */
    fun addTask(task: Task, completed: Boolean) {
        task.isComplete = completed
        db.taskDao().insertAll(task)
    }

    fun setTaskChecked(task: Task, checked: Boolean) = addTask(task, checked)

    /** Ticks the boxes as last chosen, with their listeners held off, and redraws the chosen wallpapers. */
    fun syncWidgetCheckBoxes(home: CompoundButton, lock: CompoundButton) {
        home.setOnCheckedChangeListener(null)
        lock.setOnCheckedChangeListener(null)
        home.isChecked = SocialXSharePref.isHomeScreenWallpaper()
        lock.isChecked = SocialXSharePref.isLockScreenWallpaper()
        home.setOnCheckedChangeListener(HomeScreenWallpaperListener(this))
        lock.setOnCheckedChangeListener(LockScreenWallpaperListener(this))
        updateWallpaperCheckBoxes(home, lock)
    }

    /** Draws the unfinished tasks and sets the picture as the wallpaper of each ticked screen. */
    fun updateWallpaperCheckBoxes(home: CompoundButton, lock: CompoundButton) {
        var which = 0
        if (home.isChecked) which = which or WallpaperManager.FLAG_SYSTEM
        if (lock.isChecked) which = which or WallpaperManager.FLAG_LOCK
        if (which == 0) return
        val metrics = resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(ContextCompat.getColor(requireContext(), R.color.primary_color))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = metrics.widthPixels / 18f }
        var y = metrics.heightPixels / 4f
        for (line in listOf(getString(R.string.remaining_tasks_for_today)) + inCompleteAdapter.tasks.map { "\u2022 " + it.title }) {
            canvas.drawText(line, paint.textSize, y, paint)
            y += paint.textSize * 1.6f
        }
        // A host without a wallpaper service (Robolectric's SDK 35 lacks a class its shadow names) keeps the list.
        try {
            WallpaperManager.getInstance(requireContext()).setBitmap(bitmap, null, true, which)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
