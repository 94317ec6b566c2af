/*
 * Builds a two-part rating dialog from a Builder's settings. onCreate fills the star section and
 * the feedback form from the builder's fields, and the rating bar's change listener feeds onRated.
 * show counts its calls in shared preferences to decide whether the dialog appears. Each Builder
 * setter returns the builder, so settings chain before build. The dialog keeps a reference to that
 * builder, so its fields are read only when onCreate runs.
 */
package app.rating

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.SocialXSharePref

/**
 * Asks for a star rating once every [Builder.session] shows. A rating at or above the threshold
 * opens the store page; a lower one asks what to improve. Either way the listener hears the rating.
 */
class RatingDialog private constructor(context: Context, private val builder: Builder) : Dialog(context) {

    /** Told of each rating, with whether it reached the threshold. */
    fun interface RatingListener {
        fun onRatingChanged(rating: Float, thresholdCleared: Boolean)
    }

    /**
     * Colours are held as resource ids and resolved through the dialog's context only when they
     * are set. A null field leaves the layout's own colour.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rating)
        val color = { res: Int -> ContextCompat.getColor(context, res) }
        findViewById<TextView>(R.id.rating_title).apply { text = builder.title; builder.colorPrimary?.let { setTextColor(color(it)) } }
        findViewById<Button>(R.id.rating_negative).apply {
            text = builder.negativeButtonText
            builder.negativeButtonTextColor?.let { setTextColor(color(it)) }
            setOnClickListener { dismiss() }
        }
        findViewById<TextView>(R.id.form_title).text = builder.formTitle
        findViewById<TextView>(R.id.form_input).hint = builder.formHint
        findViewById<Button>(R.id.form_submit).apply {
            text = builder.formSubmitText
            builder.positiveButtonTextColor?.let { setTextColor(color(it)) }
            setOnClickListener { dismiss() }
        }
        findViewById<Button>(R.id.form_cancel).apply { text = builder.formCancelText; setOnClickListener { dismiss() } }
        findViewById<RatingBar>(R.id.rating_bar).apply {
            builder.ratingBarColor?.let { progressTintList = ColorStateList.valueOf(color(it)) }
            // The fromUser flag is ignored, so a rating set from code also goes through onRated.
            setOnRatingBarChangeListener { _, rating, _ -> onRated(rating) }
        }
    }

    private fun onRated(rating: Float) {
        // With the default threshold 4, ratings of 4.0 and 4.5 clear it and open the store, while
        // 3.5 shows the form instead.
        val cleared = rating >= builder.threshold
        builder.listener?.onRatingChanged(rating, cleared)
        if (cleared) {
            // The intent uses playStoreUrl as given. FLAG_ACTIVITY_NEW_TASK lets the launch work
            // even when the dialog's context is not an activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(builder.playStoreUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            dismiss()
        } else {
            // A low rating swaps the star section for the feedback form inside the same dialog.
            // The listener has already been told before the swap.
            findViewById<View>(R.id.rating_part).visibility = View.GONE
            findViewById<View>(R.id.form_part).visibility = View.VISIBLE
        }
    }

    /** Counts this show as a session and shows the dialog only on every [Builder.session]th one. */
    override fun show() {
        // Example with session 3 and a stored count of 0: the first two calls give counts 1 and 2,
        // which are stored and not shown. The third gives 3, which stores 0 and shows the dialog.
        // A session of 1 or less shows on every call and keeps the stored count at 0.
        val count = SocialXSharePref.ratingSessionCount + 1
        SocialXSharePref.ratingSessionCount = if (count >= builder.session) 0 else count
        if (count >= builder.session) super.show()
    }

    class Builder(private val context: Context) {
        /**
         * With no setters called, the dialog shows every time, four stars or more go to the store,
         * and all texts stay blank.
         */
        internal var threshold = 4f
        internal var session = 1
        internal var ratingBarColor: Int? = null
        internal var title = ""
        internal var negativeButtonText = ""
        internal var positiveButtonTextColor: Int? = null
        internal var colorPrimary: Int? = null
        internal var negativeButtonTextColor: Int? = null
        internal var formTitle = ""
        internal var formHint = ""
        internal var formSubmitText = ""
        internal var formCancelText = ""
        internal var playStoreUrl = ""
        internal var listener: RatingListener? = null

        fun threshold(value: Float) = apply { threshold = value }
        fun session(value: Int) = apply { session = value }
        fun ratingBarColor(colorRes: Int) = apply { ratingBarColor = colorRes }
        fun title(value: String) = apply { title = value }
        fun negativeButtonText(value: String) = apply { negativeButtonText = value }
        fun positiveButtonTextColor(colorRes: Int) = apply { positiveButtonTextColor = colorRes }
        fun colorPrimary(colorRes: Int) = apply { colorPrimary = colorRes }
        fun negativeButtonTextColor(colorRes: Int) = apply { negativeButtonTextColor = colorRes }
        fun formTitle(value: String) = apply { formTitle = value }
        fun formHint(value: String) = apply { formHint = value }
        fun formSubmitText(value: String) = apply { formSubmitText = value }
        fun formCancelText(value: String) = apply { formCancelText = value }
        fun playStoreUrl(value: String) = apply { playStoreUrl = value }
        fun onRatingChanged(value: RatingListener) = apply { listener = value }
        fun build() = RatingDialog(context, this)
    }
}
