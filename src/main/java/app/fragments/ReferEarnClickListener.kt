/*
 * Opens the refer-and-earn screen for signed-in users. A null or empty user id sends the user to
 * sign-in instead, and the early return keeps the refer screen from also opening.
 */
package app.fragments

import android.content.Intent
import android.view.View
import io.dalberia.socialx.activities.ReferEarnActivity
import io.dalberia.socialx.activities.SignInActivity
import io.dalberia.socialx.utils.AppBlockUtils

class ReferEarnClickListener(
    private val fragment: PremiumFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val firebaseAuth = AppBlockUtils.getFirebaseUser()
        if (firebaseAuth?.uid
            .isNullOrEmpty()
        ) {
            fragment.startActivity(Intent(fragment.activity, SignInActivity::class.java))
            return
        }
        fragment.startActivity(Intent(fragment.activity, ReferEarnActivity::class.java))
    }
}
