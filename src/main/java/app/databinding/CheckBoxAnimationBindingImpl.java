/*
 * Concrete binding for the check box layout; it binds no expressions and only keeps a
 * pending-rebind flag in dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.airbnb.lottie.LottieAnimationView;

public final class CheckBoxAnimationBindingImpl extends CheckBoxAnimationBinding  {

	/**
	 * Six int keys paired with the indexes 1 through 6, filled once when the class loads.
	 */
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(2131362285, 1);
		viewIds.put(2131362680, 2);
		viewIds.put(2131361965, 3);
		viewIds.put(2131362679, 4);
		viewIds.put(2131362672, 5);
		viewIds.put(2131362509, 6);
	}

	public long dirtyFlags;

	public CheckBoxAnimationBindingImpl(
			Object _bindingComponent, View _root, AppCompatCheckBox checkBox,
			LottieAnimationView animationView, TextView labelView, TextView valueView) {
		super(_bindingComponent, _root, checkBox, animationView, labelView, valueView);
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
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public final void invalidateAll() {
		// The flag is written under the lock, and requestRebind runs after the lock is released.
		synchronized(this) {
			dirtyFlags = 1;
		}
		requestRebind();
    }

}
