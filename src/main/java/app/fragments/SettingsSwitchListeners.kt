package app.fragments

import android.content.Intent
import android.widget.CompoundButton
import io.dalberia.socialx.activities.PremiumFlotingActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

/** The block-social-media switch saves its state; without premium it goes back off and the premium screen opens. */
class BlockSocialMediaCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked && !SocialXSharePref.subStatus && !SocialXSharePref.FREE_PREMIUM) {
            AppBlockUtils.setSwitchCheckedSilently(button, this, false)
            button.context.startActivity(Intent(button.context, PremiumFlotingActivity::class.java))
            return
        }
        SocialXSharePref.BLOCK_SOCIAL_MEDIA = isChecked
    }
}

/** The night-mode switch saves its state. */
class NightModeCheckedListener(private val fragment: FocusPreferenceFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        SocialXSharePref.isNightModeOn = isChecked
        fragment.updateNightModeText()
    }
}
