/*
 * AndroidView update callback that starts playback on the given Lottie view.
 */
package app.ui

import com.airbnb.lottie.LottieAnimationView

val PlayAnimationAction: (LottieAnimationView) -> Unit = { view ->
    view.playAnimation()
}
