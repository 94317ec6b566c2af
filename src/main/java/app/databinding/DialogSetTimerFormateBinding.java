package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.google.android.material.radiobutton.MaterialRadioButton;

import databinding.ViewDataBinding;

import io.dalberia.socialx.R;

/**
 * Binds dialog_set_timer_formate. Two radio buttons in a group and a close
 * icon.
 * The mapper builds it directly, so it also keeps the flags and id table that the other
 * bindings keep in their Impl class.
 */
public final class DialogSetTimerFormateBinding extends ViewDataBinding {

	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.close, 1);
		viewIds.put(R.id.timerFormatGroup, 2);
		viewIds.put(R.id.timerFormatTwelve, 3);
		viewIds.put(R.id.timerFormatTwentyFour, 4);
	}

	public long dirtyFlags;

	@NonNull
	public final ImageView image;
	@NonNull
	public final MaterialRadioButton radioButton;
	@NonNull
	public final MaterialRadioButton secondRadioButton;
	@NonNull
	public final RadioGroup radioGroup;

	public DialogSetTimerFormateBinding(Object _bindingComponent, View _root, ImageView image, MaterialRadioButton radioButton, MaterialRadioButton secondRadioButton, RadioGroup radioGroup) {
		super(_bindingComponent, _root, 0);
		this.image = image;
		this.radioButton = radioButton;
		this.secondRadioButton = secondRadioButton;
		this.radioGroup = radioGroup;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

}
