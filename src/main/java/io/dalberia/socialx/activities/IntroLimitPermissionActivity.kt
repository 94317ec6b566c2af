/*
 * Runs a five-page onboarding pager (terms, premium, permissions, usage, time limit) and picks the
 * page to show from stored preference flags, granted permissions and today's usage. onCreate first
 * waits for the purchase state, then its local storeLoaded builds the pager and calls
 * showCurrentStep. A signed-in user triggers a RevenueCat restore when IS_REVENUECAT_PURCHASE_SYNC
 * is false, or else an in-app purchase query; with no user it goes on directly. Google sign-in
 * results come back through onActivityResult, are exchanged for a Firebase credential, and lead to
 * onSignInResult, which stores the user id, reads the UserInfo and Referrals documents and moves
 * the pager. onSubscribed and onPurchaseCancelled both set INTRO_PURCHASE_FLOW_COMPLETE and move
 * to page 2.
 */
package io.dalberia.socialx.activities

import app.adapters.TabPagerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.restorePurchasesWith
import app.databinding.PagerProgressBinding
import app.fragments.AcceptTermsFragment
import app.fragments.TimeLimitFragment
import app.fragments.UsageDetailsFragment
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.listeners.DynamicLinkHandler
import app.listeners.IntroLimitOrDatePickerClickListener
import io.dalberia.socialx.utils.SuccessListenerWrapper
import app.listeners.ReferralRecorder
import app.listeners.ReferralRewardNotifier
import app.listeners.IntroSignInCompleteListener
import app.listeners.SocialBaseActivity
import app.listeners.UserInfoSaver
import permissions.PermissionFragment
import app.purchase.ActionLambda
import purchase.LoginRequest
import app.purchase.PurchaseHelper
import purchase.PurchaseSyncCallback
import purchase.RestoreCallback
import android.widget.Toast
import timber.log.Timber

/**
 * Page indexes used throughout run 0 to 4 in the order storeLoaded adds the fragments: terms,
 * premium purchase, permissions, usage details, time limit.
 */
class IntroLimitPermissionActivity : SocialBaseActivity(), IntroPremiumPurchaseFragment.IntroPurchaseListener {
    companion object {
        /**
         * Index of the first page. It seeds the dots indicator and the action button's click
         * listener; 0 is the terms page.
         */
        const val initialPage: Int = 0
        /**
         * Request code compared in onActivityResult. Only results sent with code 0 are treated as
         * purchase outcomes.
         */
        const val RC_PREMIUM = 0
    }

    lateinit var binding: PagerProgressBinding
    var signInButton: SignInButton? = null
    internal lateinit var auth: FirebaseAuth
    /**
     * Stays null until storeLoaded builds it, and stays null for good when storeLoaded exits early
     * to the main activity.
     */
    private var introPagerAdapter: TabPagerAdapter? = null
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * Keeps the dots in step with the visible page. The count 5 passed below must match the number
     * of fragments added in storeLoaded.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageSelected(position: Int) {
            AppBlockUtils.updateDotsIndicator(
                binding.layoutDots, position, 5, activityInstance!!
            )
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }

    /**
     * Both accessibility and usage-stats access are required, so missing either one counts as not
     * having all permissions.
     */
    private fun hasAllPermissions(): Boolean {
        return AppBlockUtils.isAccessibilityServiceEnabled(this) && AppBlockUtils.hasUsageStatsPermission(this)
    }

    /**
     * Despite the name, index 2 is the PermissionFragment page. rootLayout is hidden here, and
     * only the usage step in showCurrentStep makes it visible again.
     */
    fun showPurchaseScreen() {
        binding.rootLayout.visibility = View.GONE
        binding.viewPager.currentItem = 2
        binding.actionButton.visibility = View.VISIBLE
        binding.actionButton.text = getString(R.string.btn_continue)
    }

    /**
     * The checks run in order and the first unmet one wins. For example, with terms approved, no
     * subscription and the purchase flow not complete, the pager shows page 1 and hides the action
     * button. If every check passes, the user goes straight to the main activity.
     */
    private fun showCurrentStep() {
        binding.actionButton.visibility = View.VISIBLE
        if (!SocialXSharePref.isTermsApprove) {
            binding.viewPager.currentItem = 0
            binding.actionButton.text = getString(R.string.btn_continue)
        } else if (!SocialXSharePref.subStatus && !SocialXSharePref.INTRO_PURCHASE_FLOW_COMPLETE) {
            binding.viewPager.currentItem = 1
            binding.actionButton.visibility = View.INVISIBLE
        } else if (hasAllPermissions().not() && AppBlockUtils.isRecentlyChecked.not()) {
            Timber.d("==>test ${hasAllPermissions().not() && AppBlockUtils.isRecentlyChecked.not()}, ${hasAllPermissions().not()}, ${AppBlockUtils.isRecentlyChecked.not()}")
            showPurchaseScreen()
        } else if (SocialXSharePref.IS_USAGE_LIMIT_SEEN.not()) {
            binding.rootLayout.visibility = View.VISIBLE
            binding.viewPager.currentItem = 3
            binding.actionButton.text = getString(R.string.btn_continue)
        } else if (AppBlockUtils.getTodayUsageHours() == 0L) {
            binding.viewPager.currentItem = 4
            if (SocialXSharePref.isNewAccessibilityUse) {
                binding.actionButton.text = getString(R.string.accessiblity_permission_title)
            } else {
                binding.actionButton.text = getString(R.string.screen_non_scroller_title)
            }
        } else {
            AppBlockUtils.openMainActivity(this)
        }
    }

