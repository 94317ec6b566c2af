package app.databinding;

import android.view.View;
import android.widget.ImageView;

import z1.BaseDataBinding;

/**
 * Holds one image view, photoView, and passes 0 to the base.
 */
public abstract class PhotoBinding extends BaseDataBinding {
    public static final int bindingCount;
    public final ImageView photoView;
    
    static {
        bindingCount = 0;
    }
    
    public PhotoBinding(final Object o, final View view, final ImageView photoView) {
        super(o, view, 0);
        this.photoView = photoView;
    }
}
