/*
 * Extends PhotoBinding with a five-entry static ID table and a dirty flag. invalidateAll sets the
 * flag to 1 and executeBindings resets it to 0, leaving signInSkipButton untouched.
 * hasPendingBindings reads true after the first call and false after the second.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class PhotoBindingImpl extends PhotoBinding {
    /**
     * Values run 1 to 5 in put order, so 2131361921 gives 5.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131362292, 1);
        PhotoBindingImpl.viewIds.put(2131362201, 2);
        PhotoBindingImpl.viewIds.put(2131362680, 3);
        PhotoBindingImpl.viewIds.put(2131362663, 4);
        PhotoBindingImpl.viewIds.put(2131361921, 5);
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
     * Forwards imageView, which the parent stores as signInSkipButton.
     */
    public PhotoBindingImpl(final Object bindingComponent, final View view, final ImageView imageView) {
        super(bindingComponent, view, imageView);
    }
}
