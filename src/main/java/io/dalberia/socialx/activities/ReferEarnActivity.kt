/*
 * Lists the referrals of the user in the stored RECIPIENT_ID record. onCreate requires a Firebase
 * user. Without one it shows a toast and finishes, and the lateinit views stay unset. With one it
 * binds the views, attaches an empty adapter, wires the buttons and swipe refresh, and calls
 * loadReferrals. loadReferrals registers a Firestore snapshot listener on that record and hands it
 * a new list to fill. onDestroy runs the premium status check whichever path onCreate took.
 */
package io.dalberia.socialx.activities

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.SimpleTextAdapter
import app.dialogs.InfoDialog
import app.databinding.ContentBinding
import app.listeners.BackButtonListener
import app.listeners.InviteOrPolicyClickListener
import app.listeners.ReferralSnapshotListener
import app.listeners.SocialBaseActivity
import app.models.SimpleTextItem
import app.support.RefreshHandler
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.MetadataChanges
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import android.widget.Toast

class ReferEarnActivity : SocialBaseActivity() {

    companion object {
        const val RC_PREMIUM = 0
    }

    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    private lateinit var underlinedView: TextView
    lateinit var statusView: TextView
    private lateinit var shareButton: MaterialButton
    lateinit var recyclerView: RecyclerView
    private lateinit var layout: LinearLayout
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var backButton: ImageView
    private lateinit var infoButton: ImageView
    /**
     * Set only on the signed-in path, starting with an empty item list.
     */
    lateinit var adapter: SimpleTextAdapter

    var referralCount = 0
    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    val referralList = arrayListOf<SimpleTextItem>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding=ContentBinding.inflate(layoutInflater)

        val view = binding.root;
        setContentView(view)
        FirebaseDatabase.getInstance().reference.child("referrals").child(SocialXSharePref.RECIPIENT_ID)
        firestore.collection("Referrals").document(SocialXSharePref.RECIPIENT_ID)

        // Fixed to portrait, so rotation does not recreate the activity.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        AppBlockUtils.logAnalyticsEvent(ReferEarnActivity::class.java.name, "ReferEarnActivityOpen")

        if (AppBlockUtils.getFirebaseUser() !=null){
            titleView = binding.referralTitle
            subtitleView = binding.referralSubTitle
            underlinedView = binding.referralTime
            shareButton = binding.shareButton
            recyclerView = binding.referralList
            layout = binding.linearLayout
            collapsingToolbarLayout = binding.collapsingBar
            appBarLayout =binding.appbarId
            swipeRefreshLayout = binding.refreshId
            backButton = binding.backbuttonId
            infoButton = binding.infoIcon
            statusView = binding.referralStatus
            val policyText = getString(R.string.policy_text)

            // The policy text is shown underlined in the referralTime view.
            AppBlockUtils.setUnderlinedText(underlinedView, policyText)

            adapter = SimpleTextAdapter().apply { items = arrayListOf() }


            recyclerView.adapter = adapter

            // Pull-to-refresh goes through RefreshHandler with this activity.
            swipeRefreshLayout.setOnRefreshListener(RefreshHandler(this))
            loadReferrals()
            // The share button uses InviteOrPolicyClickListener with code 0.
            shareButton.setOnClickListener(InviteOrPolicyClickListener(this, 0))
            backButton.setOnClickListener(BackButtonListener(this))
            infoButton.setOnClickListener { InfoDialog(this).show() }


        }else{
            Toast.makeText(this, R.string.unauthorized_user, Toast.LENGTH_SHORT).show()
            finish()
        }




    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, including after the unsigned-user finish.
        AppBlockUtils.checkPremiumStatus(this)
    }

    /**
     * addSnapshotListener returns without waiting for data, so the spinner is set and cleared
     * within this one call. Results arrive later through ReferralSnapshotListener. Each call
     * registers another listener and keeps no handle to remove it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadReferrals() {
        swipeRefreshLayout.isRefreshing = true

        // A new list per call, filled by the listener rather than by this method.
        val list = arrayListOf<SimpleTextItem>()

        val referralsPath = "Referrals/${SocialXSharePref.RECIPIENT_ID}"
        // EXCLUDE means metadata-only changes, such as pending-write status, do not trigger the
        // listener. Only changes to the document's data do.
        firestore.document(referralsPath).addSnapshotListener(MetadataChanges.EXCLUDE,
            ReferralSnapshotListener(0,this,list))

        swipeRefreshLayout.isRefreshing = false

    }
}
