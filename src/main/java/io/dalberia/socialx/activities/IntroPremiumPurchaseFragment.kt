/*
 * The fragment shows the intro premium offer, wires its buttons to click listeners and starts the
 * purchase of the annual subscription package. The hosting activity must implement
 * IntroPurchaseListener: onAttach enforces this, and onViewCreated calls onSubscribed when the
 * stored subscription flag is already set. startPurchaseFlow swaps the first detail view for the
 * progress bar, then takes one of two paths. With a signed-in Firebase user it fetches offerings
 * and logs that uid into PurchaseHelper before buying. With no user it restores the view and opens
 * SignInActivity. Each failure path that this file handles puts the progress bar and detail view
 * back as they were.
 */
package io.dalberia.socialx.activities

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.listeners.FeaturesNextClickListener
import app.listeners.InfoDialogClickListener
import app.listeners.MoreInfoClickListener
import app.listeners.PaidOrDismissClickListener
import app.listeners.PurchaseCallback
import callbacks.PurchaseResultCallback
import app.listeners.TryForFreeClickListener
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import app.databinding.ProgressDetailBinding
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import purchase.OfferingsErrorHandler
import purchase.OfferingsSuccessHandler
import app.purchase.PurchaseAfterLoginCallback
import app.purchase.PurchaseHelper
import io.dalberia.socialx.SocialXApplication
import android.widget.Toast

class IntroPremiumPurchaseFragment : Fragment() {

    /**
     * Public so LoginResultHandler can toggle the progress bar and detail view; it is set in
     * onCreateView, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var bindings: ProgressDetailBinding
    private lateinit var listener: IntroPurchaseListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement IntroPurchaseListener fails here, at attach time,
            // with the host named in the rethrown exception.
            listener = context as IntroPurchaseListener
        } catch (_: ClassCastException) {
            throw ClassCastException("$context must implement onViewSelected")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindings = ProgressDetailBinding.inflate(inflater, container, false)
        return bindings.root
    }

    override fun onStart() {
        super.onStart()

        val animatorSet = AnimatorSet()
        // Each view gets its own animator loaded from the same alpha resource, because one
        // animator drives only one target.
        val viewAnimator = AnimatorInflater.loadAnimator(requireContext(), R.animator.alpha)
            .apply { setTarget(bindings.animatedView) }
        viewAnimator.start()


        val includeAnimator = AnimatorInflater.loadAnimator(requireContext(), R.animator.alpha)
            .apply { setTarget(bindings.statusInclude.root) }
        includeAnimator.start()

        animatorSet.play(viewAnimator).with(includeAnimator)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FirebaseAuth.getInstance()
        AppBlockUtils.logAnalyticsEvent(
            "IntroPremiumPurchaseActivity",
            "IntroPremiumPurchaseActivity_open"
        )

        bindings.detailView1.setOnClickListener(TryForFreeClickListener(this))

        bindings.titleView?.setOnClickListener(PaidOrDismissClickListener(this, 0))

        bindings.detailView2?.setOnClickListener(InfoDialogClickListener(this, 0))

        bindings.statusInclude.titleView?.setOnClickListener(MoreInfoClickListener(0, this))

        bindings.detailView3?.setOnClickListener(FeaturesNextClickListener(0, this))


        // The host hears about an existing subscription before any offerings are fetched.
        if (SocialXSharePref.subStatus)
            listener.onSubscribed()

        // One PurchaseCallback is handed to both handlers, so the error and success outcomes of
        // the offerings fetch reach the same object.
        with(PurchaseCallback(this)) {
            Purchases.sharedInstance.getOfferingsWith(
                OfferingsErrorHandler(this),
                OfferingsSuccessHandler(this)
            )
        }
    }

    /**
     * Needs the view to exist, because it reads bindings right away.
     */
    fun startPurchaseFlow() {
        bindings.progressBar.visibility = View.VISIBLE
        bindings.detailView1.visibility = View.GONE
        val firebaseUser = AppBlockUtils.getFirebaseUser()
        // Local helper, so the null-or-empty check on the uid reads as a single call.
        fun String?.isNotNullOrEmpty(): Boolean {
            return !this.isNullOrEmpty()
        }

        // A null user, a null uid or an empty uid all take the sign-in branch below.
        if (firebaseUser?.uid.isNotNullOrEmpty()) {
            // The same lambda is wrapped by both the error and the success handler, so it has to
            // cope with a null offerings value; null and a missing annual package both end in the
            // else branch.
            val offeringsLookupHandler: (Offerings?) -> Unit = lookup@{ offerings ->
                // the annual package of the "default" offering is the one bought here
                val annualPackage = offerings?.get("default")?.availablePackages
                    ?.firstOrNull { it.packageType == PackageType.ANNUAL }
                if (annualPackage != null) {
                    val loginResultHandler = LoginResultHandler(this)
                    // The uid is read again at lookup time and becomes an empty string if no user
                    // is signed in by then.
                    val uid = AppBlockUtils.getFirebaseUser()?.uid ?: ""
                    // A fragment detached while the offerings loaded (the user left) buys nothing.
                    val activity = activity ?: return@lookup
                    val purchaseResultCallback = PurchaseResultCallback(this, annualPackage, loginResultHandler)
                    // The store login runs first; PurchaseAfterLoginCallback then carries the host
                    // activity and the chosen package into the purchase, and its result goes
                    // through purchaseResultCallback to loginResultHandler.
                    PurchaseHelper.loginUser(
                        uid,
                        PurchaseAfterLoginCallback(activity, purchaseResultCallback, annualPackage)
                    )
                } else {
                    bindings.progressBar.visibility = View.GONE
                    bindings.detailView1.visibility = View.VISIBLE
                    // Falls back to the application context when the fragment is no longer
                    // attached, so the toast can still be shown.
                    Toast.makeText(context ?: SocialXApplication.getAppContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
            Purchases.sharedInstance.getOfferingsWith(
                OfferingsErrorHandler(offeringsLookupHandler),
                OfferingsSuccessHandler(offeringsLookupHandler)
            )
        } else {
            // Clears the intro purchase flag, because no purchase can happen without a signed-in
            // user.
            SocialXSharePref.INTRO_PURCHASE_FLOW_COMPLETE = false
            bindings.progressBar.visibility = View.GONE
            bindings.detailView1.visibility = View.VISIBLE
            Toast.makeText(context ?: SocialXApplication.getAppContext(), R.string.for_any_purchase_you_need_to_tap_on_sign_in, Toast.LENGTH_SHORT).show()
            startActivity(
                Intent(
                    activity, SignInActivity::class.java
                )
            )
        }
    }

    /**
     * Implemented by the hosting activity, which is checked in onAttach, to hear about the
     * subscription state from this fragment.
     */
    interface IntroPurchaseListener {
        fun onSubscribed()
        fun onPurchaseCancelled()
    }

}
