package app.fragments

import android.widget.CompoundButton
import io.dalberia.socialx.utils.SocialXSharePref

/** The terms checkbox on the wizard's first page: ticking it approves the terms, unticking withdraws them. */
class AcceptTermsCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        SocialXSharePref.isTermsApprove = isChecked
    }
}
