package app.databinding;

import android.view.View;

import z1.BaseDataBinding;

/**
 * Has no view fields. bindingCount is 0, while n still comes from the caller.
 */
public abstract class ContentBinding extends BaseDataBinding {
    public static final int bindingCount;
    
    static {
        bindingCount = 0;
    }
    
    public ContentBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
