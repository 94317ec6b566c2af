/*
 * Concrete binding that keeps its own dirtyFlags and the nested statusInclude binding in step.
 * invalidateAll sets the local flag to 2, invalidates the child and calls requestRebind.
 * hasPendingBindings is true when either has work. executeBindings clears the local flag and then
 * executes the child through executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class ProgressDetailBindingImpl extends ProgressDetailBinding  {

	@Nullable
	public static final IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIds;
	static {
		// 15 is one more than the highest index used, 14. setIncludes marks entry 1 as holding the
		// layout_try_it_free_benefits include at index 2, so the view table starts at 3.
		includedLayouts = new IncludedLayouts(15);
		includedLayouts.setIncludes(1, 
			new String[] {"layout_try_it_free_benefits"},
			new int[] {2},
			new int[] {2131558520});
		viewIds = new SparseIntArray();
		viewIds.put(2131362277, 3);
		viewIds.put(2131361955, 4);
		viewIds.put(2131362650, 5);
		viewIds.put(2131362645, 6);
		viewIds.put(2131362644, 7);
		viewIds.put(2131362665, 8);
		viewIds.put(2131362669, 9);
		viewIds.put(2131362623, 10);
		viewIds.put(2131362436, 11);
		viewIds.put(2131362626, 12);
		viewIds.put(2131361882, 13);
		viewIds.put(2131362632, 14);
	}

	public long dirtyFlags;

	public ProgressDetailBindingImpl(
			Object _bindingComponent, View _root, TextView titleView,
			TitleTextBinding statusInclude, LinearLayout contentLayout, ProgressBar progressBar,
			TextView detailView1, TextView detailView2, TextView detailView3,
			TextView detailView4, TextView detailView5, TextView detailView6, TextView detailView7,
			TextView detailView8) {
		super(_bindingComponent, _root, titleView, statusInclude, contentLayout, progressBar, detailView1, detailView2, detailView3, detailView4, detailView5, detailView6, detailView7, detailView8);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
		executeBindingsOn(statusInclude);
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// The child is checked outside the lock and after the local flag, so a clean parent still
		// reports pending work from the included layout.
		if (statusInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 2;
		}
		statusInclude.invalidateAll();
		requestRebind();
    }

}
