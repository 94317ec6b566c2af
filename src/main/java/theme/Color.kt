package theme

import androidx.compose.ui.graphics.Color

// Colours of the permission cards (app/accessibility)
val CardBackground = Color(0xFFF1F3F8)
val TextPrimary = Color(0xFF1B1B1F)
