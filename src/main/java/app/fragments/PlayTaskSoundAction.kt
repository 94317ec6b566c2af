package app.fragments

import android.media.MediaPlayer
import io.dalberia.socialx.R
import io.dalberia.socialx.database.entities.Task

/**For play bell sound and check selected task */
class PlayTaskSoundAction(private val fragment: TodoFragment) : Function2<Task, Int, Unit> {

    override fun invoke(task: Task, position: Int) {
        // A new bell player replaces the fragment's reference each call; position is unused.
        fragment.mp = MediaPlayer.create(fragment.context, R.raw.bells)
        if (fragment.mp.isPlaying) {
            fragment.mp.stop()
            fragment.mp.release()
        }
        fragment.mp.start()
        fragment.setTaskChecked(task, true)
    }
}
