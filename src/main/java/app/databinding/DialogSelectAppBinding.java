package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import databinding.ViewDataBinding;

import io.dalberia.socialx.R;

/**
 * Binds dialog_select_app. A search field, the app list, a progress bar
 * and a done icon.
 * The mapper builds it directly, so it also keeps the flags and id table that the other
 * bindings keep in their Impl class.
 */
public final class DialogSelectAppBinding extends ViewDataBinding {

	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.close, 1);
		viewIds.put(R.id.tvTitle, 2);
		viewIds.put(R.id.searchInput, 3);
		viewIds.put(R.id.appRecyclerView, 4);
		viewIds.put(R.id.progressBar, 5);
	}

	public long dirtyFlags;

	@NonNull
	public final TextInputLayout searchInput;
	@NonNull
	public final ImageView doneButton;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final RecyclerView appRecyclerView;

	public DialogSelectAppBinding(Object _bindingComponent, View _root, TextInputLayout searchInput, ImageView doneButton, ProgressBar progressBar, RecyclerView appRecyclerView) {
		super(_bindingComponent, _root, 0);
		this.searchInput = searchInput;
		this.doneButton = doneButton;
		this.progressBar = progressBar;
		this.appRecyclerView = appRecyclerView;
	}

	public static DialogSelectAppBinding inflate(LayoutInflater inflater) {
		return DataBindingUtil.inflate(inflater, R.layout.dialog_select_app, null, false);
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
