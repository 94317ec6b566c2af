/*
 * Holds the views of the focus-mode time dialog for other code to wire up. No data is bound, so
 * the binding cycle only tracks whether a rebind was asked for. inflate builds it through
 * DataBindingUtil, the constructor stores eight views, and two getters expose the custom input and
 * its panel under second names.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import databinding.ViewDataBinding;

import io.dalberia.socialx.R;

/**
 * Binds dialog_focus_mode_time_select. A preset panel with three buttons and a custom panel
 * with an input and a submit button.
 * The mapper builds it directly, so it also keeps the flags and id table that the other
 * bindings keep in their Impl class.
 */
public final class DialogFocusModeTimeSelectBinding extends ViewDataBinding {

	/**
	 * Indices follow the order of the puts, from dialogContent at 1 through submit at 9.
	 */
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.dialogContent, 1);
		viewIds.put(R.id.close, 2);
		viewIds.put(R.id.presetLayout, 3);
		viewIds.put(R.id.button_15, 4);
		viewIds.put(R.id.button_30, 5);
		viewIds.put(R.id.customButton, 6);
		viewIds.put(R.id.customLayout, 7);
		viewIds.put(R.id.edit_custom, 8);
		viewIds.put(R.id.submit, 9);
	}

	/**
	 * 0 means nothing is pending; invalidateAll sets it to 1 and executeBindings clears it.
	 */
	public long dirtyFlags;

	@NonNull
	public final MaterialButton submit;
	@NonNull
	public final MaterialButton button15;
	@NonNull
	public final MaterialButton button30;
	@NonNull
	public final MaterialButton customButton;
	@NonNull
	public final TextInputLayout editCustom;
	@NonNull
	public final ImageView close;
	@NonNull
	public final LinearLayout customLayout;
	@NonNull
	public final LinearLayout presetLayout;

	public DialogFocusModeTimeSelectBinding(Object _bindingComponent, View _root, MaterialButton submit, MaterialButton button15, MaterialButton button30, MaterialButton customButton, TextInputLayout editCustom, ImageView close, LinearLayout customLayout, LinearLayout presetLayout) {
		super(_bindingComponent, _root, 0);
		this.submit = submit;
		this.button15 = button15;
		this.button30 = button30;
		this.customButton = customButton;
		this.editCustom = editCustom;
		this.close = close;
		this.customLayout = customLayout;
		this.presetLayout = presetLayout;
	}

	/** The names FocusModeFloatingActivity's listeners give the custom-time input and its panel. */
	public TextInputLayout getTimeInputLayout() {
		// Returns the same object as editCustom.
		return editCustom;
	}

	public View getCustomTimeLayout() {
		return customLayout;
	}

	public static DialogFocusModeTimeSelectBinding inflate(LayoutInflater inflater) {
		// The layout is inflated with no parent and is not attached, so the caller must set the
		// root as content itself.
		return DataBindingUtil.inflate(inflater, R.layout.dialog_focus_mode_time_select, null, false);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// With nothing to bind, executing only clears the flag.
			dirtyFlags = 0;
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		// The flag is read under the instance lock that invalidateAll and executeBindings write
		// under.
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// The flag is set before requestRebind, so hasPendingBindings reports true until
			// executeBindings runs.
			dirtyFlags = 1;
		}
		requestRebind();
	}

}
