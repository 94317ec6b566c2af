/*
 * Abstract binding for a layout pairing a ComposeView, a linear content layout and a bottom
 * navigation bar. Each view is stored in a public final field, and 0 is passed as the base's third
 * argument. The static inflate builds the binding from the activity_main layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import databinding.ViewDataBinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import io.dalberia.socialx.R;

public abstract class ComposeBottomNavBinding extends ViewDataBinding {
    public static final int bindingCount;
    public final ComposeView composeView;
    public final LinearLayout contentLayout;
    public final BottomNavigationView bottomNav;
    
    static {
        bindingCount = 0;
    }
    
    public ComposeBottomNavBinding(final Object bindingComponent, final View view, final ComposeView composeView, final LinearLayout contentLayout, final BottomNavigationView bottomNav) {
        super(bindingComponent, view, 0);
        this.composeView = composeView;
        this.contentLayout = contentLayout;
        this.bottomNav = bottomNav;
    }

    /**
     * Passes a null root and attachToRoot false, so the returned binding's root view has no parent
     * yet.
     */
    public static ComposeBottomNavBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
    }
}
