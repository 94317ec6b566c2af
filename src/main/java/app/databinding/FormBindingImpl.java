/*
 * Concrete form binding that keeps its own pending-rebind flag in step with the nested
 * includedFilter binding. invalidateAll marks this binding dirty, invalidates the child and calls
 * requestRebind. hasPendingBindings returns true if either side has work. executeBindings clears
 * the local flag and then runs the child's bindings through executeBindingsOn. The static tables
 * describe one included layout and thirteen keyed views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class FormBindingImpl extends FormBinding  {

	@Nullable
	public static final IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIds;
	static {
		// 16 is one more than the highest index used, 15, so indexes 0 to 15 all fit. setIncludes
		// records that entry 1 holds one include, completed_material_design, placed at index 2,
		// which is why the view table below starts at 3.
		includedLayouts = new IncludedLayouts(16);
		includedLayouts.setIncludes(1, 
			new String[] {"completed_material_design"},
			new int[] {2},
			new int[] {2131558449});
		viewIds = new SparseIntArray();
		viewIds.put(2131361956, 3);
		viewIds.put(2131362609, 4);
		viewIds.put(2131361966, 5);
		viewIds.put(2131361967, 6);
		viewIds.put(2131362140, 7);
		viewIds.put(2131362637, 8);
		viewIds.put(2131362472, 9);
		viewIds.put(2131362470, 10);
		viewIds.put(2131362119, 11);
		viewIds.put(2131361872, 12);
		viewIds.put(2131362195, 13);
		viewIds.put(2131362100, 14);
		viewIds.put(2131362243, 15);
	}

	public long dirtyFlags;

	public FormBindingImpl(
			Object _bindingComponent, View _root, MaterialCheckBox firstCheckBox,
			MaterialCheckBox secondCheckBox, EditText inputField, CardWithImageBinding includedFilter,
			FrameLayout leftContainer, FrameLayout rightContainer, ImageView leftImage,
			LinearLayout footerLayout, RecyclerView listView, RecyclerView secondListView,
			ImageView badgeImage) {
		super(_bindingComponent, _root, firstCheckBox, secondCheckBox, inputField, includedFilter, leftContainer, rightContainer, leftImage, footerLayout, listView, secondListView, badgeImage);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
		executeBindingsOn(includedFilter);
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (includedFilter.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 2;
		}
		includedFilter.invalidateAll();
		requestRebind();
    }

}
