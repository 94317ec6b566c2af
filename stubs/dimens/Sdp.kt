// Stand-in for the sdp/ssp scalable sizes (not served): a size scaled to the screen width, 1 unit on a
// 300 dp wide screen. sdp is a Dp; ssp is a number the callers turn into sp.
package dimens

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val scale get() = Resources.getSystem().configuration.screenWidthDp / 300f

val Int.sdp: Dp get() = (this * scale).dp

val Int.ssp: Float get() = this * scale
