/*
 * Handles three kinds of click by mode, casting owner to the type each mode needs; a mismatch
 * throws ClassCastException. Mode 0 builds a referral invite for a ReferEarnActivity. It checks
 * the referral limit and the signed-in user, assembles a long dynamic link from bundles, asks
 * Firebase Dynamic Links to shorten it, and hands the result to ShareLinkCompleteListener, which
 * shares it. Mode 1 dismisses an InfoDialog, and any other mode opens the privacy policy in
 * WebViewActivity from an AcceptTermsFragment.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.dialogs.InfoDialog
import app.fragments.AcceptTermsFragment
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.ReferEarnActivity
import io.dalberia.socialx.activities.WebViewActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import android.widget.Toast
import timber.log.Timber

class InviteOrPolicyClickListener(val owner: View.OnCreateContextMenuListener, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val activity = owner as ReferEarnActivity
                Timber.d("==-==>> invite clicked")

                // ReferralSnapshotListener sets referralCount from the stored referral list. At 12
                // or more only the toast appears: no analytics event, link or share follows.
                if (activity.referralCount >= 12) {
                    Toast.makeText(activity, R.string.error_code_reach_max_referral, Toast.LENGTH_SHORT).show()
                    return
                }

                val activityClassName: String = ReferEarnActivity::class.java.name
                AppBlockUtils.logAnalyticsEvent(
                        activityClassName,
                        "ReferEarnActivityInviteButtonClick"
                )
                val firebaseUser = AppBlockUtils.getFirebaseUser()
                // With no signed-in user the flow stops here; the later !! calls to
                // getFirebaseUser() depend on it still returning a user.
                if (firebaseUser == null) {
                    Toast.makeText(activity, R.string.user_not_found, Toast.LENGTH_SHORT).show()
                    return
                }
                val userID = AppBlockUtils.getFirebaseUser()!!.uid

                Timber.d("createLink: getUid==>> %s", AppBlockUtils.getFirebaseUser()!!.uid)
                Timber.d("createLink: getDisplayName==>> %s", AppBlockUtils.getFirebaseUser()!!.displayName)
                Timber.d("createLink: getEmail==>> %s", AppBlockUtils.getFirebaseUser()!!.email)

                //creating invite link
                    var payloadLink = "https://www.referrals.example/?invitedby=" +
                            userID + "----" +
                            AppBlockUtils.getFirebaseUser()!!.displayName + "____" +
                            SocialXSharePref.FIREBASE_RECIPIENT_TOKEN

                // Long dynamic link: link, domain prefix, social meta tags and android package
                val linkParameters = Bundle()
                // The payload joins uid, display name and the stored recipient token with ---- and
                // ____. For example, uid abc and name Ann give invitedby=abc----Ann____ followed
                // by the token, and a null display name appears as the text null.
                linkParameters.putParcelable("link", Uri.parse(payloadLink))
                // The domain key is added only when the prefix matches one of the two host
                // patterns, while domainUriPrefix is always set.
                val isLegacyDomain = "https://invite.example"
                        .matches(Regex("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl\$"))
                val builderData = Bundle()
                builderData.putBundle("parameters", linkParameters)
                if (isLegacyDomain
                        || "https://invite.example".matches(Regex("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link\$"))) {
                    builderData.putString("domain", "https://invite.example".replace("https://", ""))
                }
                builderData.putString("domainUriPrefix", "https://invite.example")
                val socialMetaTags = Bundle()
                // These keys are merged into linkParameters, which is where the long link's query
                // parameters are read from.
                socialMetaTags.putString("st", activity.getString(R.string.app_name))
                socialMetaTags.putString("sd", activity.getString(R.string.referral_link_description))
                socialMetaTags.putParcelable("si",
                        Uri.parse("https://storage.googleapis.com/example-bucket/app/app_logo.png"))
                linkParameters.putAll(socialMetaTags)
                val androidParameters = Bundle()
                androidParameters.putString("apn", activity.packageName)
                linkParameters.putAll(androidParameters)
                // When builderData holds no ready dynamicLink, the link is built from the prefix
                // and parameters.
                var longLink: Uri? = builderData.getParcelable<Uri>("dynamicLink")
                if (longLink == null) {
                    // Build the long link from the domain prefix and the query parameters
                    val uriBuilder = Uri.Builder()
                    val prefix = builderData.getString("domainUriPrefix")
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(prefix)
                    val prefixUri = Uri.parse(prefix)
                    uriBuilder.scheme(prefixUri.scheme)
                    uriBuilder.authority(prefixUri.authority)
                    uriBuilder.path(prefixUri.path)
                    val query: BaseBundle? = builderData.getBundle("parameters")
                    if (query != null) {
                        // Every non-null value becomes a query parameter through toString(), so
                        // the payload Uri is appended as text, and appendQueryParameter
                        // percent-encodes it.
                        for (key in query.keySet()) {
                            val parameter = query.get(key)
                            if (parameter != null) {
                                uriBuilder.appendQueryParameter(key, parameter.toString())
                            }
                        }
                    }
                    longLink = uriBuilder.build()
                }

                // Shorten the long link
                val shortLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink()
                shortLinkBuilder.setLongLink(longLink)
                // Because the activity is passed, the callback is removed if the activity stops
                // before shortening finishes.
                shortLinkBuilder.buildShortDynamicLink().addOnCompleteListener(
                        activity,
                        ShareLinkCompleteListener(activity)
                )
            }
            1 -> {
                val dialog: Dialog = owner as InfoDialog
                dialog.dismiss()
            }
            else -> {
                val fragment: Fragment = owner as AcceptTermsFragment
                AppBlockUtils.logAnalyticsEvent(AcceptTermsFragment::class.java.name, "showPolicy")
                // requireContext() throws if the fragment is not attached when clicked.
                val intent = Intent(fragment.requireContext(), WebViewActivity::class.java)
                intent.putExtra("web", "https://policy.example/privacy-policy/")
                fragment.startActivity(intent)
            }
        }
    }
}
