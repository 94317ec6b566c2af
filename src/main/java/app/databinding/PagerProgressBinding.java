/*
 * Exposes the views of R.layout.activity_intro_limit_permission: a root RelativeLayout, an action
 * button, a dots LinearLayout, a progress bar and a NonSwipeableViewPager. inflate passes a null
 * parent and attachToRoot false, so the returned binding's root view is detached and must be
 * attached by the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.dalberia.socialx.utils.NonSwipeableViewPager;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import io.dalberia.socialx.R;

public abstract class PagerProgressBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	@NonNull
	public final RelativeLayout rootLayout;
	@NonNull
	public final MaterialButton actionButton;
	@NonNull
	public final LinearLayout layoutDots;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final NonSwipeableViewPager viewPager;

	/**
	 * The contentLayout argument is stored as layoutDots.
	 */
	public PagerProgressBinding(
			Object _bindingComponent, View _root, RelativeLayout rootLayout,
			MaterialButton actionButton, LinearLayout contentLayout, ProgressBar progressBar,
			NonSwipeableViewPager viewPager) {
		super(_bindingComponent, _root, 0);
		this.rootLayout = rootLayout;
		this.actionButton = actionButton;
		this.layoutDots = contentLayout;
		this.progressBar = progressBar;
		this.viewPager = viewPager;
	}

	/**
	 * Takes only an inflater, since no parent is used.
	 */
	public static PagerProgressBinding inflate(LayoutInflater inflater) {
		return DataBindingUtil.inflate(inflater, R.layout.activity_intro_limit_permission, null, false);
	}
}
