/*
 * Binding base for R.layout.earn_coin_congo_dialog with no view fields. inflate uses a null parent
 * and attachToRoot false, and the constructor forwards the caller's _localFieldCount instead of
 * fixing it.
 */
package app.databinding;

import android.view.View;

import databinding.ViewDataBinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import io.dalberia.socialx.R;

public abstract class PlainLayoutBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	public PlainLayoutBinding(
			Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public static PlainLayoutBinding inflate(LayoutInflater inflater) {
		return DataBindingUtil.inflate(inflater, R.layout.earn_coin_congo_dialog, null, false);
	}
}
