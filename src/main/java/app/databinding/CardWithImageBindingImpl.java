/*
 * Extends CardWithImageBinding with a one-entry static ID table and a dirty flag, which only the
 * three overrides touch in this class. invalidateAll sets the flag to 1 and requests a rebind,
 * hasPendingBindings checks it, and executeBindings zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

public final class CardWithImageBindingImpl extends CardWithImageBinding {
    /**
     * The single key, 2131362104, maps to 1, and any other key looks up as 0.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131362104, 1);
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
    
    public CardWithImageBindingImpl(final Object bindingComponent, final View view, final MaterialCardView materialCardView, final ImageView imageView) {
        super(bindingComponent, view, materialCardView, imageView);
    }
}
