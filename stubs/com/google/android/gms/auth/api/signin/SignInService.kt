// Stand-in for Google's sign-in service (the account chooser of Google Play services, which the real client's
// sign-in intent opens and which cannot run under Robolectric): answers a sign-in request for the account a person
// picks with the result intent the service hands back, an account whose ID token is a JWT carrying the account's
// id, email and name. No Google server signs it.
package com.google.android.gms.auth.api.signin

import android.content.Intent
import android.util.Base64
import com.google.android.gms.common.api.Status
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.TimeUnit

object SignInService {
    /** The result intent of a sign-in with the account [email] named [displayName]. */
    @JvmStatic
    fun answer(email: String, displayName: String): Intent {
        val id = UUID.nameUUIDFromBytes(email.lowercase().toByteArray()).mostSignificantBits.toULong().toString()
        val expires = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 3600
        val claims = JSONObject().put("sub", id).put("email", email).put("name", displayName).put("exp", expires)
        val idToken = listOf(JSONObject().put("alg", "none"), claims).joinToString(".", postfix = ".") {
            Base64.encodeToString(it.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        }
        val account = GoogleSignInAccount.zaa(id, idToken, email, displayName, null, null, null, expires, email, emptySet<com.google.android.gms.common.api.Scope>())
        return Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
    }
}
