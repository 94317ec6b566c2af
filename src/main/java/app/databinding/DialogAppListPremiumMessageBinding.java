package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import databinding.ViewDataBinding;

import io.dalberia.socialx.R;

/**
 * Binds dialog_app_list_premium_message. A title, a message and one button.
 * The mapper builds it directly, so it also keeps the flags and id table that the other
 * bindings keep in their Impl class.
 */
public final class DialogAppListPremiumMessageBinding extends ViewDataBinding {

	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.tvTitle, 1);
		viewIds.put(R.id.max_text_view, 2);
		viewIds.put(R.id.actionButton, 3);
	}

	public long dirtyFlags;

	@NonNull
	public final MaterialButton button;

	public DialogAppListPremiumMessageBinding(Object _bindingComponent, View _root, MaterialButton button) {
		super(_bindingComponent, _root, 0);
		this.button = button;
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
