// Stand-in for Firebase Functions (not served): there is no server, so every callable completes with a
// FirebaseFunctionsException saying so; the calls it took (name and data) are kept in `calls`, as a server's log.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseFunctions private constructor() {
    val calls: MutableList<Pair<String, Any?>> = java.util.Collections.synchronizedList(ArrayList())

    fun getHttpsCallable(name: String) = HttpsCallableReference(this, name)

    companion object {
        private val shared by lazy { FirebaseFunctions() }
        @JvmStatic fun getInstance(): FirebaseFunctions = shared
    }
}

class HttpsCallableReference internal constructor(private val functions: FirebaseFunctions, private val name: String) {
    fun call(data: Any?): Task<HttpsCallableResult> {
        functions.calls.add(name to data)
        return Tasks.forException(FirebaseFunctionsException("No Cloud Functions server to run \"$name\""))
    }
}

class HttpsCallableResult internal constructor(val data: Any?)

class FirebaseFunctionsException internal constructor(message: String) : FirebaseException(message)
