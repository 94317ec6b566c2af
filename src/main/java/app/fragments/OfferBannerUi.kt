/*
 * Draws a full-width banner of white text on the accent colour. A tap opens the premium activity
 * from the composable's context.
 */
package app.fragments

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.PremiumFlotingActivity

/** The app list's banner for users without a subscription; a tap opens the premium plans. */
@Composable
fun OfferBannerUi() {
    // Read during composition and captured by the click lambda, which starts the activity later.
    val context = LocalContext.current
    // Background and clickable come before padding, so the colour and the tap area both cover the
    // 12 dp padding.
    Text(
        text = stringResource(R.string.offer_banner_text),
        color = Color.White,
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.nux_accent))
            .clickable { context.startActivity(Intent(context, PremiumFlotingActivity::class.java)) }
            .padding(12.dp)
    )
}
