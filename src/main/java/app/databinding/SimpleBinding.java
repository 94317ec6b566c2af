package app.databinding;

import android.view.View;

import databinding.ViewDataBinding;

/**
 * Declares no view fields, and the caller supplies the third base argument n.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
