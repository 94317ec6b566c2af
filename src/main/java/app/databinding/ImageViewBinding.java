/*
 * Abstract binding that holds one image view and passes 0 as the base's third argument. The static
 * inflate builds it from the activity_premium_floting layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import databinding.ViewDataBinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import io.dalberia.socialx.R;

public abstract class ImageViewBinding extends ViewDataBinding {
    public static final int bindingCount;
    public final ImageView imageView;
    
    static {
        bindingCount = 0;
    }
    
    public ImageViewBinding(final Object bindingComponent, final View view, final ImageView imageView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
    }

    /**
     * Uses a null root with attachToRoot false, so the inflated root comes back detached.
     */
    public static ImageViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_premium_floting, null, false);
    }
}
