/*
 * Signs the user in with Google and exchanges the Google ID token for a Firebase credential. After
 * sign-in it stores the uid, reads the user's Firestore document and moves on to
 * IntroLimitPermissionActivity. In onStart, a user who is already signed in skips the screen
 * entirely. The skip button opens a disclaimer dialog that cannot be dismissed and leads to the
 * same permission activity. The Google result returns in onActivityResult, keyed by RC_SIGN_IN,
 * and completion of the Firebase step is handled by SignInCompleteListener.
 */
package io.dalberia.socialx.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.setPadding
import app.listeners.SignInClickListener
import app.listeners.SignInCompleteListener
import app.listeners.UserDocumentHandler
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import app.databinding.PhotoBinding
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import app.tasks.FailureLogger
import timber.log.Timber

class SignInActivity : AppCompatActivity() {

    private lateinit var binding: PhotoBinding

    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var auth: FirebaseAuth
    /**
     * Request code that ties the Google sign-in launch to its result in onActivityResult.
     */
    val RC_SIGN_IN = 1434

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All setup, including the content view, the sign-in client and the click listeners,
        // happens only inside this check.
        if (window != null) {
            val v = window.decorView
            // Lets the content extend behind the status bar.
            v.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Full width with wrapping height gives the window a dialog-like size.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            binding = PhotoBinding.inflate(layoutInflater)
            binding.apply {
                setContentView(root)
                // Requesting the ID token with the web client ID is what makes account.idToken
                // available later for the Firebase credential.
                val googleSignInOptions =
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestProfile()
                        .requestEmail()
                        .build()
                googleSignInClient = GoogleSignIn.getClient(this@SignInActivity, googleSignInOptions)
                auth = FirebaseAuth.getInstance()
                AppBlockUtils.logAnalyticsEvent(
                    "SignInActivity",
                    "SignInActivityOpen"
                )
                supportActionBar?.hide()
                // Touching outside the window does not close the screen.
                setFinishOnTouchOutside(false)

                // Qualified with the activity because inside binding.apply an unqualified binding
                // would not refer to this activity's property.
                this@SignInActivity.binding.signInSkipButton.setOnClickListener {
                    val disclaimerTextView = MaterialTextView(this@SignInActivity)
                    disclaimerTextView.text =
                        "Important \n We Are an Open Source, Lightweight, and Light Color-themed, Instagram-Wrapped Android App.\n\nWe recommend that you read the following: [ But Not Limited To ] So that You Can Improve How You Use Instagram and Make the Most of Your Usage Data.\n\n1) ) Sign in ID God Mode and Login with Google ID\n\n2) ) Allow it to Draw Over the Other Apps\n\nAnd\n\n3) ) Allow Access to all Usage Data\n\n"
                    disclaimerTextView.setTextColor(Color.WHITE)
                    disclaimerTextView.setPadding(30)
                    // The dialog cannot be cancelled, so its positive button is the only way out.
                    MaterialAlertDialogBuilder(this@SignInActivity, R.style.AlertDialogTheme)
                        .setCancelable(false)
                        .setBackground(
                            ColorDrawable(
                                resources.getColor(
                                    R.color.color_background_card,
                                    theme
                                )
                            )
                        )
                        .setTitle("Disclaimer")
                        .setView(disclaimerTextView)
                        .setPositiveButton("LETS GO") { dialog, which ->
                            startActivity(
                                Intent(
                                    this@SignInActivity,
                                    IntroLimitPermissionActivity::class.java
                                )
                            )
                            // Finishing removes the sign-in screen from the back stack.
                            finish()
                        }
                        .create()
                        .show()
                }

                findViewById<SignInButton>(R.id.sign_in_button).apply {
                    setSize(SignInButton.SIZE_STANDARD)
                    // The click listener gets this activity and starts the Google sign-in.
                    setOnClickListener(SignInClickListener(this@SignInActivity, 0))
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val firebaseUser = AppBlockUtils.getFirebaseUser()
        if (firebaseUser != null) {
            // onSignedIn already opens the next activity in a cleared task; finish also closes
            // this instance.
            onSignedIn(firebaseUser)
            finish()
        }
    }

    private fun signIn() {
        val signInIntent: Intent = googleSignInClient.signInIntent
        // The result returns to onActivityResult with RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            // Pulls the signed-in account out of the result intent; a failed sign-in surfaces as
            // an ApiException from getResult.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)!!
                Timber.d("firebaseAuthWithGoogle:%s", account.id)

                // The second argument is the access token, which Firebase does not need when an ID
                // token is given.
                val credential = GoogleAuthProvider.getCredential(account.idToken!!, null)
                // The listener is tied to this activity, so it is dropped if the activity stops.
                // On failure the activity stays open and only FailureLogger runs.
                auth.signInWithCredential(credential)
                    .addOnCompleteListener(this, SignInCompleteListener(this))
                    .addOnFailureListener(FailureLogger())

            } catch (e: ApiException) {
                // Google Sign In failed, update UI appropriately
                Timber.d("Google sign in failed ${e.message}")
                Toast.makeText(this, "Sign in failed", Toast.LENGTH_SHORT).show()
                // A failed Google sign-in closes the screen after the toast.
                finish()
            }
        }
    }

    fun onSignedIn(user: FirebaseUser?) {
        // A null user does nothing, so no navigation happens.
        user ?: return
        Timber.d("==-==>> account isnt empty")
        // The uid is stored in preferences first and then read back, so the Firestore path below
        // uses the stored value.
        SocialXSharePref.RECIPIENT_ID = user.uid
        AppBlockUtils.fetchFirebaseToken()


        val recipientId = SocialXSharePref.RECIPIENT_ID

        // Reads the document at UserInfo/<uid>; on success UserDocumentHandler gets this activity,
        // the id and the user.
        firestore.document("UserInfo/$recipientId").get()
            .addOnSuccessListener(UserDocumentHandler(this, recipientId, user)::invoke)
            .addOnFailureListener(FailureLogger())

        // Navigation starts right away and does not wait for the Firestore read.
        SocialXApplication.getAppContext().apply {
            startActivity(Intent(this, IntroLimitPermissionActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }

    companion object {
        const val NO_FLAG = 0
    }

    /**
     * Initialized when the activity is constructed, before onCreate runs.
     */
    val firestore = FirebaseFirestore.getInstance()
}
