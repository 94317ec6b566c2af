/*
 * Describes one premium feature card: image and background resource ids, a title and a
 * description.
 */
package io.dalberia.socialx.models

import androidx.annotation.Keep

@Keep
data class PremiumFeatureModel(
    val imageId:Int,
    val bgCardDrawableId:Int,
    val title:String,
    val description:String
)
