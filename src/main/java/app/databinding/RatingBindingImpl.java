/*
 * Extends RatingBinding with a four-entry static ID table and a dirty flag. invalidateAll sets the
 * flag and calls requestRebind, and hasPendingBindings reports whether it is non-zero.
 * executeBindings zeroes the flag without touching the rating bar, card, button or label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.RotationRatingBar;

public final class RatingBindingImpl extends RatingBinding {
    /**
     * Keys map to 1 through 4 in put order, so 2131361942 gives 4.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131362274, 1);
        RatingBindingImpl.viewIds.put(2131362673, 2);
        RatingBindingImpl.viewIds.put(2131362440, 3);
        RatingBindingImpl.viewIds.put(2131361942, 4);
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
     * Order matters: the button comes first, then the card, the rating bar and the label.
     */
    public RatingBindingImpl(final Object bindingComponent, final View view, final MaterialButton materialButton, final CardView cardView, final RotationRatingBar rotationRatingBar, final TextView textView) {
        super(bindingComponent, view, materialButton, cardView, rotationRatingBar, textView);
    }
}
