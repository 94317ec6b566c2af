/*
 * Holds the views of R.layout.activity_intro_premium_purhcase: a title, a nested TitleTextBinding
 * for an included layout, a LinearLayout, a progress bar and eight detail text views. The
 * constructor assigns each argument in order and passes 1 to the superclass, as FormBinding does
 * for its nested binding. inflate obtains the concrete binding from DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import io.dalberia.socialx.R;

public abstract class ProgressDetailBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	@NonNull
	public final TextView titleView;
	@NonNull
	public final TitleTextBinding statusInclude;
	@NonNull
	public final LinearLayout animatedView;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final TextView detailView1;
	@NonNull
	public final TextView detailView2;
	@NonNull
	public final TextView detailView3;
	@NonNull
	public final TextView detailView4;
	@NonNull
	public final TextView detailView5;
	@NonNull
	public final TextView detailView6;
	@NonNull
	public final TextView detailView7;
	@NonNull
	public final TextView detailView8;

	/**
	 * The contentLayout argument is stored as animatedView. The eight detail views follow in
	 * numeric order, so each one's position at the call site fixes which field it lands in.
	 */
	public ProgressDetailBinding(
			Object _bindingComponent, View _root, TextView titleView,
			TitleTextBinding statusInclude, LinearLayout contentLayout, ProgressBar progressBar,
			TextView detailView1, TextView detailView2, TextView detailView3,
			TextView detailView4, TextView detailView5, TextView detailView6, TextView detailView7,
			TextView detailView8) {
		super(_bindingComponent, _root, 1);
		this.titleView = titleView;
		this.statusInclude = statusInclude;
		this.animatedView = contentLayout;
		this.progressBar = progressBar;
		this.detailView1 = detailView1;
		this.detailView2 = detailView2;
		this.detailView3 = detailView3;
		this.detailView4 = detailView4;
		this.detailView5 = detailView5;
		this.detailView6 = detailView6;
		this.detailView7 = detailView7;
		this.detailView8 = detailView8;
	}

	public static ProgressDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.activity_intro_premium_purhcase, root, attachToRoot);
	}
}
