/*
 * Gathers twelve views of one screen: an app bar with a collapsing toolbar, a linear layout, a
 * back image, four text labels, a share button, a Lottie icon, a swipe-refresh container and a
 * recycler list. The constructor copies each argument into its matching public final field. The
 * static inflate builds the whole set from the activity_refer_earn layout with DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import databinding.ViewDataBinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import io.dalberia.socialx.R;

/**
 * The referral screen's views. bindingCount is 0, while localFieldCount still comes from the caller.
 */
public abstract class ContentBinding extends ViewDataBinding {
    public static final int bindingCount;
    public final AppBarLayout appbarId;
    public final CollapsingToolbarLayout collapsingBar;
    public final LinearLayout linearLayout;
    public final ImageView backbuttonId;
    public final TextView referralTitle;
    public final TextView referralSubTitle;
    public final TextView referralTime;
    public final TextView referralStatus;
    public final MaterialButton shareButton;
    public final LottieAnimationView infoIcon;
    public final SwipeRefreshLayout refreshId;
    public final RecyclerView referralList;
    
    static {
        bindingCount = 0;
    }
    
    /**
     * Arguments must follow the field order exactly. Several share a type, so swapping two of the
     * four TextView arguments would put them in the wrong label fields with no compile error.
     */
    public ContentBinding(final Object bindingComponent, final View view, final int localFieldCount, final AppBarLayout appbarId, final CollapsingToolbarLayout collapsingBar, final LinearLayout linearLayout, final ImageView backbuttonId, final TextView referralTitle, final TextView referralSubTitle, final TextView referralTime, final TextView referralStatus, final MaterialButton shareButton, final LottieAnimationView infoIcon, final SwipeRefreshLayout refreshId, final RecyclerView referralList) {
        super(bindingComponent, view, localFieldCount);
        this.appbarId = appbarId;
        this.collapsingBar = collapsingBar;
        this.linearLayout = linearLayout;
        this.backbuttonId = backbuttonId;
        this.referralTitle = referralTitle;
        this.referralSubTitle = referralSubTitle;
        this.referralTime = referralTime;
        this.referralStatus = referralStatus;
        this.shareButton = shareButton;
        this.infoIcon = infoIcon;
        this.refreshId = refreshId;
        this.referralList = referralList;
    }

    /**
     * Uses a null parent and attachToRoot false, so the returned root view is not attached
     * anywhere.
     */
    public static ContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_refer_earn, null, false);
    }
}
