// Stand-in for Firebase Crashlytics (not served): recorded exceptions are only logged with Timber.
package com.google.firebase.crashlytics

import timber.log.Timber

class FirebaseCrashlytics private constructor() {
    fun recordException(throwable: Throwable) {
        Timber.e(throwable)
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }
        @JvmStatic fun getInstance(): FirebaseCrashlytics = shared
    }
}
