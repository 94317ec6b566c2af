/*
 * Concrete binding for the pager layout with no bound expressions. executeBindings,
 * hasPendingBindings and invalidateAll only clear, read and set the dirtyFlags field under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;

import io.dalberia.socialx.utils.NonSwipeableViewPager;

public final class PagerProgressBindingImpl extends PagerProgressBinding  {

	/**
	 * Five keys mapped to the indexes 1 through 5 at class load.
	 */
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(2131362698, 1);
		viewIds.put(2131361924, 2);
		viewIds.put(2131362248, 3);
		viewIds.put(2131361944, 4);
		viewIds.put(2131362436, 5);
	}

	public long dirtyFlags;

	public PagerProgressBindingImpl(
			Object _bindingComponent, View _root, RelativeLayout rootLayout,
			MaterialButton actionButton, LinearLayout contentLayout, ProgressBar progressBar,
			NonSwipeableViewPager viewPager) {
		super(_bindingComponent, _root, rootLayout, actionButton, contentLayout, progressBar, viewPager);
	}

	/**
	 * Nothing is bound, so executing only resets the flag; hasPendingBindings then returns false
	 * until the next invalidateAll.
	 */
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
