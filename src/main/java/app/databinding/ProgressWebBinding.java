/*
 * Abstract binding for the activity_web_view layout that holds a progress bar and a WebView in
 * public final fields. It passes 0 as the base constructor's third argument.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import databinding.ViewDataBinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import io.dalberia.socialx.R;

public abstract class ProgressWebBinding extends ViewDataBinding {
    public static final int bindingCount;
    public final ProgressBar progressBar;
    public final WebView webView;
    
    static {
        bindingCount = 0;
    }
    
    public ProgressWebBinding(final Object bindingComponent, final View view, final ProgressBar progressBar, final WebView webView) {
        super(bindingComponent, view, 0);
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller receives an unattached root
     * view.
     */
    public static ProgressWebBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_web_view, null, false);
    }
}
