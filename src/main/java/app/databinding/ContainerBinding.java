/*
 * Wraps R.layout.fragment_preference and exposes a single LinearLayout as containerLayout. inflate
 * obtains the concrete binding from DataBindingUtil, and the constructor passes 0 to the
 * superclass as its third argument.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import io.dalberia.socialx.R;

public abstract class ContainerBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	@NonNull
	public final LinearLayout containerLayout;

	public ContainerBinding(
			Object _bindingComponent, View _root, LinearLayout containerLayout) {
		super(_bindingComponent, _root, 0);
		this.containerLayout = containerLayout;
	}

	/**
	 * root may be null when attachToRoot is false.
	 */
	public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.fragment_preference, root, attachToRoot);
	}
}
