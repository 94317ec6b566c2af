/*
 * Extends ButtonImageBinding with a static six-entry ID table and a long dirty flag. Each access
 * to the flag in this class happens under the instance's own monitor. invalidateAll marks the flag
 * and then asks for a rebind, while executeBindings only zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class ButtonImageBindingImpl extends ButtonImageBinding {
    /**
     * Values run 1 to 6 in put order, so 2131362248 maps to 5.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131362208, 1);
        ButtonImageBindingImpl.viewIds.put(2131361985, 2);
        ButtonImageBindingImpl.viewIds.put(2131362680, 3);
        ButtonImageBindingImpl.viewIds.put(2131362649, 4);
        ButtonImageBindingImpl.viewIds.put(2131362248, 5);
        ButtonImageBindingImpl.viewIds.put(2131361944, 6);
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
     * Arguments pass through by position: materialButton becomes button, linearLayout becomes
     * layoutDots, and textView and textView2 become labelOne and labelTwo.
     */
    public ButtonImageBindingImpl(final Object bindingComponent, final View view, final MaterialButton materialButton, final ImageView imageView, final LinearLayout linearLayout, final TextView textView, final TextView textView2) {
        super(bindingComponent, view, materialButton, imageView, linearLayout, textView, textView2);
    }
}
