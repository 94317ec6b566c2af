package links

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/** The Firebase Dynamic Links client. */
object DynamicLinkClient {
    @JvmStatic
    fun get(): FirebaseDynamicLinks = FirebaseDynamicLinks.getInstance()
}
