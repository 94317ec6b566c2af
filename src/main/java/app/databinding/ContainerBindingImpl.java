/*
 * Concrete container binding with no bound expressions. dirtyFlags alone records whether a rebind
 * is pending: invalidateAll sets it to 1, hasPendingBindings tests it and executeBindings resets
 * it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class ContainerBindingImpl extends ContainerBinding  {

	/**
	 * Seven keys mapped to the indexes 1 through 7, built once in the static initializer.
	 */
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(2131362273, 1);
		viewIds.put(2131362432, 2);
		viewIds.put(2131361956, 3);
		viewIds.put(2131361950, 4);
		viewIds.put(2131361803, 5);
		viewIds.put(2131362517, 6);
		viewIds.put(2131361914, 7);
	}

	public long dirtyFlags;

	public ContainerBindingImpl(
			Object _bindingComponent, View _root, LinearLayout containerLayout) {
		super(_bindingComponent, _root, containerLayout);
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
