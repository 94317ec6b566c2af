/*
 * Extends ImageViewBinding with a two-entry static ID table and a dirty flag. invalidateAll sets
 * the flag to 1, executeBindings clears it, and hasPendingBindings tests it against 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class ImageViewBindingImpl extends ImageViewBinding {
    /**
     * Maps 2131362137 to 1 and 2131362201 to 2, and unknown keys return 0.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131362137, 1);
        ImageViewBindingImpl.viewIds.put(2131362201, 2);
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
        // Follows the synchronized block, so requestRebind runs without this lock held.
        requestRebind();
    }
    
    public ImageViewBindingImpl(final Object bindingComponent, final View view, final ImageView imageView) {
        super(bindingComponent, view, imageView);
    }
}
