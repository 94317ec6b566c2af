/*
 * Holds the views of a list item: an icon, a content LinearLayout, a nested RecyclerView and a
 * title. They are assigned in constructor order to final fields, 0 is passed to the superclass as
 * its third argument, and there is no inflate method of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	@NonNull
	public final ImageView iconView;
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	public final RecyclerView itemList;
	@NonNull
	public final TextView titleView;

	public ListItemBinding(
			Object _bindingComponent, View _root, ImageView iconView, LinearLayout contentLayout,
			RecyclerView itemList, TextView titleView) {
		super(_bindingComponent, _root, 0);
		this.iconView = iconView;
		this.contentLayout = contentLayout;
		this.itemList = itemList;
		this.titleView = titleView;
	}

}
