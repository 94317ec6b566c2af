/*
 * Draws a two-step permission flow in Compose: first usage access, then the accessibility service.
 * PermissionScreen holds one remembered flag per step, seeds each from AppBlockUtils, and re-reads
 * both on every ON_RESUME through a lifecycle observer. The user leaves for a system settings
 * page, comes back, and the resume check updates a flag, which recomposes the screen into the next
 * step or into the enabled state. UsageAccessContent can also set its own flag from a message tap.
 * AccessibilityContent only reads its flag, so its view changes solely through the parent's
 * observer.
 */
package app.accessibility

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.PressableButton
import dimens.sdp
import dimens.ssp
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import theme.CardBackground
import android.widget.Toast

/**
 * Second step of the flow, shown once usage access counts as granted. It only reads
 * isAccessibilitySettingsOn and never writes it, so after the user returns from settings the view
 * changes only when PermissionScreen's resume observer updates the flag. The button handler casts
 * the composition's context to Activity, so this must be hosted directly in an Activity.
 */
@Composable
fun AccessibilityContent(isAccessibilitySettingsOn: MutableState<Boolean>) {


    val context = LocalContext.current
    // Children of a Box draw in order, so the bottom card, declared after the list, sits on top of
    // it. Tall help content scrolls underneath the card rather than being pushed above it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
    ) {


        // Scrollable content
        LazyColumn {


            // The list has a single item, so it scrolls only when AccessibilityHelpItem is taller
            // than the space available.
            item {
                AccessibilityHelpItem(context)

            }
        }

        // Permission button anchored to bottom
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter),
        ) {

            Column(
                modifier = Modifier
                    .background(
                        color = CardBackground,
                        shape = RoundedCornerShape(topStart = 10.sdp, topEnd = 10.sdp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(20.sdp))
                // Reading .value here subscribes this composable to the flag. When the resume
                // check flips it from false to true, the card swaps the button and message for the
                // confirmation row, and back again if the service is later turned off.
                if (isAccessibilitySettingsOn.value) {


                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.sdp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val messages = stringResource(R.string.accessibility_is_enable_message)

                        Text(
                            text = messages,
                            style = MaterialTheme.typography.headlineMedium.copy(
                                color = Color.DarkGray,
                                fontSize = 16.ssp.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            )
                        )
                        // The icon follows the text in the Row at 25.sdp. Its contentDescription
                        // is null, so accessibility tools skip it and the text alone carries the
                        // meaning.
                        Image(
                            painter = painterResource(
                                if (isAccessibilitySettingsOn.value) R.drawable.ic_accessibility_enabled
                                else R.drawable.ic_accessibility_not_enabled
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(25.sdp)
                        )

                    }

                } else {
                    // The handler checks the live service state through the application context,
                    // not the Compose flag. If the service was turned on but no resume has
                    // happened yet, a tap does nothing: no toast, no settings page, no flag
                    // changes.
                    PressableButton(
                        modifier = Modifier.fillMaxWidth(),
                        R.color.pressable_button_top,
                        R.color.pressable_button_bottom,
                        text = stringResource(R.string.proceed_to_enable),
                        false,
                        0.0f,
                        onClick = {
                            val activity = context
                            if (!AppBlockUtils.isAccessibilityServiceEnabled(SocialXApplication.getAppContext())) {
                                // Only the first matching branch runs, in the order lg, huawei,
                                // moto, samsung, xiaomi, and each branch calls detectMobileCompany
                                // again. Matching uses case-sensitive contains. For example, a
                                // result of "samsung" fails the first three checks and shows the
                                // Samsung string. Only samsung and xiaomi have their own strings;
                                // lg, huawei, moto and the else branch all show the same general
                                // message.
                                when {
                                    AppBlockUtils.detectMobileCompany().contains("lg") -> {
                                        Toast.makeText(
                                            SocialXApplication.getAppContext(),
                                            activity.getString(R.string.you_need_to_enable_this_service),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                    AppBlockUtils.detectMobileCompany().contains("huawei") -> {
                                        Toast.makeText(
                                            SocialXApplication.getAppContext(),
                                            activity.getString(R.string.you_need_to_enable_this_service),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                    AppBlockUtils.detectMobileCompany().contains("moto") -> {
                                        Toast.makeText(
                                            SocialXApplication.getAppContext(),
                                            activity.getString(R.string.you_need_to_enable_this_service),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                    AppBlockUtils.detectMobileCompany().contains("samsung") -> {
                                        Toast.makeText(
                                            SocialXApplication.getAppContext(),
                                            activity.getString(R.string.you_need_to_enable_this_service_samsung_phone),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                    AppBlockUtils.detectMobileCompany().contains("xiaomi") -> {
                                        Toast.makeText(
                                            SocialXApplication.getAppContext(),
                                            activity.getString(R.string.you_need_to_enabled_this_service_xiaoumi_phone),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                    else -> {
                                        Toast.makeText(
                                            SocialXApplication.getAppContext(),
                                            activity.getString(R.string.you_need_to_enable_this_service),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                                (activity as Activity).startActivityForResult(
                                    Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS),
                                    9003
                                )
                                // Set right after launching settings, before the user has enabled
                                // anything. Whether the service is really on is re-read on resume
                                // by the observer in PermissionScreen.
                                AppBlockUtils.isMonitoringEnabled = true
                                // Like isMonitoringEnabled, this preference is written on every
                                // tap while the service is off, whether or not the user goes on to
                                // enable it in settings.
                                SocialXSharePref.isNewAccessibilityUse = false
                            }


                        },
                    )
                    // This line sits under the button and is right-aligned inside 40.sdp
                    // horizontal padding.
                    val message = stringResource(R.string.press_button_to_app_will_work)
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            text = message,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center)
                                .padding(
                                    horizontal = 40.sdp,
                                    vertical = 0.sdp,
                                )
                                .composed {
                                    // Clickable without ripple
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                    ) {
                                        // Opens the same settings page as the button, but without
                                        // the hint toast, the request code 9003 or the monitoring
                                        // flags the button sets.
                                        context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                                    }
                                },
                            color = Color.DarkGray,
                            style = MaterialTheme.typography.headlineMedium.copy(
                                fontSize = 16.ssp.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Right
                            )
                        )
                    }
                }
            }
        }
    }
}
/**
 * Owns both step flags and decides which step to show. It needs a LifecycleOwner in the
 * composition, because the flags are refreshed only on resume events. Nothing else in this screen
 * polls the system state.
 */
@Composable
fun PermissionScreen() {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // True when the usage stats permission is held or when AppBlockUtils.isSetupDone is set, so a
    // finished setup skips the first step even if the permission was later revoked. remember with
    // no keys runs this check once, when the composable enters the composition. After that, only
    // the observer or the message tap changes the value.
    val isUsageAccessGranted = remember {
        mutableStateOf(
            AppBlockUtils.hasUsageStatsPermission(context) || AppBlockUtils.isSetupDone
        )
    }

    // Seeded once, in the same way. It is tracked even while the usage step is showing, so the
    // accessibility step opens with a current value.
    val isAccessibilitySettingsOn = remember {
        mutableStateOf(AppBlockUtils.isAccessibilityServiceEnabled(context))
    }

    // Register observer
    DisposableEffect(lifecycleOwner) {
        // Re-check both permissions whenever the screen resumes
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Overwrites any local change, including the message tap below, so a skipped usage step
                // comes back on the next resume unless the permission or isSetupDone holds.
                isUsageAccessGranted.value =
                    AppBlockUtils.hasUsageStatsPermission(context) || AppBlockUtils.isSetupDone
                isAccessibilitySettingsOn.value = AppBlockUtils.isAccessibilityServiceEnabled(context)
            }
        }
        // A lifecycle replays events to an observer added while the owner is already resumed, up
        // to the current state. So ON_RESUME reaches this observer right away, and both flags are
        // re-checked once on registration as well as on each later resume.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer stops it from writing to these states after the screen leaves the
        // composition. Because lifecycleOwner is the effect key, a new owner disposes the old
        // registration and attaches to the new lifecycle.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }



    // Ask for usage access first, then for accessibility
    if (!isUsageAccessGranted.value) {


        // The state object itself is passed down, not its value, so the child's message tap can
        // flip the parent's flag and move straight to the accessibility step.
        UsageAccessContent(isUsageAccessGranted)
    } else {


        // Only one step is on screen at a time. If the next resume finds neither the permission
        // nor isSetupDone, the flow drops back to the usage step.
        AccessibilityContent(isAccessibilitySettingsOn)
    }
}
/**
 * First step, with the same layout as AccessibilityContent except that its card has no enabled
 * state. The button and message always show, and the screen moves on only when
 * isUsageAccessGranted becomes true in the parent. The button handler casts the context to
 * Activity, so this must be hosted in an Activity.
 */
@Composable
fun UsageAccessContent(isUsageAccessGranted: MutableState<Boolean>) {


    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
    ) {


        // Scrollable content
        LazyColumn {


            // As in the accessibility step, one help item makes up the whole scrollable area
            // behind the card.
            item {
                UsageAccessHelpItem(context)

            }
        }

        // Permission button anchored to bottom
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter),
        ) {

            Column(
                modifier = Modifier
                    .background(
                        color = CardBackground,
                        shape = RoundedCornerShape(topStart = 10.sdp, topEnd = 10.sdp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(20.sdp))

                PressableButton(
                    modifier = Modifier.fillMaxWidth(),
                    R.color.pressable_button_top,
                    R.color.pressable_button_bottom,
                    text = stringResource(R.string.allow_usage_access),
                    false,
                    0.0f,
                    onClick = {
                        val activity = context
                        if (!AppBlockUtils.hasUsageStatsPermission(activity)) {
                            // The request code 9001 is only passed along. Nothing in this screen
                            // reads an activity result; the resume observer picks up the new
                            // permission state instead.
                            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                            (activity as Activity).startActivityForResult(
                                intent,
                                9001
                            )
                        }
                    },
                )
                // Same text resource as the accessibility step's message, but here tapping it sets
                // the step flag instead of opening settings.
                val message = stringResource(R.string.press_button_to_app_will_work)
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .padding(
                                horizontal = 40.sdp,
                                vertical = 0.sdp,
                            )
                            .composed {
                                // Clickable without ripple
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                ) {
                                    // Marks the step as done locally without checking the
                                    // permission, which shows the accessibility screen straight
                                    // away. The next resume can undo this (see PermissionScreen).
                                    isUsageAccessGranted.value = true
                                }
                            },
                        color = Color.DarkGray,
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontSize = 16.ssp.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Right
                        )
                    )
                }


            }
        }
    }
}
