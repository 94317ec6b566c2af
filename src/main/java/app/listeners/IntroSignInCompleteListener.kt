/*
 * Passes the result of a Firebase credential sign-in on to IntroLimitPermissionActivity, and also
 * evaluates a piecewise power curve read from CurveParameters. Both methods cast the same target,
 * so it must be the activity for onComplete and CurveParameters for transform.
 */
package app.listeners

import app.curves.CurveFunction
import app.curves.CurveParameters
import app.events.EventHub
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import io.dalberia.socialx.activities.IntroLimitPermissionActivity
import kotlin.math.pow
import timber.log.Timber

class IntroSignInCompleteListener(val target: Any) :
    OnCompleteListener<AuthResult>, CurveFunction, EventHub.Listener {
    override fun onComplete(task: Task<AuthResult>) {
        val activity = target as IntroLimitPermissionActivity
        if (task.isSuccessful) {
            Timber.d("==-==>> signInWithCredential:success")
            // On failure, onSignInResult receives null, so that single method handles both
            // outcomes.
            val user = activity.auth.currentUser!!
            activity.onSignInResult(user)
        } else {
            Timber.d("==-==>> signInWithCredential:failure")
            activity.onSignInResult(null)
        }
    }

    // piecewise power curve: power branch above the threshold, linear below
    override fun transform(x: Double): Double {
        val params = target as CurveParameters
        val scale = params.scale
        // The threshold is inclusive. With threshold 1, scale 2, offset 0, exponent 2 and slope
        // 0.5, x = 3 gives (6)^2 = 36, and x = 0.5 gives 0.25.
        return if (x >= params.threshold) (scale * x + params.offset).pow(params.exponent) else x * params.linearSlope
    }
}
