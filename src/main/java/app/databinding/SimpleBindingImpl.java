/*
 * Extends SimpleBinding with a one-entry static ID table and a dirty flag. It has no view fields
 * of its own and inherits none from SimpleBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleBindingImpl extends SimpleBinding {
    public static final SparseIntArray viewIds;
    /**
     * invalidateAll sets this to 1 and executeBindings sets it back to 0, each under the instance
     * lock, and hasPendingBindings is true in between.
     */
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131361999, 1);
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
     * Forwards localFieldCount unchanged, unlike the view-holding bindings, which fix it at 0.
     */
    public SimpleBindingImpl(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
