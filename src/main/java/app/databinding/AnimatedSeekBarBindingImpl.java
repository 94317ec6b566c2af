/*
 * Extends AnimatedSeekBarBinding with a static ID table and a dirty flag. invalidateAll sets the
 * flag to 1 and calls requestRebind, and hasPendingBindings reports whether the flag is non-zero.
 * executeBindings clears the flag without touching any view, so after invalidateAll the binding
 * reads as pending until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.warkiz.widget.IndicatorSeekBar;

public final class AnimatedSeekBarBindingImpl extends AnimatedSeekBarBinding {
    /**
     * Built once in the static block and shared by all instances. Keys map to 1 through 7 in put
     * order, so get(2131362680) gives 2, and a key never put returns SparseIntArray's default 0.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131362285, 1);
        AnimatedSeekBarBindingImpl.viewIds.put(2131362680, 2);
        AnimatedSeekBarBindingImpl.viewIds.put(2131362683, 3);
        AnimatedSeekBarBindingImpl.viewIds.put(2131362657, 4);
        AnimatedSeekBarBindingImpl.viewIds.put(2131362660, 5);
        AnimatedSeekBarBindingImpl.viewIds.put(2131362630, 6);
        AnimatedSeekBarBindingImpl.viewIds.put(2131362495, 7);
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
        // Called after the synchronized block ends, so the instance lock is not held while
        // requestRebind runs.
        requestRebind();
    }
    
    public AnimatedSeekBarBindingImpl(final Object bindingComponent, final View view, final LottieAnimationView lottieAnimationView, final IndicatorSeekBar indicatorSeekBar, final TextView textView, final TextView textView2, final TextView textView3) {
        super(bindingComponent, view, lottieAnimationView, indicatorSeekBar, textView, textView2, textView3);
    }
}
