package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.warkiz.widget.IndicatorSeekBar;

import databinding.ViewDataBinding;

import io.dalberia.socialx.R;

/**
 * Binds dialog_timer_transparency. A seek bar, the timer sample it fades and a close
 * icon.
 * The mapper builds it directly, so it also keeps the flags and id table that the other
 * bindings keep in their Impl class.
 */
public final class DialogTimerTransparencyBinding extends ViewDataBinding {

	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.transparencyContainer, 1);
		viewIds.put(R.id.close, 2);
		viewIds.put(R.id.seekBar, 3);
	}

	public long dirtyFlags;

	@NonNull
	public final ImageView image;
	@NonNull
	public final IndicatorSeekBar seekBar;
	@NonNull
	public final LinearLayout container;

	public DialogTimerTransparencyBinding(Object _bindingComponent, View _root, ImageView image, IndicatorSeekBar seekBar, LinearLayout container) {
		super(_bindingComponent, _root, 0);
		this.image = image;
		this.seekBar = seekBar;
		this.container = container;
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
