// Stand-in for Firebase Analytics (not served): events are only logged with Timber.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import timber.log.Timber

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Timber.d("analytics event %s %s", name, params)
    }

    companion object {
        private val shared by lazy { FirebaseAnalytics() }
        @JvmStatic fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
