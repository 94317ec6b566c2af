/*
 * Pairs an app-open daily limit with the total spent, both held as Long.
 */
package io.dalberia.socialx.models

import androidx.annotation.Keep

@Keep
data class OpenAppTimeData(val openAppDailyLimit:Long,val openAppTotalSpent:Long)
