package io.dalberia.socialx.utils

import com.google.firebase.functions.HttpsCallableResult

// Callback that ignores the value it receives
object IgnoreResultFunction : (HttpsCallableResult) -> Unit {
    override fun invoke(value: HttpsCallableResult) {
    }
}
