package app.font

import androidx.compose.ui.text.font.FontWeight

/** A font of a family, with the weight and style it is drawn in. */
class FontWithVariations(val weight: FontWeight, val style: FontStyle)
