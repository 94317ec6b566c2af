/*
 * Draws a raised button as two stacked layers: a back surface in color and a front face in
 * faceColor, both showing the same bold, centred label. Raw touch events on the front layer set a
 * remembered pressed flag, and animateFloatAsState turns that flag into a downward translation of
 * the face. Releasing the pointer clears the flag and calls onClick. The enabled flag only chooses
 * whether the layers fill the available height or wrap their content.
 */
package app.ui

import android.view.MotionEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dimens.scaledDp
import app.dimens.scaledSp
import timber.log.Timber

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PressableButton(
    modifier: Modifier,
    color: Int,
    faceColor: Int,
    buttonText: String,
    enabled:Boolean = false,
    padding: Dp = scaledDp(0),

    onClick: () -> Unit,
) {
    // Written only by the touch handler and read by the offset animation, so the face's position
    // follows the latest touch event.
    var pressed by remember { mutableStateOf(false) }
    // Shared by the outer box and both surfaces, so the enabled flag sizes all three layers the
    // same way.
    val sizeModifier
        = if(enabled) Modifier.fillMaxWidth().fillMaxHeight() else Modifier.fillMaxWidth().wrapContentHeight()
    Box(modifier = sizeModifier.padding(padding)) {
        // Back layer, inset 39 scaled dp above and below and given a larger corner radius than the
        // face.
        Surface(
            modifier = sizeModifier.align(Alignment.CenterStart)
                .padding(horizontal = scaledDp(0), vertical = scaledDp(39)),
            shape = RoundedCornerShape(scaledDp(12)),
            color = colorResource(color)
        ) {
            Text(
                text = buttonText,
                modifier = Modifier.padding(horizontal = scaledDp(20), vertical = scaledDp(0)),
                color = colorResource(2131100706),
                style = MaterialTheme.typography.headlineMedium.copy(
                    fontSize = scaledSp(22).sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        }
        // the front face slides down while it is held
        val offset by animateFloatAsState(targetValue = if (pressed) 50f else 0f)
        // Front layer; only touches on this box move the face. The offset is applied as a
        // graphics-layer translation in pixels, so a press shifts the face 50 px down without
        // changing layout.
        Box(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)
                .pointerInteropFilter { event ->
                    when (event.action) {
                        // A press starts the slide toward 50 px. Moves change nothing, so dragging
                        // off the button keeps the face down.
                        MotionEvent.ACTION_DOWN -> {
                            Timber.d( "ACTION_DOWN==>>")
                            pressed = true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            Timber.d("ACTION_MOVE==>>")
                        }
                        // Lifting the pointer anywhere, even outside the button, releases the face
                        // and fires onClick.
                        MotionEvent.ACTION_UP -> {
                            Timber.d("ACTION_UP==>>")
                            pressed = false
                            onClick()
                        }
                        else -> {
                            // Other actions, such as a cancel, release the face without calling
                            // onClick.
                            Timber.d("ACTION_ELSE==>>${event.action}")
                            pressed = false
                        }
                    }
                    // Returning true for every event keeps the whole gesture routed to this
                    // handler.
                    true
                }
                .graphicsLayer(translationY = offset)
        ) {
            Surface(
                modifier = sizeModifier.align(Alignment.CenterStart),
                shape = RoundedCornerShape(scaledDp(10)),
                color = colorResource(faceColor)
            ) {
                // Its 16 scaled dp of vertical padding sets the face's height when the layers wrap
                // their content.
                Text(
                    text = buttonText,
                    modifier = Modifier.padding(horizontal = scaledDp(20), vertical = scaledDp(16)),
                    color = colorResource(2131100710),
                    style = MaterialTheme.typography.headlineMedium.copy(
                        fontSize = scaledSp(22).sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

/** The same button with its label named text and its padding in dp, as the permission screens call it. */
@Composable
fun PressableButton(modifier: Modifier, color: Int, faceColor: Int, text: String, enabled: Boolean, padding: Float, onClick: () -> Unit) =
    PressableButton(modifier, color, faceColor, text, enabled, padding.dp, onClick)
