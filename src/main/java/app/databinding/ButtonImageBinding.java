/*
 * Abstract binding for a layout with a Material button, an image, a dots container and two labels,
 * each kept in a public final field. The base constructor gets 0 as its third argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import databinding.ViewDataBinding;

public abstract class ButtonImageBinding extends ViewDataBinding {
    public static final int bindingCount;
    public final MaterialButton button;
    public final ImageView imageView;
    public final LinearLayout layoutDots;
    public final TextView labelOne;
    public final TextView labelTwo;
    
    static {
        bindingCount = 0;
    }
    
    public ButtonImageBinding(final Object bindingComponent, final View view, final MaterialButton button, final ImageView imageView, final LinearLayout layout, final TextView labelOne, final TextView labelTwo) {
        super(bindingComponent, view, 0);
        this.button = button;
        this.imageView = imageView;
        // The layout parameter is stored under the name layoutDots.
        this.layoutDots = layout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }
}
