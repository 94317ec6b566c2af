/*
 * Receives the result of shortening a referral link and shares it from a ReferEarnActivity. On
 * success it builds a plain-text message and an HTML message around the short link. It opens a
 * SENDTO intent when some app can handle it, then always opens a chooser for a plain-text SEND
 * intent. Failures are only logged, and get() forwards to target as a Supplier.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.ReferEarnActivity
import io.dalberia.socialx.utils.AppBlockUtils
import android.widget.Toast
import timber.log.Timber
import java.util.function.Supplier

/**
 * target is cast to ReferEarnActivity in onComplete and to Supplier in get, so an instance can serve
 * only one of these roles.
 */
class ShareLinkCompleteListener(val target: Any?) : OnCompleteListener<ShortDynamicLink>, Supplier<Any?> {

    override fun get(): Any? {
        return (target as Supplier<*>).get()
    }

    override fun onComplete(task: Task<ShortDynamicLink>) {
        val activity = target as ReferEarnActivity

        if (task.isSuccessful) {
            // shortLink may be null, and then both concatenation and %s insert the text null into
            // the messages.
            val shortLink: Uri? = task.result!!.shortLink
            // Short link created
            val dynamicLink: ShortDynamicLink = task.result!!
            Timber.d("onComplete: shortLink==>>%s", shortLink.toString())

            val user = AppBlockUtils.getFirebaseUser()
            if (user == null) {
                Toast.makeText(activity, R.string.user_not_found, Toast.LENGTH_SHORT).show()
                return
            }

            // trimIndent removes common leading indentation and any blank first and last lines
            // from the joined text.
            val message =
                (activity.getString(R.string.referral_text) + " " + shortLink).trimIndent()
            val htmlMessage = String.format(
                    "<p>Let\'s play MyExampleGame together! Use my " +
                            "<a href=\"%s\">referrer link</a>" + "!</p>",
                    shortLink
            )
            var intent = Intent(Intent.ACTION_SENDTO)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.putExtra(Intent.EXTRA_HTML_TEXT, htmlMessage)

            // resolveActivity returns null when no installed app handles SENDTO, and startActivity
            // would then throw ActivityNotFoundException.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }

            intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, message)
            activity.startActivity(
                    Intent.createChooser(
                            intent,
                            activity.getString(R.string.send_referral)
                    )
            )
        } else {
            Timber.d("onComplete: ==>>${task.exception.toString()}")
        }
    }
}
