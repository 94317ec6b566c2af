/*
 * Extends TitleTextBinding with a one-entry static ID table and a dirty flag. invalidateAll sets
 * the flag and requests a rebind, and hasPendingBindings tests it against 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class TitleTextBindingImpl extends TitleTextBinding {
    /**
     * The single key, 2131362625, maps to 1.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131362625, 1);
    }
    
    /**
     * Resets the flag only. titleView is never written here.
     */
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
        // Called outside synchronized (this), so the lock is not held while requestRebind runs.
        requestRebind();
    }
    
    public TitleTextBindingImpl(final Object bindingComponent, final View view, final TextView textView) {
        super(bindingComponent, view, textView);
    }
}
