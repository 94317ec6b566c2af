package io.dalberia.socialx.utils

import result.ResultValue

// Callback that ignores the value it receives
object IgnoreResultFunction : (ResultValue) -> Unit {
    override fun invoke(value: ResultValue) {
    }
}
