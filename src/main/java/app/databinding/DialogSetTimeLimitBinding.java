/*
 * Keeps the views of the limit dialog: for each day type a seek bar, a value text and a unit text,
 * plus the dismiss icon. No data is bound. inflate builds it from its layout, and the flag methods
 * only record, under the instance lock, whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.warkiz.widget.IndicatorSeekBar;

import databinding.ViewDataBinding;

import io.dalberia.socialx.R;

/**
 * Binds dialog_set_time_limit. Weekday and weekend limits, each a seek bar
 * with its value and unit.
 * The mapper builds it directly, so it also keeps the flags and id table that the other
 * bindings keep in their Impl class.
 */
public final class DialogSetTimeLimitBinding extends ViewDataBinding {

	/**
	 * Indices follow the order of the puts, from close at 1 through weekendSeekBar at 9.
	 */
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.close, 1);
		viewIds.put(R.id.tvTitle, 2);
		viewIds.put(R.id.limitDescription, 3);
		viewIds.put(R.id.weekdayValue, 4);
		viewIds.put(R.id.weekdayUnit, 5);
		viewIds.put(R.id.weekdaySeekBar, 6);
		viewIds.put(R.id.weekendValue, 7);
		viewIds.put(R.id.weekendUnit, 8);
		viewIds.put(R.id.weekendSeekBar, 9);
	}

	/**
	 * Stays 0 until invalidateAll sets it to 1.
	 */
	public long dirtyFlags;

	@NonNull
	public final ImageView dismissButton;
	@NonNull
	public final IndicatorSeekBar weekdaySeekBar;
	@NonNull
	public final IndicatorSeekBar weekendSeekBar;
	@NonNull
	public final TextView weekdayValue;
	@NonNull
	public final TextView weekendValue;
	@NonNull
	public final TextView weekdayUnit;
	@NonNull
	public final TextView weekendUnit;

	public DialogSetTimeLimitBinding(Object _bindingComponent, View _root, ImageView dismissButton, IndicatorSeekBar weekdaySeekBar, IndicatorSeekBar weekendSeekBar, TextView weekdayValue, TextView weekendValue, TextView weekdayUnit, TextView weekendUnit) {
		// The views are stored exactly as given, and the constructor checks none of them for null.
		super(_bindingComponent, _root, 0);
		this.dismissButton = dismissButton;
		this.weekdaySeekBar = weekdaySeekBar;
		this.weekendSeekBar = weekendSeekBar;
		this.weekdayValue = weekdayValue;
		this.weekendValue = weekendValue;
		this.weekdayUnit = weekdayUnit;
		this.weekendUnit = weekendUnit;
	}

	public static DialogSetTimeLimitBinding inflate(LayoutInflater inflater) {
		// The layout is inflated with no parent and is not attached.
		return DataBindingUtil.inflate(inflater, R.layout.dialog_set_time_limit, null, false);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// There are no expressions to evaluate, so this only marks the work as done.
			dirtyFlags = 0;
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			// True between invalidateAll and the next executeBindings.
			return dirtyFlags != 0;
		}
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// requestRebind is called outside the lock, after the flag has been set.
			dirtyFlags = 1;
		}
		requestRebind();
	}

}
