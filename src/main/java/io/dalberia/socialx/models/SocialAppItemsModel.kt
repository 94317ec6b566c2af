/*
 * Identifies one app by its package name, with its display name, icon and a limit held as Long.
 */
package io.dalberia.socialx.models

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

@Keep
data class SocialAppItemsModel(
    val appPackageName:String,
    val appName:String,
    val appIcon:Drawable,
    val appLimit:Long
)