    /**
     * A null account skips storing the id and the referral reads, but the page logic below still
     * runs and the button is still shown.
     */
    fun onSignInResult(account: FirebaseUser?) {
        if (account != null) {
            Timber.d("==-==>> account isnt empty")
            // RECIPIENT_ID has to be set before the document paths below are built, because they
            // read it.
            SocialXSharePref.RECIPIENT_ID = account.uid
            AppBlockUtils.fetchFirebaseToken()
            Timber.d(
                "==>account ${account.email}" +
                        "\n${SocialXSharePref.RECIPIENT_ID}"
            )
            val info = firestore.document("UserInfo/${SocialXSharePref.RECIPIENT_ID}").get()
            info.addOnSuccessListener(SuccessListenerWrapper(UserInfoSaver(this, account)))

            // Both referral reads are started with their ids passed as constructor arguments.
            // REFERRER_ID is then cleared, so later calls (onStart runs this on every start) do
            // not record the referral again.
            if (SocialXSharePref.REFERRER_ID.isNotEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    Timber.d("firestore ==> 1")
                    val receiverRef =
                        firestore.document("Referrals/${SocialXSharePref.RECIPIENT_ID}").get()
                    receiverRef.addOnSuccessListener(
                        SuccessListenerWrapper(
                            ReferralRecorder(
                                this@IntroLimitPermissionActivity,
                                SocialXSharePref.RECIPIENT_ID
                            )
                        )
                    )
                    Timber.d("firestore ==> 2")
                    Timber.d("firestore ==> 3")
                    val referrerFRef =
                        firestore.document("Referrals/${SocialXSharePref.REFERRER_ID}").get()
                    referrerFRef.addOnSuccessListener(
                        SuccessListenerWrapper(
                            ReferralRewardNotifier(
                                this@IntroLimitPermissionActivity,
                                SocialXSharePref.REFERRER_ID
                            )
                        )
                    )
                    SocialXSharePref.REFERRER_ID = ""

                }
            }
        }
        // After sign-in, subscribers skip the purchase page. Everyone else lands on it. The page
        // stays while the terms are not approved or once the purchase step is done.
        if (SocialXSharePref.isTermsApprove && !SocialXSharePref.INTRO_PURCHASE_FLOW_COMPLETE) {
            if (SocialXSharePref.subStatus) {
                showPurchaseScreen()
            } else {
                binding.viewPager.currentItem = 1
            }
        }
        // Runs on every call. It can show the button on page 1 even though showCurrentStep hides
        // it there.
        binding.actionButton.visibility = View.VISIBLE
    }

    /**
     * A cancel still marks the purchase flow complete. Because of that, showCurrentStep will not
     * send the user back to page 1.
     */
    override fun onPurchaseCancelled() {
        showPurchaseScreen()
        SocialXSharePref.INTRO_PURCHASE_FLOW_COMPLETE = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("google sign in request code $requestCode")
        Timber.d("google sign in resultCode $resultCode")
        Timber.d("google sign in data $data")

        // Only the premium request's result is a purchase outcome. The sign-in (1434) and the
        // settings screens opened for result (9001, 9003) come back here too, and the
        // paywall's purchase reports through the store's callbacks instead.
        if (requestCode == RC_PREMIUM) when (resultCode) {
            Activity.RESULT_OK -> {
                AppBlockUtils.logAnalyticsEvent(
                    IntroLimitPermissionActivity::class.java.simpleName,
                    "IntroLimitPermissionActivity_premium_purchase_success"
                )
                Timber.d("purchase call received and ok")
                Toast.makeText(this, R.string.subscription_successful, Toast.LENGTH_SHORT).show()
                onSubscribed()
            }
            Activity.RESULT_CANCELED -> {
                AppBlockUtils.logAnalyticsEvent(
                    IntroLimitPermissionActivity::class.java.simpleName,
                    "IntroLimitPermissionActivity_premium_purchase_cancel"
                )
                Timber.d("purchase call received and cancelled")
            }
        }

        // getResult throws ApiException when sign-in fails. That exception is caught below and
        // only logged, so the pager stays where it was.
        if (requestCode == 1434) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                Timber.d("firebaseAuthWithGoogle:%s", account!!.id)
                val credential = GoogleAuthProvider.getCredential(account.idToken!!, null)
                // Because the listener is registered with this activity, the Tasks API drops it if
                // the activity stops before sign-in completes.
                auth.signInWithCredential(credential)
                    .addOnCompleteListener(this, IntroSignInCompleteListener(this))
            } catch (e: ApiException) {
                Timber.d("Google sign in failed")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before storeLoaded or any listener
        // touches it.
        binding = PagerProgressBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        intent.extras?.apply {
            val shouldReturn = getBoolean("BackToAccessibility")
        }

        auth = FirebaseAuth.getInstance()
        // The spinner stays up until storeLoaded runs. When a purchase callback is used, that
        // happens only once the callback invokes storeLoaded.
        binding.progressBar.visibility = View.VISIBLE
        Timber.d("==>substatus ${SocialXSharePref.subStatus}")

        // Builds the intro pager once the purchase state is known
        fun storeLoaded(sub: StoreTransaction?) {
            binding.progressBar.visibility = View.GONE
            Timber.d("==-==>> checking for dynamic link")
            // The dynamic link is checked every time the store loads. Its handler is tied to this
            // activity's lifecycle.
            val task = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            task.addOnSuccessListener(
                this@IntroLimitPermissionActivity,
                SuccessListenerWrapper(DynamicLinkHandler(this@IntroLimitPermissionActivity))
            )
            Timber.d("==-==>>test ${SocialXSharePref.DYNAMIC_LINK}")
            // This is an early exit to the main activity when terms are approved, today's usage is
            // non-zero and accessibility is on.
            if (SocialXSharePref.isTermsApprove) {
                if (AppBlockUtils.getTodayUsageHours() != 0L) {
                    if (AppBlockUtils.isAccessibilityServiceEnabled(activityInstance!!)) {
                        AppBlockUtils.openMainActivity(this@IntroLimitPermissionActivity)
                        // Returning here leaves the pager without an adapter; the user has already
                        // been sent on to the main activity.
                        return
                    }
                }
            }

            introPagerAdapter = TabPagerAdapter(supportFragmentManager).apply {
                addFragment(AcceptTermsFragment(), getString(R.string.terms_condition))
                addFragment(IntroPremiumPurchaseFragment(), getString(R.string.upgrade_socialx))
                addFragment(PermissionFragment(), getString(R.string.permission_question))
                addFragment(UsageDetailsFragment(), getString(R.string.usage))
                addFragment(TimeLimitFragment(), getString(R.string.time_limit))
            }

            binding.viewPager.adapter = introPagerAdapter
            // Keeps all five fragments alive, so none of them is destroyed while the user moves
            // between pages.
            binding.viewPager.offscreenPageLimit = 5
            binding.actionButton.setOnClickListener(
                IntroLimitOrDatePickerClickListener(
                    this@IntroLimitPermissionActivity,
                    initialPage
                )
            )
            binding.viewPager.addOnPageChangeListener(pageChangeListener)
            // The dots start at 0. If showCurrentStep then jumps to another page, the ViewPager's
            // onPageSelected updates them.
            AppBlockUtils.updateDotsIndicator(
                binding.layoutDots,
                initialPage,
                5,
                activityInstance!!
            )
            showCurrentStep()
        }

        // A missing user gives an empty uid, which takes the else branch and loads the pager with
        // no purchase data.
        val user = AppBlockUtils.getFirebaseUser()
        val recipientId = user?.uid ?: ""
        if (recipientId.isNotEmpty()) {
            if (SocialXSharePref.IS_REVENUECAT_PURCHASE_SYNC.not()) {
                // Starts a purchase restore whose success path receives the callback that carries
                // storeLoaded. The return keeps the purchase query below from also running.
                val callback = RestoreCallback(::storeLoaded, this, recipientId)
                Purchases.sharedInstance.restorePurchasesWith(
                    onSuccess = ActionLambda(callback, 0)
                )
                return
            }

            // Used once purchases are already synced. The query result reaches storeLoaded through
            // this listener.
            val listener = PurchaseSyncCallback(::storeLoaded)
            PurchaseHelper.queryInAppPurchases(
                this, "", LoginRequest(recipientId, listener)
            )
        } else {
            storeLoaded(null)
        }
    }

    public override fun onStart() {
        super.onStart()
        // currentUser is only logged. The separate lookup below decides whether to replay the
        // sign-in handling.
        val currentUser = AppBlockUtils.getFirebaseUser()
        Timber.d("==>start ${currentUser?.email}")
        val firebaseUser = AppBlockUtils.getFirebaseUser()
        if (firebaseUser != null) {
            // This runs on every start while signed in. It re-reads UserInfo each time; the page
            // moves only while the purchase step is next.
            onSignInResult(firebaseUser)
        }
    }

    /**
     * The button is shown explicitly here. The flag makes showCurrentStep skip the premium page
     * from now on.
     */
    override fun onSubscribed() {
        showPurchaseScreen()
        binding.actionButton.visibility = View.VISIBLE

        SocialXSharePref.INTRO_PURCHASE_FLOW_COMPLETE = true
    }

}
