/*
 * Shows a gray card asking the user to turn on the app's accessibility service, with an outlined
 * button beside the text. When tapped and the service is still off, the button shows a toast with
 * a hint chosen by manufacturer, then opens the system accessibility settings for result with
 * request code 9003. It then sets AppBlockUtils.dialogPending and clears
 * SocialXSharePref.isNewAccessibilityUse, global flags that other code can read after the user
 * returns. AccessibilityButton is the reusable pill-shaped label-and-check control that carries
 * the click.
 */
package app.accessibility

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import theme.TextPrimary

/**
 * Reads LocalContext during composition. The click handler later uses that same context both to
 * resolve the hint text and, cast to Activity, to launch settings.
 */
@Composable
fun AccessibilityScreen() {

    var contextForToast = androidx.compose.ui.platform.LocalContext.current

    // The outer box adds only vertical padding, so the card spans whatever width the parent gives
    // it.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 16.dp)
            .background(androidx.compose.ui.graphics.Color.Gray, shape = RoundedCornerShape(10.dp))
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Weight 1f gives the text column all the width the button does not need, so long
            // descriptions wrap instead of pushing the button off the card.
            Column(modifier = Modifier.weight(1f)) {
                Row {
                    Text(
                        text = stringResource(R.string.accessibility_use),
                        color = TextPrimary,
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontWeight = FontWeight.Medium,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Start
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The icon is decorative with a null description, so screen readers announce
                    // only the heading text next to it.
                    Image(
                        painter = painterResource(R.drawable.ic_baseline_accessible_forward_24),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp)
                    )
                }
                Spacer(modifier = Modifier.size(5.dp))
                Text(
                    text = stringResource(R.string.accessibility_use_description),
                    color = TextPrimary,
                    style = MaterialTheme.typography.headlineMedium.copy(
                        fontWeight = FontWeight.Medium,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start
                    )
                )
            }
            // The handler does nothing when the service is already enabled, so tapping again after
            // turning it on has no visible effect.
            AccessibilityButton(stringResource(R.string.enable_accessibility)) {
                if (!AppBlockUtils.isAccessibilityServiceEnabled(SocialXApplication.getAppContext())) {
                    // The hint is picked by case-sensitive substring checks in the order written,
                    // and the first match wins. For example, a value containing both "moto" and
                    // "samsung" takes the moto branch.
                    val mobileCompany=AppBlockUtils.detectMobileCompany()
                    // Manufacturer-specific hint on where to find the service in the settings
                    val manufacturerHint=if (mobileCompany.contains("lg")) {
                        // The "lg", "huawei" and "moto" branches and the final fallback all use
                        // accessibility_lg. Only "samsung" and "xiaomi" get strings of their own.
                        R.string.accessibility_lg
                    } else if (mobileCompany.contains("huawei")) {
                        R.string.accessibility_lg

                    } else if (mobileCompany.contains("moto")) {
                        R.string.accessibility_lg

                    } else if (mobileCompany.contains("samsung")) {
                        R.string.accessibility_samsung

                    }else if (mobileCompany.contains("xiaomi")) {
                        R.string.accessibility_xiaomi

                    } else {
                        R.string.accessibility_lg
                    }
                    val toastText = contextForToast.getString(manufacturerHint)

                    // The long toast is posted on the application context just before settings
                    // opens, so it stays visible over the settings screen. The launch then casts
                    // the composition context to Activity, which throws ClassCastException if
                    // LocalContext is not an Activity. The 9003 request code is what that
                    // Activity's onActivityResult receives.
                    Toast.makeText(
                        SocialXApplication.getAppContext(),
                        toastText,
                        Toast.LENGTH_LONG
                    ).show()

                    (contextForToast as Activity).startActivityForResult(
                        Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS),
                        9003
                    )
                    // Both flags are set right after the launch call, before the user has changed
                    // anything. They therefore record that the user was sent to settings, not that
                    // the service is now enabled.
                    AppBlockUtils.dialogPending = true
                    SocialXSharePref.isNewAccessibilityUse = false
                }
            }
        }
    }
}

/**
 * Stateless pill-shaped button. The whole Row forwards each tap to onClick.
 */
@Composable
fun AccessibilityButton(buttonText:String,onClick: () -> Unit) {
    // Modifier order matters here: background and border draw on the outer bounds, and clickable
    // comes before the final padding, so the padded area around the label is also tappable.
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(androidx.compose.ui.graphics.Color.Transparent, RoundedCornerShape(50.dp))
            .border(2.dp, androidx.compose.ui.graphics.Color.Black, RoundedCornerShape(50.dp))
            .composed {
                // composed lets remember run inside the modifier chain, giving each button
                // instance its own MutableInteractionSource across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                // indication = null removes the ripple, so a tap gives no visual feedback beyond
                // whatever onClick does.
                clickable(interactionSource = interactionSource, indication = null) { onClick() }
            }
            .padding(horizontal = 12.dp, vertical = 4.dp)
    ) {
        Text(
            text = buttonText,
            color = androidx.compose.ui.graphics.Color.Black,
            style = MaterialTheme.typography.headlineMedium.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            )
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The check icon is decorative with a null description, so accessibility services read
        // only the label.
        Icon(
            painter = painterResource(R.drawable.ic_baseline_check_24),
            contentDescription = null,
            modifier = Modifier.size(11.dp).padding(0.dp),
            tint = androidx.compose.ui.graphics.Color.Black
        )
    }
}
