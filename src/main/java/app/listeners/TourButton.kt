package app.listeners

import androidx.compose.runtime.Composable

/** The main screen's prompt while the accessibility service is off: the themed card whose button turns it on. */
@Composable
fun TourButton() {
    ComposableSingletons.themedAccessibilityContent()
}
