/*
 * Concrete two-button binding with no bound expressions. It keeps only a pending-rebind flag in
 * dirtyFlags, guarded by the instance lock, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TwoButtonBindingImpl extends TwoButtonBinding  {

	/**
	 * Five keys mapped to the indexes 1 through 5, built once in the static initializer.
	 */
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(2131362264, 1);
		viewIds.put(2131362641, 2);
		viewIds.put(2131362640, 3);
		viewIds.put(2131361943, 4);
		viewIds.put(2131361945, 5);
	}

	public long dirtyFlags;

	public TwoButtonBindingImpl(
			Object _bindingComponent, View _root, MaterialButton primaryButton,
			MaterialButton secondaryButton, MaterialTextView headerText, MaterialTextView bodyText) {
		super(_bindingComponent, _root, primaryButton, secondaryButton, headerText, bodyText);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		// Returning from inside the synchronized block releases the lock as usual.
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1;
		}
		requestRebind();
    }

}
