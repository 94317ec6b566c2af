package app.callbacks

import app.rating.RatingDialog
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

/** A rating given in the prompt counts as feedback, so the prompt is not built again. */
class RatingCallback : RatingDialog.RatingListener {
    override fun onRatingChanged(rating: Float, thresholdCleared: Boolean) {
        AppBlockUtils.logCustomEvent("rating", rating.toString())
        SocialXSharePref.FEEDBACK_GIVEN = true
    }
}
