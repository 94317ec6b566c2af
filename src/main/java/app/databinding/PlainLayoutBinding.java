package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainLayoutBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	/**
	 * Keeps no view fields. The caller chooses the local field count rather than it being fixed at
	 * 0.
	 */
	public PlainLayoutBinding(
			Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

}
