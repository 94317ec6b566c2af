package app.databinding;

import android.view.View;

import databinding.ViewDataBinding;

/**
 * No view fields. n is forwarded to the base unchanged.
 */
public abstract class ListItemBinding2 extends ViewDataBinding {
    public ListItemBinding2(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
