/*
 * Concrete list item binding whose only state is dirtyFlags: invalidateAll sets it and calls
 * requestRebind, hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBindingImpl extends ListItemBinding  {

	/**
	 * Three keys mapped to the indexes 1 to 3, built once at class load.
	 */
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(2131362201, 1);
		viewIds.put(2131362467, 2);
		viewIds.put(2131362623, 3);
	}

	public long dirtyFlags;

	public ListItemBindingImpl(
			Object _bindingComponent, View _root, ImageView iconView,
			LinearLayout contentLayout, RecyclerView itemList, TextView titleView) {
		super(_bindingComponent, _root, iconView, contentLayout, itemList, titleView);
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
		// Setting the flag before requestRebind means hasPendingBindings already reports true by
		// the time the rebind is requested.
		synchronized(this) {
			dirtyFlags = 1;
		}
		requestRebind();
    }

}
