// Stand-in for Firebase Auth (not served; a sign-in service): a plain in-process auth. A user exists only after
// the app's own sign-in flow called signInWithCredential; it takes the id, email and name that a Google id token
// (a JWT) carries. Nothing is checked against a server.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.util.UUID

class FirebaseAuth private constructor() {
    @Volatile var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val claims = runCatching {
            JSONObject(String(Base64.decode(credential.idToken!!.split('.')[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
        }.getOrNull()
        val subject = claims?.optString("sub")?.ifEmpty { null } ?: credential.idToken ?: credential.accessToken.orEmpty()
        val uid = UUID.nameUUIDFromBytes("${credential.provider}:$subject".toByteArray()).toString().replace("-", "").take(28)
        val user = FirebaseUser(uid, claims?.optString("email")?.ifEmpty { null }, claims?.optString("name")?.ifEmpty { null })
        currentUser = user
        return Tasks.forResult(object : AuthResult { override val user = user })
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val shared by lazy { FirebaseAuth() }
        @JvmStatic fun getInstance(): FirebaseAuth = shared
    }
}

class FirebaseUser internal constructor(val uid: String, val email: String?, val displayName: String?)

interface AuthResult {
    val user: FirebaseUser?
}

open class AuthCredential internal constructor(internal val provider: String, internal val idToken: String?, internal val accessToken: String?)

class GoogleAuthProvider private constructor() {
    companion object {
        @JvmStatic fun getCredential(idToken: String?, accessToken: String?) = AuthCredential("google.com", idToken, accessToken)
    }
}
