/*
 * Identifies one app by its package name, with its display name and icon.
 */
package io.dalberia.socialx.models

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

@Keep
data class SelectAppModel(
    val appPackageName: String,
    val appName:String,
    val appIcon:Drawable
)
