package app.fragments

import android.media.MediaPlayer
import io.dalberia.socialx.R
import io.dalberia.socialx.database.entities.Task

/**For play bell sound and check selected task */
class PlayTaskSoundAction(private val fragment: TodoFragment) : Function2<Task, Int, Unit> {

    override fun invoke(task: Task, taskId: Int) {
        // The previous bell player, if any, is stopped and released before a new one replaces the
        // fragment's reference; taskId is unused.
        if (fragment.bellPlayer?.isPlaying == true) {
            fragment.bellPlayer?.stop()
        }
        fragment.bellPlayer?.release()
        fragment.bellPlayer = MediaPlayer.create(fragment.context, R.raw.bells)
        fragment.bellPlayer?.start()
        fragment.setTaskChecked(task, true)
    }
}
