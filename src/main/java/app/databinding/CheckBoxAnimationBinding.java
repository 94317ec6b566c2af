/*
 * Exposes the views of R.layout.fragment_accept_terms as final fields: a check box, a Lottie
 * animation view and two text views. inflate hands the layout to DataBindingUtil, which returns
 * the concrete binding. The constructor stores each view in the order given and passes 0 to the
 * superclass as its third argument.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import io.dalberia.socialx.R;

public abstract class CheckBoxAnimationBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	@NonNull
	public final AppCompatCheckBox checkBox;
	@NonNull
	public final LottieAnimationView animationView;
	@NonNull
	public final TextView labelView;
	@NonNull
	public final TextView valueView;

	public CheckBoxAnimationBinding(
			Object _bindingComponent, View _root, AppCompatCheckBox checkBox,
			LottieAnimationView animationView, TextView labelView, TextView valueView) {
		super(_bindingComponent, _root, 0);
		this.checkBox = checkBox;
		this.animationView = animationView;
		this.labelView = labelView;
		this.valueView = valueView;
	}

	/**
	 * attachToRoot decides whether the inflated view is added to root or only uses it for layout
	 * parameters.
	 */
	public static CheckBoxAnimationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.fragment_accept_terms, root, attachToRoot);
	}
}
