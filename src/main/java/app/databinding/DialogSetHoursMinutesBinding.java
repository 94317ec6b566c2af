/*
 * A view holder with no bound data. The constructor keeps six views for callers to wire up, and
 * inflate builds it from its layout with no parent. A single flag, guarded by the instance lock,
 * records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import databinding.ViewDataBinding;

import io.dalberia.socialx.R;

/**
 * Binds dialog_set_hours_minutes. An app's daily limit as hours and minutes,
 * with save, reset and dismiss.
 * The mapper builds it directly, so it also keeps the flags and id table that the other
 * bindings keep in their Impl class.
 */
public final class DialogSetHoursMinutesBinding extends ViewDataBinding {

	/**
	 * Indices follow the order of the puts, from close at 1 through saveButton at 7.
	 */
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.close, 1);
		viewIds.put(R.id.tvTitle, 2);
		viewIds.put(R.id.hoursInput, 3);
		viewIds.put(R.id.limitNote, 4);
		viewIds.put(R.id.minutesInput, 5);
		viewIds.put(R.id.resetButton, 6);
		viewIds.put(R.id.saveButton, 7);
	}

	/**
	 * 0 when nothing is pending, and 1 after invalidateAll.
	 */
	public long dirtyFlags;

	@NonNull
	public final MaterialButton resetButton;
	@NonNull
	public final MaterialButton saveButton;
	@NonNull
	public final TextInputLayout hoursInput;
	@NonNull
	public final TextInputLayout minutesInput;
	@NonNull
	public final ImageView dismissButton;
	@NonNull
	public final MaterialTextView titleText;

	public DialogSetHoursMinutesBinding(Object _bindingComponent, View _root, MaterialButton resetButton, MaterialButton saveButton, TextInputLayout hoursInput, TextInputLayout minutesInput, ImageView dismissButton, MaterialTextView titleText) {
		super(_bindingComponent, _root, 0);
		this.resetButton = resetButton;
		this.saveButton = saveButton;
		this.hoursInput = hoursInput;
		this.minutesInput = minutesInput;
		this.dismissButton = dismissButton;
		this.titleText = titleText;
	}

	public static DialogSetHoursMinutesBinding inflate(LayoutInflater inflater) {
		// The view is not attached to a parent, so the caller places the root.
		return DataBindingUtil.inflate(inflater, R.layout.dialog_set_hours_minutes, null, false);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// executeBindings has nothing to apply, so it only resets the flag.
			dirtyFlags = 0;
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			// The flag is read under the same lock that the two writers hold.
			return dirtyFlags != 0;
		}
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// The flag is set before requestRebind, so a pending check made during the rebind
			// request returns true.
			dirtyFlags = 1;
		}
		requestRebind();
	}

}
