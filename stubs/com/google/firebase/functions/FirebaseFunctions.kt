// Stand-in for Firebase Functions (not served): there is no server, so every callable completes with a
// FirebaseFunctionsException saying so.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseFunctions private constructor() {
    fun getHttpsCallable(name: String) = HttpsCallableReference(name)

    companion object {
        private val shared by lazy { FirebaseFunctions() }
        @JvmStatic fun getInstance(): FirebaseFunctions = shared
    }
}

class HttpsCallableReference internal constructor(private val name: String) {
    fun call(data: Any?): Task<HttpsCallableResult> =
        Tasks.forException(FirebaseFunctionsException("No Cloud Functions server to run \"$name\""))
}

class HttpsCallableResult internal constructor(val data: Any?)

class FirebaseFunctionsException internal constructor(message: String) : FirebaseException(message)
