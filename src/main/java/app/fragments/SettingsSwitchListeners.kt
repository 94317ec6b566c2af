package app.fragments

import android.widget.CompoundButton
import io.dalberia.socialx.utils.SocialXSharePref

/** The block-social-media switch saves its state. */
class BlockSocialMediaCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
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
