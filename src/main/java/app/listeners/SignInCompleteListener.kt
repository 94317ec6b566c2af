package app.listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import io.dalberia.socialx.activities.SignInActivity
import timber.log.Timber

class SignInCompleteListener(val activity: SignInActivity) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            Timber.d("==-==>> signInWithCredential:success")
            val user = activity.auth.currentUser
            // The !! throws if activity.auth.currentUser is still null after a successful task. On failure
            // the error is only logged.
            activity.onSignedIn(user!!)
        } else {
            Timber.d("==-==>> signInWithCredential:failure")
        }
    }
}
