/*
 * Binding for the activity_sign_in layout, which the static helper builds through
 * DataBindingUtil.inflate.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import databinding.ViewDataBinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import io.dalberia.socialx.R;

/**
 * Holds one image view, signInSkipButton, and passes 0 to the base.
 */
public abstract class PhotoBinding extends ViewDataBinding {
    public static final int bindingCount;
    public final ImageView signInSkipButton;
    
    static {
        bindingCount = 0;
    }
    
    public PhotoBinding(final Object bindingComponent, final View view, final ImageView photoView) {
        super(bindingComponent, view, 0);
        // The photoView argument is what ends up in signInSkipButton.
        this.signInSkipButton = photoView;
    }

    /**
     * Passes a null root and attachToRoot false, so the returned root view is not attached to any
     * parent.
     */
    public static PhotoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_sign_in, null, false);
    }
}
