/*
 * Abstract binding for a layout with a DiscreteScrollView, an image, a dots container and two
 * labels, each held in a public final field. The base constructor gets 0 as its third argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dalberia.socialx.utils.discretescrollview.DiscreteScrollView;

import databinding.ViewDataBinding;

public abstract class DiscreteScrollBinding extends ViewDataBinding {
    public static final int bindingCount;
    public final DiscreteScrollView scrollView;
    public final ImageView imageView;
    public final LinearLayout layoutDots;
    public final TextView labelOne;
    public final TextView labelTwo;
    
    static {
        bindingCount = 0;
    }
    
    /**
     * Arguments are matched to fields by position, so the two TextView arguments must come in
     * labelOne, labelTwo order.
     */
    public DiscreteScrollBinding(final Object bindingComponent, final View view, final DiscreteScrollView scrollView, final ImageView imageView, final LinearLayout layout, final TextView labelOne, final TextView labelTwo) {
        super(bindingComponent, view, 0);
        this.scrollView = scrollView;
        this.imageView = imageView;
        // The layout parameter is kept as layoutDots.
        this.layoutDots = layout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }
}
