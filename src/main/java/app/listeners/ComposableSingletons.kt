/*
 * Holds two fixed composable lambdas for the accessibility screen: the bare content, and the same
 * content passed into AppTheme.
 */
package app.listeners

import androidx.compose.runtime.Composable
import app.accessibility.AccessibilityScreen
import app.theme.AppTheme

object ComposableSingletons {
    val accessibilityContent: @Composable () -> Unit = {
        AccessibilityScreen()
    }

    // accessibilityContent wrapped in the themed container
    val themedAccessibilityContent: @Composable () -> Unit = {
        AppTheme(false, null, accessibilityContent)
    }
}
