package app.support

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.dalberia.socialx.activities.ReferEarnActivity

/** Pull to refresh on Refer & Earn: loads the referrals again. */
class RefreshHandler(private val activity: ReferEarnActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.loadReferrals()
    }
}
