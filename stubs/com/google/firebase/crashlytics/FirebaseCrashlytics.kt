// Stand-in for Firebase Crashlytics (not served): recorded exceptions are only logged.
package com.google.firebase.crashlytics

import timber.log.Timber

class FirebaseCrashlytics private constructor() {
    fun recordException(throwable: Throwable) {
        Timber.e(throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
