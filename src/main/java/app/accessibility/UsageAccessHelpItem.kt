/*
 * A stateless composable lays out a fixed, centred stack of an animation, a bold title and a grey
 * explanation, separated by spacers. It reads only string and colour resources and hands the
 * context to the animation.
 */
package app.accessibility

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.LottieAnimation
import com.airbnb.lottie.LottieDrawable
import io.dalberia.socialx.R

/** Help page of the usage-access step, in the style of AccessibilityHelpItem: what the access is and why. */
@Composable
fun UsageAccessHelpItem(context: Context) {
    // Vertical padding is zero, so the spacers alone set the gaps above, between and below the
    // content.
    Column(Modifier.padding(horizontal = 10.dp, vertical = 0.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(80.dp))
        // The animation is drawn 200dp square, and LottieDrawable.INFINITE is the library's value
        // for endless repeats.
        LottieAnimation(context, Modifier.size(200.dp), 1f, LottieDrawable.INFINITE)
        Spacer(modifier = Modifier.height(30.dp))
        // The title copies headlineMedium and overrides only the colour, a 22sp size, bold weight
        // and centring.
        Text(
            text = stringResource(R.string.content_what_is_usage_access),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = colorResource(R.color.help_title_text), fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The body uses the same base style at 14sp and medium weight, in a fixed grey rather than
        // a colour resource.
        Text(
            text = stringResource(R.string.help_content_what_is_usage_access),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = androidx.compose.ui.graphics.Color.Gray, fontSize = 14.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(150.dp))
    }
}
