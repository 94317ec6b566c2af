/*
 * Shows a full-width plain layout with a message and a close image, and logs an open event. The
 * close image is wired to ReferEarnClickListener, which dismisses this dialog and opens the
 * referral screen, so mContext is kept public for it.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.PlainLayoutBinding
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils

class FirstTimeReferralEarnDialog(val mContext: Context) : Dialog(mContext) {

    /**
     * With variant fixed at 1, onCreate sets the gift message text.
     */
    private val variant = 1
    var closeImage: ImageView? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = PlainLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        AppBlockUtils.logAnalyticsEvent(
            "FirstTimeRefferalEarnDialog",
            "FirstTimeRefferalEarnDialogFirstTimeRefferalEarnDialogOpen"
        )

        // Looked up after setContentView; closeImage is dereferenced with !! below and throws if
        // the id is missing, while the text view uses safe calls and only skips the text.
        closeImage = findViewById(R.id.close)
        val textView = findViewById<TextView>(R.id.max_text_view)

        if (variant == 1){
            textView?.text = mContext.getString(R.string.we_have_a_very_special_gift_for_you)
        } else{
            textView?.text = mContext.getString(R.string.do_you_want_to_earn_money_for_free_this_is_your_chance)
        }

        closeImage!!.setOnClickListener(ReferEarnClickListener(this))
    }

}
