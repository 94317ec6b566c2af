/*
 * Concrete binding with no fields of its own that tracks only a pending-rebind flag, which
 * invalidateAll sets to 1 and executeBindings resets to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class PlainLayoutBindingImpl extends PlainLayoutBinding  {

	/**
	 * Three keys mapped to the indexes 1 to 3, built once at class load.
	 */
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(2131362201, 1);
		viewIds.put(2131361891, 2);
		viewIds.put(2131362663, 3);
	}

	public long dirtyFlags;

	public PlainLayoutBindingImpl(
			Object _bindingComponent, View _root, int _localFieldCount) {
		// Passes the count through unchanged.
		super(_bindingComponent, _root, _localFieldCount);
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
			dirtyFlags = 1;
		}
		requestRebind();
    }

}
