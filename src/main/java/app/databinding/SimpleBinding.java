package app.databinding;

import android.view.View;

import databinding.ViewDataBinding;

/**
 * Declares no view fields, and the caller supplies the third base argument localFieldCount.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
