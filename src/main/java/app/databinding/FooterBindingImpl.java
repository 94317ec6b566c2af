/*
 * Extends FooterBinding with a six-entry static ID table and a dirty flag, and neither this class
 * nor its parent declares a view field. The constructor forwards localFieldCount untouched. The
 * three overrides only set, test or clear the flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class FooterBindingImpl extends FooterBinding {
    /**
     * Values 1 to 6 follow the put order, so 2131362262 gives 6.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131362272, 1);
        FooterBindingImpl.viewIds.put(2131362198, 2);
        FooterBindingImpl.viewIds.put(2131362643, 3);
        FooterBindingImpl.viewIds.put(2131361948, 4);
        FooterBindingImpl.viewIds.put(2131362200, 5);
        FooterBindingImpl.viewIds.put(2131362262, 6);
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
    
    public FooterBindingImpl(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
