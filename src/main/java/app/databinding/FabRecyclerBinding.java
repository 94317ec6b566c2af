/*
 * Holds the views of a layout made of a floating action button, an image view, a RecyclerView and
 * a ComposeView, each stored once in the constructor as a final field. Unlike several bindings
 * here, it declares no inflate method of its own, and it passes 0 to the superclass as its third
 * argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabRecyclerBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	@NonNull
	public final FloatingActionButton fab;
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final ComposeView composeView;

	public FabRecyclerBinding(
			Object _bindingComponent, View _root, FloatingActionButton fab,
			ImageView imageView, RecyclerView recyclerView, ComposeView composeView) {
		super(_bindingComponent, _root, 0);
		this.fab = fab;
		this.imageView = imageView;
		this.recyclerView = recyclerView;
		this.composeView = composeView;
	}

}
