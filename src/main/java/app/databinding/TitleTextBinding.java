package app.databinding;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBinding;

/**
 * Unlike most of its siblings, this class declares no bindingCount field.
 */
public abstract class TitleTextBinding extends ViewDataBinding {
    public final TextView titleView;
    
    public TitleTextBinding(final Object o, final View view, final TextView titleText) {
        super(o, view, 0);
        this.titleView = titleText;
    }
}
