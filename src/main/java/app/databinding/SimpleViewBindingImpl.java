/*
 * Extends SimpleViewBinding with a three-entry static ID table, no view fields, and a dirty flag
 * that the three overrides set, test and clear under the instance lock. The constructor passes
 * localFieldCount through unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleViewBindingImpl extends SimpleViewBinding {
    /**
     * Maps 2131362680 to 1, 2131362663 to 2 and 2131361937 to 3.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131362680, 1);
        SimpleViewBindingImpl.viewIds.put(2131362663, 2);
        SimpleViewBindingImpl.viewIds.put(2131361937, 3);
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
    
    public SimpleViewBindingImpl(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
