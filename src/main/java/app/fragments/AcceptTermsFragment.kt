/*
 * Shows a checkbox screen from CheckBoxAnimationBinding: onCreateView inflates it, onViewCreated
 * logs a visit and wires the checkbox and two text views to listeners, and onPause and onResume
 * pause and resume the animation view with the fragment.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.CheckBoxAnimationBinding
import app.dialogs.ResetLimitOrTermsClickListener
import app.listeners.InviteOrPolicyClickListener
import io.dalberia.socialx.utils.AppBlockUtils

class AcceptTermsFragment : Fragment() {

    lateinit var bindings: CheckBoxAnimationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // bindings is lateinit, so the lifecycle methods below depend on this running first;
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        bindings = CheckBoxAnimationBinding.inflate(inflater, container, false)
        return bindings.root
    }

    override fun onPause() {
        super.onPause()
        bindings.animationView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        bindings.animationView.resumeAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppBlockUtils.logAnalyticsEvent(AcceptTermsFragment::class.java.simpleName, "visitAcceptTermsFragment")

        bindings.checkBox.setOnCheckedChangeListener(AcceptTermsCheckedListener())
        bindings.valueView.setOnClickListener(ResetLimitOrTermsClickListener(this, 1))
        bindings.labelView.setOnClickListener(InviteOrPolicyClickListener(this, 2))
    }
}
