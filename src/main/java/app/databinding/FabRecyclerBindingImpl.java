/*
 * Concrete binding for the button-and-list layout. Because nothing is bound, its three overrides
 * only manage the dirtyFlags pending marker, synchronized on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabRecyclerBindingImpl extends FabRecyclerBinding  {

	/**
	 * Four keys mapped to the indexes 1 through 4 at class load.
	 */
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(2131362207, 1);
		viewIds.put(2131362466, 2);
		viewIds.put(2131362724, 3);
		viewIds.put(2131362106, 4);
	}

	public long dirtyFlags;

	public FabRecyclerBindingImpl(
			Object _bindingComponent, View _root, FloatingActionButton fab,
			ImageView imageView, RecyclerView recyclerView, ComposeView composeView) {
		super(_bindingComponent, _root, fab, imageView, recyclerView, composeView);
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
			// Reading the flag under the same lock as the writers in executeBindings and
			// invalidateAll keeps the check consistent across threads.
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
