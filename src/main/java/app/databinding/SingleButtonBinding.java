/*
 * Holds a single MaterialButton from its layout as the final field actionButton, set once in the
 * constructor, which passes 0 to the superclass; there is no inflate method.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SingleButtonBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	@NonNull
	public final MaterialButton actionButton;

	public SingleButtonBinding(
			Object _bindingComponent, View _root, MaterialButton actionButton) {
		super(_bindingComponent, _root, 0);
		this.actionButton = actionButton;
	}

}
