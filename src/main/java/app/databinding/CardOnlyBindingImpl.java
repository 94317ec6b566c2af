/*
 * Extends CardOnlyBinding with a static ID table and a dirty flag guarded by the instance lock.
 * hasPendingBindings turns true after invalidateAll and false again after executeBindings, which
 * updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class CardOnlyBindingImpl extends CardOnlyBinding {
    /**
     * Three entries, with values 1 to 3.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131361979, 1);
        CardOnlyBindingImpl.viewIds.put(2131362577, 2);
        CardOnlyBindingImpl.viewIds.put(2131361988, 3);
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
        // Runs outside the synchronized block, so the lock is released before requestRebind is
        // entered.
        requestRebind();
    }
    
    public CardOnlyBindingImpl(final Object bindingComponent, final View view, final MaterialCardView materialCardView) {
        super(bindingComponent, view, materialCardView);
    }
}
