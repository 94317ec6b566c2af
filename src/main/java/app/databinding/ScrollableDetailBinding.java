/*
 * Exposes the views of R.layout.fragment_premium: a title and subtitle, a header RelativeLayout, a
 * NestedScrollView, a progress bar, a RecyclerView, a footer LinearLayout and eight info text
 * views. inflate hands the layout to DataBindingUtil, which returns the concrete binding. The
 * constructor stores every argument in order and passes 0 to the superclass as its third argument.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import io.dalberia.socialx.R;

public abstract class ScrollableDetailBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	@NonNull
	public final TextView titleView;
	@NonNull
	public final TextView subtitleView;
	@NonNull
	public final RelativeLayout headerLayout;
	@NonNull
	public final NestedScrollView scrollView;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final LinearLayout footerLayout;
	@NonNull
	public final TextView infoView1;
	@NonNull
	public final TextView infoView2;
	@NonNull
	public final TextView infoView3;
	@NonNull
	public final TextView infoView4;
	@NonNull
	public final TextView infoView5;
	@NonNull
	public final TextView infoView6;
	/**
	 * Receives the constructor's infoView7 argument; it is the only info field whose name does not
	 * follow the infoView numbering.
	 */
	@NonNull
	public final TextView txtWhyNotFree;
	@NonNull
	public final TextView infoView8;

	/**
	 * The seventeen parameters are positional and many share the TextView type, so the compiler
	 * cannot catch a swapped pair; infoView1 to infoView8 must be passed in that order.
	 */
	public ScrollableDetailBinding(
			Object _bindingComponent, View _root, TextView titleView, TextView subtitleView,
			RelativeLayout headerLayout, NestedScrollView scrollView, ProgressBar progressBar,
			RecyclerView recyclerView, LinearLayout footerLayout, TextView infoView1,
			TextView infoView2, TextView infoView3, TextView infoView4, TextView infoView5,
			TextView infoView6, TextView infoView7, TextView infoView8) {
		super(_bindingComponent, _root, 0);
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.headerLayout = headerLayout;
		this.scrollView = scrollView;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.footerLayout = footerLayout;
		this.infoView1 = infoView1;
		this.infoView2 = infoView2;
		this.infoView3 = infoView3;
		this.infoView4 = infoView4;
		this.infoView5 = infoView5;
		this.infoView6 = infoView6;
		this.txtWhyNotFree = infoView7;
		this.infoView8 = infoView8;
	}

	public static ScrollableDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.fragment_premium, root, attachToRoot);
	}
}
