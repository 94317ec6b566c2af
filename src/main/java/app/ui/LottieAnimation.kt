/*
 * Plays the taskman.json Lottie asset inside Compose by hosting one LottieAnimationView in
 * AndroidView, whose update step starts playback.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView

@Composable
fun LottieAnimation(context: Context,modifier: Modifier,speed:Float,repeatCount:Int) {
    // Built once per composition, so later changes to speed, repeatCount or context do not reach
    // the view.
    val lottieAnimationView = remember {
        LottieAnimationView(context).apply {
            setAnimation("taskman.json")
            setRepeatCount(repeatCount)
            setSpeed(speed)
        }
    }

    AndroidView(
        modifier = modifier,
        factory = { lottieAnimationView },
        update = PlayAnimationAction
    )
}
