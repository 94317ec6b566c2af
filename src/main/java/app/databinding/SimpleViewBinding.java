package app.databinding;

import android.view.View;

import databinding.ViewDataBinding;

/**
 * No view fields. localFieldCount is forwarded to the base unchanged.
 */
public abstract class SimpleViewBinding extends ViewDataBinding {
    public SimpleViewBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
