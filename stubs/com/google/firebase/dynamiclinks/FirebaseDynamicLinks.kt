// Stand-in for Firebase Dynamic Links (the served client needs Google's server to hand over and shorten links):
// the invite link is read from the opening intent's data, and a link is "shortened" to itself, a long dynamic link
// being a working link too.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {
    /** The deep link the app was opened with: a long dynamic link's `link` parameter, else the data itself. */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData> {
        val data = intent.data ?: return Tasks.forResult(null)
        val link = data.takeIf { it.isHierarchical }?.getQueryParameter("link")?.let(Uri::parse) ?: data
        return Tasks.forResult(PendingDynamicLinkData(link))
    }

    fun createDynamicLink() = DynamicLink.Builder()

    companion object {
        private val shared by lazy { FirebaseDynamicLinks() }
        @JvmStatic fun getInstance(): FirebaseDynamicLinks = shared
    }
}

class PendingDynamicLinkData internal constructor(val link: Uri?)

class DynamicLink private constructor() {
    class Builder internal constructor() {
        private var longLink: Uri? = null

        fun setLongLink(longLink: Uri) = apply { this.longLink = longLink }

        fun buildShortDynamicLink(): Task<ShortDynamicLink> {
            val link = longLink ?: return Tasks.forException(IllegalArgumentException("No long link to shorten"))
            return Tasks.forResult(object : ShortDynamicLink { override val shortLink = link })
        }
    }
}

interface ShortDynamicLink {
    val shortLink: Uri?
}
