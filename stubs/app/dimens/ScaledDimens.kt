// Stand-in for the sdp/ssp scalable sizes (not served), in the function form some callers import.
package app.dimens

import androidx.compose.ui.unit.Dp
import dimens.sdp
import dimens.ssp

fun scaledDp(value: Int): Dp = value.sdp

fun scaledSp(value: Int): Float = value.ssp
