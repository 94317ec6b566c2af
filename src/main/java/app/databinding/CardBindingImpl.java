/*
 * Extends CardBinding with a three-entry static ID table and a dirty flag. invalidateAll sets the
 * flag to 1, and executeBindings sets it back to 0 without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class CardBindingImpl extends CardBinding {
    /**
     * Keys map to 1, 2 and 3 in put order. The table is static, so it is filled once when the
     * class initializes.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131361980, 1);
        CardBindingImpl.viewIds.put(2131362578, 2);
        CardBindingImpl.viewIds.put(2131361987, 3);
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
    
    public CardBindingImpl(final Object bindingComponent, final View view, final MaterialCardView materialCardView) {
        super(bindingComponent, view, materialCardView);
    }
}
