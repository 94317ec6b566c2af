/*
 * Extends ContentBinding with a fifteen-entry static ID table and a dirty flag. The constructor
 * hands every argument, including localFieldCount, straight to ContentBinding, which keeps the
 * views. invalidateAll sets the flag to 1 and calls requestRebind, and hasPendingBindings is true
 * while the flag is non-zero. executeBindings sets the flag back to 0 and writes nothing to any of
 * the twelve views, so a rebind leaves the screen unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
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

public final class ContentBindingImpl extends ContentBinding {
    /**
     * Keys map to 1 through 15 in put order: 2131362285 gives 10 and 2131362469 gives 15. An
     * absent key yields SparseIntArray's default 0.
     */
    public static final SparseIntArray viewIds;
    /**
     * In this class the flag is read and written only inside synchronized (this), so the three
     * methods below see each other's updates.
     */
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131361896, 1);
        ContentBindingImpl.viewIds.put(2131361996, 2);
        ContentBindingImpl.viewIds.put(2131362276, 3);
        ContentBindingImpl.viewIds.put(2131362199, 4);
        ContentBindingImpl.viewIds.put(2131362684, 5);
        ContentBindingImpl.viewIds.put(2131362646, 6);
        ContentBindingImpl.viewIds.put(2131362668, 7);
        ContentBindingImpl.viewIds.put(2131362648, 8);
        ContentBindingImpl.viewIds.put(2131361947, 9);
        ContentBindingImpl.viewIds.put(2131362285, 10);
        ContentBindingImpl.viewIds.put(2131361941, 11);
        ContentBindingImpl.viewIds.put(2131362674, 12);
        ContentBindingImpl.viewIds.put(2131362561, 13);
        ContentBindingImpl.viewIds.put(2131362666, 14);
        ContentBindingImpl.viewIds.put(2131362469, 15);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    /**
     * The parameter names here are generic, and position decides the field: textView3 becomes
     * referralTime and recyclerView becomes referralList.
     */
    public ContentBindingImpl(final Object bindingComponent, final View view, final int localFieldCount, final AppBarLayout appBarLayout, final CollapsingToolbarLayout collapsingToolbarLayout, final LinearLayout linearLayout, final ImageView imageView, final TextView textView, final TextView textView2, final TextView textView3, final TextView textView4, final MaterialButton materialButton, final LottieAnimationView lottieAnimationView, final SwipeRefreshLayout swipeRefreshLayout, final RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount, appBarLayout, collapsingToolbarLayout, linearLayout, imageView, textView, textView2, textView3, textView4, materialButton, lottieAnimationView, swipeRefreshLayout, recyclerView);
    }
}
