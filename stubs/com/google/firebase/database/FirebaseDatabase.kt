// Stand-in for Firebase Realtime Database (not served): plain references by path; the app only builds them.
package com.google.firebase.database

class FirebaseDatabase private constructor() {
    val reference = DatabaseReference("")

    companion object {
        private val shared by lazy { FirebaseDatabase() }
        @JvmStatic fun getInstance(): FirebaseDatabase = shared
    }
}

class DatabaseReference internal constructor(private val path: String) {
    fun child(pathString: String) = DatabaseReference(if (path.isEmpty()) pathString else "$path/$pathString")
}
