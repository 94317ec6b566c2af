/*
 * Abstract binding that holds one TextView, titleView, set from the titleText argument. It passes
 * 0 as the base's third argument.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
    public final TextView titleView;
    
    public TitleTextBinding(final Object bindingComponent, final View view, final TextView titleText) {
        super(bindingComponent, view, 0);
        this.titleView = titleText;
    }
}
