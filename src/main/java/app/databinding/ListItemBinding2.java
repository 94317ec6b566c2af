package app.databinding;

import android.view.View;

import z1.BaseDataBinding;

/**
 * No view fields. n is forwarded to the base unchanged.
 */
public abstract class ListItemBinding2 extends BaseDataBinding {
    public ListItemBinding2(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
