/*
 * Reacts to the result of resolving a pending dynamic link, and only when no Firebase user is
 * signed in and the link carries an invitedby parameter. In that case it splits the parameter into
 * referrer id, name and token and stores them as REFERRER_ID, FIREBASE_REFERRER_NAME and
 * FIREBASE_REFERRER_TOKEN. It then hides the activity's action button and launches
 * InitLinkCoroutine, which shows the sign-in button. A null link, a link without the parameter and
 * a signed-in user change nothing.
 */
package app.listeners

import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import io.dalberia.socialx.activities.IntroLimitPermissionActivity
import io.dalberia.socialx.utils.SocialXSharePref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class DynamicLinkHandler(private val activity: IntroLimitPermissionActivity) : Function1<PendingDynamicLinkData?, Unit> {

    override fun invoke(linkData: PendingDynamicLinkData?) {
        val deepLink = linkData?.link

        if (FirebaseAuth.getInstance().currentUser == null) {
            // getBooleanQueryParameter is false for an absent parameter and for the values false
            // or 0, and true for anything else, so an id string counts as true; a null link makes
            // this null.
            val hasInviter = deepLink?.getBooleanQueryParameter("invitedby", false)
            if (deepLink != null && hasInviter == true) {
                // Parameter layout: <referrerId>----<name>____<token>. A name or token whose
                // separator is missing is empty; without "----" the id is the whole parameter.
                val invitedByStr = deepLink.getQueryParameter("invitedby")
                val referrerId = invitedByStr?.substringBefore("----")
                val name = invitedByStr?.substringAfter("----", "")?.substringBefore("____")
                val token = invitedByStr?.substringAfter("____", "")

                SocialXSharePref.REFERRER_ID = referrerId!!
                SocialXSharePref.FIREBASE_REFERRER_TOKEN = token!!
                SocialXSharePref.FIREBASE_REFERRER_NAME = name!!

                activity.binding.actionButton.visibility = View.GONE

                // The coroutine starts off the main thread, and InitLinkCoroutine switches to Main
                // itself before it touches views.
                GlobalScope.launch {
                    InitLinkCoroutine(activity).run()
                }

                Timber.d(" ==-==>> Dynamic link initiated and saved  ${SocialXSharePref.REFERRER_ID}")
            }
        }
    }
}
