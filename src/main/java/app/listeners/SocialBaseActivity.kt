/*
 * A base activity that keeps two nullable references to itself, both set to this in onCreate and
 * null before it runs.
 */
package app.listeners

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class SocialBaseActivity : AppCompatActivity() {

    var activityInstance: SocialBaseActivity? = null
    var activityInstanceCopy: SocialBaseActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityInstance = this
        activityInstanceCopy = this
    }
}
