/*
 * Concrete one-button binding that binds nothing. dirtyFlags marks a pending rebind: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class SingleButtonBindingImpl extends SingleButtonBinding  {

	/**
	 * Three keys mapped to the indexes 1 to 3 at class load.
	 */
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(2131362680, 1);
		viewIds.put(2131362663, 2);
		viewIds.put(2131361937, 3);
	}

	public long dirtyFlags;

	public SingleButtonBindingImpl(
			Object _bindingComponent, View _root, MaterialButton actionButton) {
		super(_bindingComponent, _root, actionButton);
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
		synchronized(this) {
			// Written under the lock; requestRebind is called after the lock is released.
			dirtyFlags = 1;
		}
		requestRebind();
    }

}
