package io.dalberia.socialx.services

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

/** Watches the app in front and enforces the limits. */
class MyAccessibilityService : AccessibilityService() {

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}
}
