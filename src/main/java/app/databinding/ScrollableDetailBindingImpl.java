/*
 * Concrete binding for the scrolling detail layout, with no bound expressions. Its three overrides
 * cooperate only through dirtyFlags: invalidateAll sets it to 1 before calling requestRebind,
 * hasPendingBindings tests it and executeBindings resets it to 0. Each access is made while
 * holding the instance's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollableDetailBindingImpl extends ScrollableDetailBinding  {

	/**
	 * Nineteen keys mapped to the indexes 1 through 19, filled once at class load; the table has
	 * more entries than the binding has view fields.
	 */
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(2131362391, 1);
		viewIds.put(2131362433, 2);
		viewIds.put(2131362667, 3);
		viewIds.put(2131362678, 4);
		viewIds.put(2131362687, 5);
		viewIds.put(2131362436, 6);
		viewIds.put(2131361949, 7);
		viewIds.put(2131362634, 8);
		viewIds.put(2131362697, 9);
		viewIds.put(2131362587, 10);
		viewIds.put(2131362696, 11);
		viewIds.put(2131361946, 12);
		viewIds.put(2131362468, 13);
		viewIds.put(2131362685, 14);
		viewIds.put(2131362263, 15);
		viewIds.put(2131362286, 16);
		viewIds.put(2131362629, 17);
		viewIds.put(2131362588, 18);
		viewIds.put(2131362628, 19);
	}

	/**
	 * Zero means no rebind is pending; invalidateAll only ever writes 1 here.
	 */
	public long dirtyFlags;

	public ScrollableDetailBindingImpl(
			Object _bindingComponent, View _root, TextView titleView, TextView subtitleView,
			RelativeLayout headerLayout, NestedScrollView scrollView, ProgressBar progressBar,
			RecyclerView recyclerView, LinearLayout footerLayout, TextView infoView1,
			TextView infoView2, TextView infoView3, TextView infoView4, TextView infoView5,
			TextView infoView6, TextView infoView7, TextView infoView8) {
		super(_bindingComponent, _root, titleView, subtitleView, headerLayout, scrollView, progressBar, recyclerView, footerLayout, infoView1, infoView2, infoView3, infoView4, infoView5, infoView6, infoView7, infoView8);
	}

	@Override
	public final void executeBindings() {
		// Clearing the flag is all executing does, since no expressions are bound.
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
