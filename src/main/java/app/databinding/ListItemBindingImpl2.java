/*
 * Extends ListItemBinding2 with a four-entry static ID table and a dirty flag but no view fields.
 * localFieldCount passes through the constructor unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ListItemBindingImpl2 extends ListItemBinding2 {
    /**
     * Keys map to 1 through 4 in put order.
     */
    public static final SparseIntArray viewIds;
    /**
     * In this class only the overrides below touch the flag: it is 1 after invalidateAll and 0
     * after executeBindings.
     */
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131362203, 1);
        ListItemBindingImpl2.viewIds.put(2131361985, 2);
        ListItemBindingImpl2.viewIds.put(2131362680, 3);
        ListItemBindingImpl2.viewIds.put(2131362649, 4);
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
    
    public ListItemBindingImpl2(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
