/*
 * Extends DiscreteScrollBinding with a static six-entry ID table and a dirty flag. invalidateAll
 * raises the flag and calls requestRebind, and executeBindings lowers it without changing the
 * scroll view or labels. hasPendingBindings reports the flag, and all three work under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dalberia.socialx.utils.discretescrollview.DiscreteScrollView;

public final class DiscreteScrollBindingImpl extends DiscreteScrollBinding {
    /**
     * Filled once at class initialization: 2131362264 maps to 1 and 2131362248 maps to 6.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131362264, 1);
        DiscreteScrollBindingImpl.viewIds.put(2131362201, 2);
        DiscreteScrollBindingImpl.viewIds.put(2131362655, 3);
        DiscreteScrollBindingImpl.viewIds.put(2131362656, 4);
        DiscreteScrollBindingImpl.viewIds.put(2131362076, 5);
        DiscreteScrollBindingImpl.viewIds.put(2131362248, 6);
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
     * Passes discreteScrollView, imageView, linearLayout, textView and textView2 in that order,
     * and they become scrollView, imageView, layoutDots, labelOne and labelTwo.
     */
    public DiscreteScrollBindingImpl(final Object bindingComponent, final View view, final DiscreteScrollView discreteScrollView, final ImageView imageView, final LinearLayout linearLayout, final TextView textView, final TextView textView2) {
        super(bindingComponent, view, discreteScrollView, imageView, linearLayout, textView, textView2);
    }
}
