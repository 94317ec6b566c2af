/*
 * Extends ComposeBottomNavBinding with a four-entry static ID table and a synchronized dirty flag.
 * invalidateAll marks the binding pending and requests a rebind. executeBindings only clears the
 * mark and leaves the compose view, content layout and navigation bar as they are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ComposeBottomNavBindingImpl extends ComposeBottomNavBinding {
    /**
     * Keys map to 1 through 4 in put order, so 2131362137 gives 3.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131361906, 1);
        ComposeBottomNavBindingImpl.viewIds.put(2131361813, 2);
        ComposeBottomNavBindingImpl.viewIds.put(2131362137, 3);
        ComposeBottomNavBindingImpl.viewIds.put(2131362290, 4);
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
     * Forwards its views to the abstract constructor unchanged and in the same order.
     */
    public ComposeBottomNavBindingImpl(final Object bindingComponent, final View view, final ComposeView composeView, final LinearLayout linearLayout, final BottomNavigationView bottomNavigationView) {
        super(bindingComponent, view, composeView, linearLayout, bottomNavigationView);
    }
}
