/*
 * Draws a fixed, centered help page about accessibility: a looping Lottie animation followed by
 * three heading-and-body text pairs taken from string resources. Every text starts from the
 * theme's headlineMedium style and overrides its size, weight, color and alignment. Headings are
 * 22sp bold in the help_title_text color, and bodies are 14sp medium gray. Spacers set the rhythm:
 * 8dp between a heading and its body, 16dp between sections, and a 150dp tail at the end.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import io.dalberia.socialx.R
import app.ui.LottieAnimation
import com.airbnb.lottie.LottieDrawable

/**
 * Holds no state of its own. The context goes straight to LottieAnimation, and all other content
 * comes from resources read during composition.
 */
@Composable
fun AccessibilityHelpItem(context: Context) {
    // With zero vertical padding, the 80dp top spacer and the 150dp bottom spacer alone set the
    // vertical margins, and horizontal centering keeps the 200dp animation in the middle.
    Column(
        Modifier.padding(horizontal = 10.dp, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(80.dp))
        // Passes LottieDrawable.INFINITE, Lottie's repeat-forever constant, so the animation keeps
        // looping for as long as this item is composed.
        LottieAnimation(context, Modifier.size(200.dp), 1f, LottieDrawable.INFINITE)
        Spacer(modifier = Modifier.height(30.dp))
        // All three headings repeat this exact style, so a change to one must be copied to the
        // other two to keep them matching.
        Text(
            text = stringResource(R.string.content_what_is_accessibility),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = colorResource(R.color.help_title_text),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Body text uses the fixed Color.Gray constant instead of a color resource, so unlike the
        // headings it does not change with resource qualifiers such as night mode.
        Text(
            text = stringResource(R.string.help_content_what_is_accessibility),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = androidx.compose.ui.graphics.Color.Gray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.content_how_is_work_accessibility),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = colorResource(R.color.help_title_text),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.help_content_how_is_work_accessibility),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = androidx.compose.ui.graphics.Color.Gray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.content_benefit_accessibility),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = colorResource(R.color.help_title_text),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.help_content_benefit_accessibility),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = androidx.compose.ui.graphics.Color.Gray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
        // This large spacer follows the last paragraph. The column has no scroll modifier of its
        // own, so any scrolling must come from wherever this item is placed.
        Spacer(modifier = Modifier.height(150.dp))
    }
}
