/*
 * Holds two MaterialButtons and two MaterialTextViews, stored in constructor order as
 * primaryButton, secondaryButton, headerText and bodyText. The superclass gets 0 as its third
 * argument, and no inflate method is declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class TwoButtonBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	@NonNull
	public final MaterialButton primaryButton;
	@NonNull
	public final MaterialButton secondaryButton;
	@NonNull
	public final MaterialTextView headerText;
	@NonNull
	public final MaterialTextView bodyText;

	/**
	 * Both button parameters share a type, so swapping them at a call site still compiles.
	 */
	public TwoButtonBinding(
			Object _bindingComponent, View _root, MaterialButton primaryButton,
			MaterialButton secondaryButton, MaterialTextView headerText, MaterialTextView bodyText) {
		super(_bindingComponent, _root, 0);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.headerText = headerText;
		this.bodyText = bodyText;
	}

}
