/*
 * Extends ProgressWebBinding with a two-entry static ID table and a lock-guarded dirty flag.
 * executeBindings clears the flag but neither loads the WebView nor moves the progress bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressWebBindingImpl extends ProgressWebBinding {
    /**
     * Maps 2131362708 to 1 and 2131362436 to 2.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131362708, 1);
        ProgressWebBindingImpl.viewIds.put(2131362436, 2);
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
        // Invoked after the lock is released, not inside the synchronized block.
        requestRebind();
    }
    
    public ProgressWebBindingImpl(final Object bindingComponent, final View view, final ProgressBar progressBar, final WebView webView) {
        super(bindingComponent, view, progressBar, webView);
    }
}
