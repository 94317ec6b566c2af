/*
 * Holds the views of a form layout: two MaterialCheckBoxes, a text input, image and container
 * views, two RecyclerViews and a nested CardWithImageBinding for an included layout. The
 * constructor assigns each argument to its field in order. It passes 1 rather than 0 to the
 * superclass, as ProgressDetailBinding does; those are the only two bindings here that carry a
 * nested binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class FormBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	@NonNull
	public final MaterialCheckBox cbHomeScreen;
	@NonNull
	public final MaterialCheckBox cbLockScreen;
	@NonNull
	public final EditText inputField;
	/**
	 * Child binding for an included layout; FormBindingImpl forwards executeBindings,
	 * hasPendingBindings and invalidateAll to it.
	 */
	@NonNull
	public final CardWithImageBinding includedFilter;
	@NonNull
	public final FrameLayout leftContainer;
	@NonNull
	public final FrameLayout rightContainer;
	@NonNull
	public final ImageView leftImage;
	@NonNull
	public final LinearLayout footerLayout;
	@NonNull
	public final RecyclerView listView;
	@NonNull
	public final RecyclerView secondListView;
	@NonNull
	public final ImageView badgeImage;

	/**
	 * firstCheckBox is stored as cbHomeScreen and secondCheckBox as cbLockScreen.
	 */
	public FormBinding(
			Object _bindingComponent, View _root, MaterialCheckBox firstCheckBox,
			MaterialCheckBox secondCheckBox, EditText inputField, CardWithImageBinding includedFilter,
			FrameLayout leftContainer, FrameLayout rightContainer, ImageView leftImage,
			LinearLayout footerLayout, RecyclerView listView, RecyclerView secondListView,
			ImageView badgeImage) {
		super(_bindingComponent, _root, 1);
		this.cbHomeScreen = firstCheckBox;
		this.cbLockScreen = secondCheckBox;
		this.inputField = inputField;
		this.includedFilter = includedFilter;
		this.leftContainer = leftContainer;
		this.rightContainer = rightContainer;
		this.leftImage = leftImage;
		this.footerLayout = footerLayout;
		this.listView = listView;
		this.secondListView = secondListView;
		this.badgeImage = badgeImage;
	}

}
