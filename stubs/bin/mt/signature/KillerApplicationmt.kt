// Stand-in for bin.mt.signature.KillerApplicationmt, a class that APK re-signing tools inject; it is no part of the
// app and isn't served. show() neither checks nor alters any signature: it does nothing.
package bin.mt.signature

import android.app.Activity

object KillerApplicationmt {
    @JvmStatic
    fun show(activity: Activity) {
    }
}
