package app.databinding;

import android.view.View;

import z1.BaseDataBinding;

/**
 * No view fields. n is forwarded to the base unchanged.
 */
public abstract class SimpleViewBinding extends BaseDataBinding {
    public SimpleViewBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
