/*
 * Builds data binding objects for inflated Android layouts, given a root view and its R.layout id.
 * A static SparseIntArray turns each R.layout id into a small local constant that drives a switch.
 * A nested HashMap turns a root's marker tag string back into its R.layout id. Each switch case
 * checks the root's tag, gathers the tagged views with ViewDataBinding.mapBindings into an
 * index-addressed array, passes chosen slots to a binding constructor, clears the mapping tags,
 * attaches the binding to the root and marks it for a full rebind. Layouts not known here give
 * null or 0, and collectDependencies passes such lookups on to one further mapper.
 */
package io.dalberia.socialx;

import app.databinding.AnimatedSeekBarBindingImpl;
import app.databinding.BarChartBindingImpl;
import app.databinding.ButtonImageBindingImpl;
import app.databinding.CardBindingImpl;
import app.databinding.CardOnlyBindingImpl;
import app.databinding.CardWithImageBinding;
import app.databinding.CardWithImageBindingImpl;
import app.databinding.ChartsBindingImpl;
import app.databinding.CheckBoxAnimationBindingImpl;
import app.databinding.ComposeBottomNavBindingImpl;
import app.databinding.ContainerBindingImpl;
import app.databinding.ContentBindingImpl;
import app.databinding.DialogAppListPremiumMessageBinding;
import app.databinding.DialogFocusModeTimeSelectBinding;
import app.databinding.DialogSelectAppBinding;
import app.databinding.DialogSetHoursMinutesBinding;
import app.databinding.DialogSetTimeLimitBinding;
import app.databinding.DialogSetTimerFormateBinding;
import app.databinding.DialogTimerTransparencyBinding;
import app.databinding.DiscreteScrollBindingImpl;
import app.databinding.FabRecyclerBindingImpl;
import app.databinding.FooterBindingImpl;
import app.databinding.FormBindingImpl;
import app.databinding.ImageViewBindingImpl;
import app.databinding.ListItemBindingImpl;
import app.databinding.ListItemBindingImpl2;
import app.databinding.PagerProgressBindingImpl;
import app.databinding.PhotoBindingImpl;
import app.databinding.PlainLayoutBindingImpl;
import app.databinding.ProgressDetailBindingImpl;
import app.databinding.ProgressWebBindingImpl;
import app.databinding.RatingBindingImpl;
import app.databinding.ScrollableDetailBindingImpl;
import app.databinding.SimpleBindingImpl;
import app.databinding.SimpleViewBindingImpl;
import app.databinding.SingleButtonBindingImpl;
import app.databinding.TitleTextBinding;
import app.databinding.TitleTextBindingImpl;
import app.databinding.TwoButtonBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.warkiz.widget.IndicatorSeekBar;
import com.willy.ratingbar.RotationRatingBar;

import io.dalberia.socialx.utils.NonSwipeableViewPager;
import io.dalberia.socialx.utils.discretescrollview.DiscreteScrollView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 37 with no gaps, and 0 is never used. SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder treats any value not above 0 as an unknown layout. Adding a
   * layout means taking the next free number here, adding entries to both lookup tables, and
   * writing a matching switch case.
   */
  private static final int LAYOUT_ACTIVITYALERTFLOTING = 1;

  private static final int LAYOUT_ACTIVITYINTROLIMITPERMISSION = 2;

  private static final int LAYOUT_ACTIVITYINTROPREMIUMPURHCASE = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPREMIUMFLOTING = 5;

  private static final int LAYOUT_ACTIVITYREFEREARN = 6;

  private static final int LAYOUT_ACTIVITYSIGNIN = 7;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;

  private static final int LAYOUT_ADAPTERPREMIUMFETURELIST = 9;

  private static final int LAYOUT_ADAPTERSOCIALAPPS = 10;

  private static final int LAYOUT_COMPLETEDMATERIALDESIGN = 11;

  private static final int LAYOUT_DIALOGADDWIDGET = 12;

  private static final int LAYOUT_DIALOGAPPINTROONETIME = 13;

  private static final int LAYOUT_DIALOGAPPLISTPREMIUMMESSAGE = 14;

  private static final int LAYOUT_DIALOGFOCUSMODETIMESELECT = 15;

  private static final int LAYOUT_DIALOGSELECTAPP = 16;

  private static final int LAYOUT_DIALOGSETHOURSMINUTES = 17;

  private static final int LAYOUT_DIALOGSETTIMELIMIT = 18;

  private static final int LAYOUT_DIALOGSETTIMERFORMATE = 19;

  private static final int LAYOUT_DIALOGTIMERTRANSPARENCY = 20;

  private static final int LAYOUT_DIALOGWHYNOTFREE = 21;

  private static final int LAYOUT_EARNCOINCONGODIALOG = 22;

  private static final int LAYOUT_FRAGMENTACCEPTTERMS = 23;

  private static final int LAYOUT_FRAGMENTAPPLIST = 24;

  private static final int LAYOUT_FRAGMENTAPPTODOLIST = 25;

  private static final int LAYOUT_FRAGMENTBENEFITSINTRO = 26;

  private static final int LAYOUT_FRAGMENTHOME = 27;

  private static final int LAYOUT_FRAGMENTPREFERENCE = 28;

  private static final int LAYOUT_FRAGMENTPREMIUM = 29;

  private static final int LAYOUT_FRAGMENTSETTIMELIMIT = 30;

  private static final int LAYOUT_FRAGMENTTURNONPERMISSION = 31;

  private static final int LAYOUT_FRAGMENTUSAGEDETAILS = 32;

  private static final int LAYOUT_LAYOUTTRYITFREEBENEFITS = 33;

  private static final int LAYOUT_NOTFREEDISCLAIMERDIALOG = 34;

  private static final int LAYOUT_RATINGCUSTOMDIALOG = 35;

  private static final int LAYOUT_SINGLECOMPLETEDTASK = 36;

  private static final int LAYOUT_SINGLEINCOMPLETETASK = 37;

  /**
   * Keyed by R.layout id and valued by the local constants above. The initial capacity of 37
   * equals the number of puts in the static block below, so the array is sized for its contents
   * from the start.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Registers each of the 37 layouts once. For example, R.layout.activity_main maps to 4, which
    // later selects the LAYOUT_ACTIVITYMAIN case. If two puts used the same R.layout id,
    // SparseIntArray would keep only the later constant and the earlier case could never be
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alert_floting, LAYOUT_ACTIVITYALERTFLOTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro_limit_permission, LAYOUT_ACTIVITYINTROLIMITPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro_premium_purhcase, LAYOUT_ACTIVITYINTROPREMIUMPURHCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_floting, LAYOUT_ACTIVITYPREMIUMFLOTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_earn, LAYOUT_ACTIVITYREFEREARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_premium_feture_list, LAYOUT_ADAPTERPREMIUMFETURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_social_apps, LAYOUT_ADAPTERSOCIALAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.completed_material_design, LAYOUT_COMPLETEDMATERIALDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_widget, LAYOUT_DIALOGADDWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_intro_one_time, LAYOUT_DIALOGAPPINTROONETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_list_premium_message, LAYOUT_DIALOGAPPLISTPREMIUMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_focus_mode_time_select, LAYOUT_DIALOGFOCUSMODETIMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_app, LAYOUT_DIALOGSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_hours_minutes, LAYOUT_DIALOGSETHOURSMINUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_time_limit, LAYOUT_DIALOGSETTIMELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_timer_formate, LAYOUT_DIALOGSETTIMERFORMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_timer_transparency, LAYOUT_DIALOGTIMERTRANSPARENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_why_not_free, LAYOUT_DIALOGWHYNOTFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earn_coin_congo_dialog, LAYOUT_EARNCOINCONGODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accept_terms, LAYOUT_FRAGMENTACCEPTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_list, LAYOUT_FRAGMENTAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_todolist, LAYOUT_FRAGMENTAPPTODOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_benefits_intro, LAYOUT_FRAGMENTBENEFITSINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preference, LAYOUT_FRAGMENTPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_time_limit, LAYOUT_FRAGMENTSETTIMELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turn_on_permission, LAYOUT_FRAGMENTTURNONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usage_details, LAYOUT_FRAGMENTUSAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_try_it_free_benefits, LAYOUT_LAYOUTTRYITFREEBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.not_free_disclaimer_dialog, LAYOUT_NOTFREEDISCLAIMERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_custom_dialog, LAYOUT_RATINGCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_completed_task, LAYOUT_SINGLECOMPLETEDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_incomplete_task, LAYOUT_SINGLEINCOMPLETETASK);
  }

  /**
   * Builds the binding for a layout with a single root. The R.layout id is first narrowed to a
   * local constant. If that gives 0, the layout is not mapped here and the method returns null
   * without touching the view. For a mapped layout the root must carry a tag equal to that
   * layout's marker string, or an exception is thrown. The views cast out of the mapBindings array
   * are then handed to the binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the lookup, such as a layout from another module, comes back as
    // 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is found to be mapped, so roots of unmapped layouts
      // may be untagged without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is reported here, before the switch, so the per-layout messages below only
        // ever show a non-null tag that does not match.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same order: check the marker tag, map the tagged views, build the
      // binding, set dirtyFlags, clear the mapping tags, attach the binding to the root, then
      // invalidate. The constructor arguments come out of mapBindings, so that call has to come
      // first.
      switch(localizedLayoutId) {
        // Expects exactly the tag layout/activity_alert_floting_0. Any other string, even one
        // naming a different layout, reaches the IllegalArgumentException at the end of this case.
        case  LAYOUT_ACTIVITYALERTFLOTING: {
          if ("layout/activity_alert_floting_0".equals(tag)) {
            // The count argument sizes the returned array and must be one more than the highest
            // index read from it. Here the casts reach bindings[5], so 6 slots (0 to 5). Slot 0 is
            // always the root. The other slots follow the view-id-to-index table in viewIds,
            // so editing the layout's ids can shift them.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, TwoButtonBindingImpl.viewIds);
            // Each cast checks that the slot holds the expected widget class. If the layout
            // changes a view's class or its slot index, this throws ClassCastException when the
            // binding is built.
            MaterialButton button = (MaterialButton) bindings[4];
            MaterialButton secondButton = (MaterialButton) bindings[5];
            LinearLayout layout = (LinearLayout) bindings[1];
            MaterialTextView text = (MaterialTextView) bindings[3];
            MaterialTextView secondText = (MaterialTextView) bindings[2];
            // The constructor takes views in its own parameter order, not in slot order. For
            // example, secondText from slot 2 is passed last, after text from slot 3.
            TwoButtonBindingImpl binding = new TwoButtonBindingImpl(component, view, button, secondButton, text, secondText);
            // -1L sets all 64 bits, so every tracked field counts as changed until the first
            // rebind clears them.
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            // Links the binding to its root view so it can be found from that view later. It runs
            // after the constructor because the binding has to exist first.
            binding.setRootTag(view);
            // Schedules a full rebind. Since no dirty bit is clear, the first pass evaluates every
            // bound expression.
            binding.invalidateAll();
            return binding;
          }
          // Reached only when the tag is non-null and differs from the expected marker. The value
          // found is put in the message.
          throw new IllegalArgumentException("The tag for activity_alert_floting is invalid. Received: " + tag);
        }
        // Same pattern as the previous case. Count 6 covers slots 0 to 5, and the progress bar at
        // slot 5 is the highest slot read. The pager comes from slot 1.
        case  LAYOUT_ACTIVITYINTROLIMITPERMISSION: {
          if ("layout/activity_intro_limit_permission_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, PagerProgressBindingImpl.viewIds);
            RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
            MaterialButton button = (MaterialButton) bindings[4];
            LinearLayout layout = (LinearLayout) bindings[3];
            ProgressBar progressBar = (ProgressBar) bindings[5];
            NonSwipeableViewPager pager = (NonSwipeableViewPager) bindings[1];
            // Six views are passed after the root, ending with the pager from slot 1 even though
            // it has the lowest index.
            PagerProgressBindingImpl binding = new PagerProgressBindingImpl(component, view, relativeLayout, button, layout, progressBar, pager);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_intro_limit_permission is invalid. Received: " + tag);
        }
        // Expects the marker layout/activity_intro_premium_purhcase_0. This is the first of two
        // cases here whose layout contains an include.
        case  LAYOUT_ACTIVITYINTROPREMIUMPURHCASE: {
          if ("layout/activity_intro_premium_purhcase_0".equals(tag)) {
            // This layout contains an include, so includedLayouts is passed instead of null. With it,
            // mapBindings puts a nested binding object, not a View, into the include's slot. The
            // count 15 covers slots 0 to 14, the highest being bindings[14].
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, ProgressDetailBindingImpl.includedLayouts, ProgressDetailBindingImpl.viewIds);
            TextView text = (TextView) bindings[13];
            MaterialCardView card = (MaterialCardView) bindings[4];
            // Slot 2 is the include's binding object, so it is cast to a binding type rather than
            // to a View class.
            TitleTextBinding titleText = (TitleTextBinding) bindings[2];
            LinearLayout layout = (LinearLayout) bindings[3];
            ProgressBar progressBar = (ProgressBar) bindings[11];
            TextView secondText = (TextView) bindings[10];
            TextView thirdText = (TextView) bindings[12];
            TextView fourthText = (TextView) bindings[14];
            TextView fifthText = (TextView) bindings[7];
            TextView sixthText = (TextView) bindings[6];
            TextView seventhText = (TextView) bindings[5];
            TextView eighthText = (TextView) bindings[8];
            TextView ninthText = (TextView) bindings[9];
            // Thirteen views are passed, again not in slot order. For example, text comes from
            // slot 13 while titleText comes from slot 2.
            ProgressDetailBindingImpl binding = new ProgressDetailBindingImpl(component, view, text, titleText, layout, progressBar, secondText, thirdText, fourthText, fifthText, sixthText, seventhText,
                    eighthText, ninthText);
            binding.dirtyFlags = -1L;
            // statusInclude is read back from the new binding. When it is non-null, the inner
            // binding is told which binding contains it. A null field is simply skipped.
            ViewDataBinding included = binding.statusInclude;
            if (included != null) {
              included.mContainingBinding = binding;
            }
            ((FrameLayout) bindings[0]).setTag(null);
            ((LinearLayout) bindings[1]).setTag(null);
            // By this point both tagged views have had their marker tags cleared: the FrameLayout
            // root in slot 0 and the LinearLayout in slot 1. Only then is the binding attached to
            // the root.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_intro_premium_purhcase is invalid. Received: " + tag);
        }
        // Expects layout/activity_main_0.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // Count 5 covers slots 0 to 4. The bottom navigation view at slot 4 is the highest
            // slot read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ComposeBottomNavBindingImpl.viewIds);
            ComposeView composeView = (ComposeView) bindings[2];
            LinearLayout layout = (LinearLayout) bindings[1];
            FrameLayout frame = (FrameLayout) bindings[3];
            BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[4];
            // The binding receives the ComposeView from slot 2, the LinearLayout from slot 1 and
            // the bottom navigation view from slot 4, in that order.
            ComposeBottomNavBindingImpl binding = new ComposeBottomNavBindingImpl(component, view, composeView, layout, bottomNavigation);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Expects layout/activity_premium_floting_0.
        case  LAYOUT_ACTIVITYPREMIUMFLOTING: {
          if ("layout/activity_premium_floting_0".equals(tag)) {
            // Three slots: the ConstraintLayout root at 0, a FrameLayout at 1 and the image at 2.
            // The image is the one view the constructor takes.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ImageViewBindingImpl.viewIds);
            FrameLayout frame = (FrameLayout) bindings[1];
            ImageView image = (ImageView) bindings[2];
            ImageViewBindingImpl binding = new ImageViewBindingImpl(component, view, image);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_premium_floting is invalid. Received: " + tag);
        }
        // Expects layout/activity_refer_earn_0.
        case  LAYOUT_ACTIVITYREFEREARN: {
          if ("layout/activity_refer_earn_0".equals(tag)) {
            // Sixteen slots, 0 to 15. The recycler view at slot 15 is the highest slot read, so a
            // count of 15 would leave it out of range.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, ContentBindingImpl.viewIds);
            AppBarLayout appBar = (AppBarLayout) bindings[1];
            MaterialButton button = (MaterialButton) bindings[11];
            MaterialButton secondButton = (MaterialButton) bindings[9];
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) bindings[2];
            ImageView image = (ImageView) bindings[4];
            LinearLayout layout = (LinearLayout) bindings[3];
            LottieAnimationView animation = (LottieAnimationView) bindings[10];
            RecyclerView recycler = (RecyclerView) bindings[15];
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) bindings[13];
            TextView text = (TextView) bindings[6];
            TextView secondText = (TextView) bindings[8];
            TextView thirdText = (TextView) bindings[14];
            TextView fourthText = (TextView) bindings[7];
            TextView fifthText = (TextView) bindings[12];
            TextView sixthText = (TextView) bindings[5];
            // After the root comes the int 0, then twelve views. The first four are the app bar,
            // toolbar layout, LinearLayout and image, taken from slots 1, 2, 3 and 4. The texts
            // follow from slots 5, 6, 7 and 8.
            ContentBindingImpl binding = new ContentBindingImpl(component, view, 0, appBar, toolbarLayout, layout, image, sixthText, text, fourthText, secondText, secondButton, animation, swipeRefresh, recycler);
            binding.dirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_refer_earn is invalid. Received: " + tag);
        }
        // Expects layout/activity_sign_in_0.
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            // Count 6 reaches the SignInButton at slot 5, which is the highest slot read. The root
            // here is a ScrollView.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, PhotoBindingImpl.viewIds);
            SignInButton signInButton = (SignInButton) bindings[5];
            ImageView image = (ImageView) bindings[2];
            LinearLayout layout = (LinearLayout) bindings[1];
            TextView text = (TextView) bindings[4];
            TextView secondText = (TextView) bindings[3];
            // The constructor takes the root and the image from slot 2.
            PhotoBindingImpl binding = new PhotoBindingImpl(component, view, image);
            binding.dirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        // Expects layout/activity_web_view_0.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            // Three slots: the root, the WebView at 1 and the progress bar at 2.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ProgressWebBindingImpl.viewIds);
            ProgressBar progressBar = (ProgressBar) bindings[2];
            WebView webView = (WebView) bindings[1];
            // The constructor takes the progress bar before the WebView, the reverse of their slot
            // order.
            ProgressWebBindingImpl binding = new ProgressWebBindingImpl(component, view, progressBar, webView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // Expects layout/adapter_premium_feture_list_0.
        case  LAYOUT_ADAPTERPREMIUMFETURELIST: {
          if ("layout/adapter_premium_feture_list_0".equals(tag)) {
            // Five slots, up to the text at slot 4. This case uses ListItemBindingImpl2 and its
            // own viewIds table, which is separate from ListItemBindingImpl used by
            // fragment_benefits_intro.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ListItemBindingImpl2.viewIds);
            LinearLayout layout = (LinearLayout) bindings[2];
            ImageView image = (ImageView) bindings[1];
            TextView text = (TextView) bindings[4];
            TextView secondText = (TextView) bindings[3];
            // The constructor takes only the root and the int 0.
            ListItemBindingImpl2 binding = new ListItemBindingImpl2(component, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for adapter_premium_feture_list is invalid. Received: " + tag);
        }
        // Expects layout/adapter_social_apps_0.
        case  LAYOUT_ADAPTERSOCIALAPPS: {
          if ("layout/adapter_social_apps_0".equals(tag)) {
            // Seven slots. The highest slot read is the LinearLayout at slot 6, and slot 1 holds a
            // second LinearLayout.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, FooterBindingImpl.viewIds);
            MaterialButton button = (MaterialButton) bindings[4];
            AppCompatImageView appIcon = (AppCompatImageView) bindings[2];
            ImageView image = (ImageView) bindings[5];
            LinearLayout layout = (LinearLayout) bindings[6];
            LinearLayout secondLayout = (LinearLayout) bindings[1];
            TextView text = (TextView) bindings[3];
            // The constructor takes only the root and the int 0.
            FooterBindingImpl binding = new FooterBindingImpl(component, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for adapter_social_apps is invalid. Received: " + tag);
        }
        // Expects layout/completed_material_design_0.
        case  LAYOUT_COMPLETEDMATERIALDESIGN: {
          if ("layout/completed_material_design_0".equals(tag)) {
            // Two slots only: the card root at 0 and the image at 1.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, CardWithImageBindingImpl.viewIds);
            MaterialCardView card = (MaterialCardView) bindings[0];
            ImageView image = (ImageView) bindings[1];
            // The root card from slot 0 is also passed to the constructor. That is why its tag can
            // be cleared through a field below.
            CardWithImageBindingImpl binding = new CardWithImageBindingImpl(component, view, card, image);
            binding.dirtyFlags = -1L;
            // The root is held by the binding as its cardView field. Its tag is cleared through that
            // field rather than through bindings[0].
            binding.cardView.setTag(null);
            // attaches the binding to its root view
            view.setTag(2131362032, binding);
            // This is the same last step as in the other cases. Here, though, the root was
            // attached with the keyed setTag instead of setRootTag.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for completed_material_design is invalid. Received: " + tag);
        }
        // Expects layout/dialog_add_widget_0.
        case  LAYOUT_DIALOGADDWIDGET: {
          if ("layout/dialog_add_widget_0".equals(tag)) {
            // Seven slots. The DiscreteScrollView at slot 5 and the LinearLayout at slot 6 are the
            // two highest, and both go to the binding.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, DiscreteScrollBindingImpl.viewIds);
            DiscreteScrollView scrollView = (DiscreteScrollView) bindings[5];
            ImageView image = (ImageView) bindings[2];
            LinearLayout layout = (LinearLayout) bindings[6];
            LinearLayout secondLayout = (LinearLayout) bindings[1];
            TextView text = (TextView) bindings[3];
            TextView secondText = (TextView) bindings[4];
            // Five views follow the root: the scroll view, image, the slot 6 layout and texts from
            // slots 3 and 4.
            DiscreteScrollBindingImpl binding = new DiscreteScrollBindingImpl(component, view, scrollView, image, layout, text, secondText);
            binding.dirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_add_widget is invalid. Received: " + tag);
        }
        // Expects layout/dialog_app_intro_one_time_0.
        case  LAYOUT_DIALOGAPPINTROONETIME: {
          if ("layout/dialog_app_intro_one_time_0".equals(tag)) {
            // Seven slots. The button at slot 6 is the highest slot read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ButtonImageBindingImpl.viewIds);
            MaterialButton button = (MaterialButton) bindings[6];
            LinearLayout layout = (LinearLayout) bindings[2];
            ImageView image = (ImageView) bindings[1];
            LinearLayout secondLayout = (LinearLayout) bindings[5];
            TextView text = (TextView) bindings[4];
            TextView secondText = (TextView) bindings[3];
            // After the button and the image from slot 1, slots 5, 4 and 3 arrive as secondLayout,
            // text and secondText.
            ButtonImageBindingImpl binding = new ButtonImageBindingImpl(component, view, button, image, secondLayout, text, secondText);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_app_intro_one_time is invalid. Received: " + tag);
        }
        // Expects layout/dialog_app_list_premium_message_0.
        case  LAYOUT_DIALOGAPPLISTPREMIUMMESSAGE: {
          if ("layout/dialog_app_list_premium_message_0".equals(tag)) {
            // Four slots: the card root and views at 1 to 3. The button at slot 3 is the one view
            // the constructor takes.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, DialogAppListPremiumMessageBinding.viewIds);
            MaterialButton button = (MaterialButton) bindings[3];
            TextView text = (TextView) bindings[2];
            TextView secondText = (TextView) bindings[1];
            DialogAppListPremiumMessageBinding binding = new DialogAppListPremiumMessageBinding(component, view, button);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_app_list_premium_message is invalid. Received: " + tag);
        }
        // Expects layout/dialog_focus_mode_time_select_0.
        case  LAYOUT_DIALOGFOCUSMODETIMESELECT: {
          if ("layout/dialog_focus_mode_time_select_0".equals(tag)) {
            // Ten slots, 0 to 9. The four buttons sit at slots 9, 4, 5 and 6, and the text input
            // layout is at 8.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, DialogFocusModeTimeSelectBinding.viewIds);
            MaterialButton button = (MaterialButton) bindings[9];
            MaterialButton secondButton = (MaterialButton) bindings[4];
            MaterialButton thirdButton = (MaterialButton) bindings[5];
            MaterialButton fourthButton = (MaterialButton) bindings[6];
            TextInputLayout inputLayout = (TextInputLayout) bindings[8];
            ImageView image = (ImageView) bindings[2];
            LinearLayout layout = (LinearLayout) bindings[1];
            LinearLayout secondLayout = (LinearLayout) bindings[7];
            LinearLayout thirdLayout = (LinearLayout) bindings[3];
            // Nine views follow the root. The first is the button from slot 9 and the last is the
            // LinearLayout from slot 3.
            DialogFocusModeTimeSelectBinding binding = new DialogFocusModeTimeSelectBinding(component, view, button, secondButton, thirdButton, fourthButton, inputLayout, image, secondLayout, thirdLayout);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_focus_mode_time_select is invalid. Received: " + tag);
        }
        // Expects layout/dialog_select_app_0.
        case  LAYOUT_DIALOGSELECTAPP: {
          if ("layout/dialog_select_app_0".equals(tag)) {
            // Six slots. The progress bar at slot 5 is the highest slot read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DialogSelectAppBinding.viewIds);
            TextInputLayout inputLayout = (TextInputLayout) bindings[3];
            ImageView image = (ImageView) bindings[1];
            ProgressBar progressBar = (ProgressBar) bindings[5];
            RecyclerView recycler = (RecyclerView) bindings[4];
            TextView text = (TextView) bindings[2];
            // The binding gets the input layout, image, progress bar and recycler view, taken from
            // slots 3, 1, 5 and 4.
            DialogSelectAppBinding binding = new DialogSelectAppBinding(component, view, inputLayout, image, progressBar, recycler);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_select_app is invalid. Received: " + tag);
        }
        // Expects layout/dialog_set_hours_minutes_0.
        case  LAYOUT_DIALOGSETHOURSMINUTES: {
          if ("layout/dialog_set_hours_minutes_0".equals(tag)) {
            // Eight slots. The second button at slot 7 is the highest slot read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, DialogSetHoursMinutesBinding.viewIds);
            MaterialButton button = (MaterialButton) bindings[6];
            MaterialButton secondButton = (MaterialButton) bindings[7];
            TextInputLayout inputLayout = (TextInputLayout) bindings[3];
            TextInputLayout secondInputLayout = (TextInputLayout) bindings[5];
            ImageView image = (ImageView) bindings[1];
            MaterialTextView text = (MaterialTextView) bindings[4];
            MaterialTextView secondText = (MaterialTextView) bindings[2];
            // Seven views follow the root. The last is secondText from slot 2.
            DialogSetHoursMinutesBinding binding = new DialogSetHoursMinutesBinding(component, view, button, secondButton, inputLayout, secondInputLayout, image, secondText);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_set_hours_minutes is invalid. Received: " + tag);
        }
        // Expects layout/dialog_set_time_limit_0.
        case  LAYOUT_DIALOGSETTIMELIMIT: {
          if ("layout/dialog_set_time_limit_0".equals(tag)) {
            // Ten slots. The second seek bar at slot 9 is the highest slot read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, DialogSetTimeLimitBinding.viewIds);
            ImageView image = (ImageView) bindings[1];
            IndicatorSeekBar seekBar = (IndicatorSeekBar) bindings[6];
            IndicatorSeekBar secondSeekBar = (IndicatorSeekBar) bindings[9];
            TextView text = (TextView) bindings[4];
            TextView secondText = (TextView) bindings[7];
            TextView thirdText = (TextView) bindings[5];
            TextView fourthText = (TextView) bindings[8];
            TextView fifthText = (TextView) bindings[2];
            TextView sixthText = (TextView) bindings[3];
            // Seven views are passed. The four texts among them come from slots 4, 7, 5 and 8, in
            // that order.
            DialogSetTimeLimitBinding binding = new DialogSetTimeLimitBinding(component, view, image, seekBar, secondSeekBar, text, secondText, thirdText, fourthText);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_set_time_limit is invalid. Received: " + tag);
        }
        // Expects layout/dialog_set_timer_formate_0.
        case  LAYOUT_DIALOGSETTIMERFORMATE: {
          if ("layout/dialog_set_timer_formate_0".equals(tag)) {
            // Five slots. The radio group at slot 2 comes before its two buttons at slots 3 and 4.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, DialogSetTimerFormateBinding.viewIds);
            ImageView image = (ImageView) bindings[1];
            MaterialRadioButton radioButton = (MaterialRadioButton) bindings[3];
            MaterialRadioButton secondRadioButton = (MaterialRadioButton) bindings[4];
            RadioGroup radioGroup = (RadioGroup) bindings[2];
            // The constructor takes the radio group last, after both radio buttons, even though it
            // has the lowest of the three slots.
            DialogSetTimerFormateBinding binding = new DialogSetTimerFormateBinding(component, view, image, radioButton, secondRadioButton, radioGroup);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_set_timer_formate is invalid. Received: " + tag);
        }
        // Expects layout/dialog_timer_transparency_0.
        case  LAYOUT_DIALOGTIMERTRANSPARENCY: {
          if ("layout/dialog_timer_transparency_0".equals(tag)) {
            // Four slots. The seek bar at slot 3 is the highest slot read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, DialogTimerTransparencyBinding.viewIds);
            ImageView image = (ImageView) bindings[2];
            IndicatorSeekBar seekBar = (IndicatorSeekBar) bindings[3];
            LinearLayout layout = (LinearLayout) bindings[1];
            DialogTimerTransparencyBinding binding = new DialogTimerTransparencyBinding(component, view, image, seekBar, layout);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            // The view held in the binding's container field also carries a marker tag. It is
            // cleared after the MaterialCardView root and before the binding is attached.
            binding.container.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_timer_transparency is invalid. Received: " + tag);
        }
        // Expects layout/dialog_why_not_free_0.
        case  LAYOUT_DIALOGWHYNOTFREE: {
          if ("layout/dialog_why_not_free_0".equals(tag)) {
            // Four slots: the card root, two texts at 1 and 2, and the button at 3, which is the
            // view the constructor takes.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, SingleButtonBindingImpl.viewIds);
            MaterialButton button = (MaterialButton) bindings[3];
            TextView text = (TextView) bindings[2];
            TextView secondText = (TextView) bindings[1];
            SingleButtonBindingImpl binding = new SingleButtonBindingImpl(component, view, button);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_why_not_free is invalid. Received: " + tag);
        }
        // Expects layout/earn_coin_congo_dialog_0.
        case  LAYOUT_EARNCOINCONGODIALOG: {
          if ("layout/earn_coin_congo_dialog_0".equals(tag)) {
            // Four slots. The root here is a ScrollView, and the cast before its setTag must match
            // that.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, PlainLayoutBindingImpl.viewIds);
            LottieAnimationView animation = (LottieAnimationView) bindings[2];
            ImageView image = (ImageView) bindings[1];
            TextView text = (TextView) bindings[3];
            // The constructor takes only the root and the int 0.
            PlainLayoutBindingImpl binding = new PlainLayoutBindingImpl(component, view, 0);
            binding.dirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for earn_coin_congo_dialog is invalid. Received: " + tag);
        }
        // Expects layout/fragment_accept_terms_0.
        case  LAYOUT_FRAGMENTACCEPTTERMS: {
          if ("layout/fragment_accept_terms_0".equals(tag)) {
            // Seven slots. The SignInButton at slot 6 is the highest slot read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, CheckBoxAnimationBindingImpl.viewIds);
            AppCompatCheckBox checkBox = (AppCompatCheckBox) bindings[3];
            LottieAnimationView animation = (LottieAnimationView) bindings[1];
            SignInButton signInButton = (SignInButton) bindings[6];
            TextView text = (TextView) bindings[5];
            TextView secondText = (TextView) bindings[4];
            TextView thirdText = (TextView) bindings[2];
            // The check box, animation and two texts from slots 5 and 4 reach the binding.
            CheckBoxAnimationBindingImpl binding = new CheckBoxAnimationBindingImpl(component, view, checkBox, animation, text, secondText);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_accept_terms is invalid. Received: " + tag);
        }
        // Expects layout/fragment_app_list_0.
        case  LAYOUT_FRAGMENTAPPLIST: {
          if ("layout/fragment_app_list_0".equals(tag)) {
            // Five slots. The floating action button at slot 4 is the highest slot read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, FabRecyclerBindingImpl.viewIds);
            FloatingActionButton fab = (FloatingActionButton) bindings[4];
            ImageView image = (ImageView) bindings[1];
            RecyclerView recycler = (RecyclerView) bindings[2];
            ComposeView composeView = (ComposeView) bindings[3];
            // The binding takes the FAB, image, recycler view and ComposeView, in slot order 4, 1,
            // 2, 3.
            FabRecyclerBindingImpl binding = new FabRecyclerBindingImpl(component, view, fab, image, recycler, composeView);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_app_list is invalid. Received: " + tag);
        }
        // Expects layout/fragment_app_todolist_0. This is the second case whose layout holds an
        // include.
        case  LAYOUT_FRAGMENTAPPTODOLIST: {
          if ("layout/fragment_app_todolist_0".equals(tag)) {
            // Passes includedLayouts because slot 2 holds an included binding, not a view. The count 16
            // covers slots 0 to 15.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, FormBindingImpl.includedLayouts, FormBindingImpl.viewIds);
            MaterialCardView card = (MaterialCardView) bindings[12];
            MaterialCardView secondCard = (MaterialCardView) bindings[3];
            MaterialCheckBox checkBox = (MaterialCheckBox) bindings[5];
            MaterialCheckBox secondCheckBox = (MaterialCheckBox) bindings[6];
            EditText editText = (EditText) bindings[14];
            // Cast to CardWithImageBinding, so the included layout must yield a binding of that
            // type. completed_material_design, for example, builds CardWithImageBindingImpl.
            CardWithImageBinding cardWithImage = (CardWithImageBinding) bindings[2];
            FrameLayout frame = (FrameLayout) bindings[11];
            FrameLayout secondFrame = (FrameLayout) bindings[7];
            ImageView image = (ImageView) bindings[13];
            ImageView secondImage = (ImageView) bindings[15];
            LinearLayout layout = (LinearLayout) bindings[1];
            RecyclerView recycler = (RecyclerView) bindings[10];
            RecyclerView secondRecycler = (RecyclerView) bindings[9];
            ImageView thirdImage = (ImageView) bindings[4];
            TextView text = (TextView) bindings[8];
            // Eleven views are passed. The included binding goes fourth, between editText and the
            // first FrameLayout.
            FormBindingImpl binding = new FormBindingImpl(component, view, checkBox, secondCheckBox, editText, cardWithImage, frame, secondFrame, secondImage, layout, recycler, secondRecycler,
                    thirdImage);
            binding.dirtyFlags = -1L;
            // includedFilter holds the include's binding. Linking it with mContainingBinding lets
            // the inner binding refer back to this one. A null field is skipped.
            ViewDataBinding included = binding.includedFilter;
            if (included != null) {
              included.mContainingBinding = binding;
            }
            // Besides the root, the view held as footerLayout carries a mapping tag and is
            // cleared too.
            binding.footerLayout.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            // Attached only after both tagged views, footerLayout and the LinearLayout root, have
            // been cleared.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_app_todolist is invalid. Received: " + tag);
        }
        // Expects layout/fragment_benefits_intro_0.
        case  LAYOUT_FRAGMENTBENEFITSINTRO: {
          if ("layout/fragment_benefits_intro_0".equals(tag)) {
            // Four slots: the root at 0, the image at 1, the recycler view at 2 and the text at 3.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ListItemBindingImpl.viewIds);
            ImageView image = (ImageView) bindings[1];
            // In this layout the root, slot 0, is also passed to the constructor and kept as the
            // binding's contentLayout.
            LinearLayout layout = (LinearLayout) bindings[0];
            RecyclerView recycler = (RecyclerView) bindings[2];
            TextView text = (TextView) bindings[3];
            ListItemBindingImpl binding = new ListItemBindingImpl(component, view, image, layout, recycler, text);
            binding.dirtyFlags = -1L;
            binding.contentLayout.setTag(null);
            // Uses the same key id as completed_material_design to attach the binding to its root.
            // The root is also the binding's contentLayout field, slot 0.
            view.setTag(2131362032, binding);
            // Schedules the full rebind after the binding is attached with the keyed setTag.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_benefits_intro is invalid. Received: " + tag);
        }
        // Expects layout/fragment_home_0.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // Nine slots. The second text at slot 8 is the highest slot read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ChartsBindingImpl.viewIds);
            TextView text = (TextView) bindings[5];
            TextView secondText = (TextView) bindings[8];
            BarChart barChart = (BarChart) bindings[7];
            PieChart pieChart = (PieChart) bindings[2];
            BarChart secondBarChart = (BarChart) bindings[4];
            MaterialSpinner spinner = (MaterialSpinner) bindings[6];
            MaterialSpinner secondSpinner = (MaterialSpinner) bindings[1];
            MaterialSpinner thirdSpinner = (MaterialSpinner) bindings[3];
            // All eight non-root views are passed. The three spinners come from slots 6, 1 and 3.
            ChartsBindingImpl binding = new ChartsBindingImpl(component, view, text, secondText, barChart, pieChart, secondBarChart, spinner, secondSpinner, thirdSpinner);
            binding.dirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // Expects layout/fragment_preference_0.
        case  LAYOUT_FRAGMENTPREFERENCE: {
          if ("layout/fragment_preference_0".equals(tag)) {
            // Eight slots. The second switch at slot 7 is the highest slot read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ContainerBindingImpl.viewIds);
            SwitchMaterial switchView = (SwitchMaterial) bindings[5];
            SwitchMaterial secondSwitchView = (SwitchMaterial) bindings[7];
            MaterialButton button = (MaterialButton) bindings[4];
            MaterialCardView card = (MaterialCardView) bindings[3];
            LinearLayout layout = (LinearLayout) bindings[1];
            MaterialCardView secondCard = (MaterialCardView) bindings[2];
            TextView text = (TextView) bindings[6];
            // The constructor takes the root and the LinearLayout from slot 1.
            ContainerBindingImpl binding = new ContainerBindingImpl(component, view, layout);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_preference is invalid. Received: " + tag);
        }
        // Expects layout/fragment_premium_0.
        case  LAYOUT_FRAGMENTPREMIUM: {
          if ("layout/fragment_premium_0".equals(tag)) {
            // Twenty slots, 0 to 19, the largest count in this mapper. The text at slot 19 is the
            // highest slot read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null, ScrollableDetailBindingImpl.viewIds);
            TextView text = (TextView) bindings[12];
            TextView secondText = (TextView) bindings[7];
            RelativeLayout relativeLayout = (RelativeLayout) bindings[15];
            LottieAnimationView animation = (LottieAnimationView) bindings[16];
            NestedScrollView scrollView = (NestedScrollView) bindings[1];
            LottieAnimationView secondAnimation = (LottieAnimationView) bindings[2];
            ProgressBar progressBar = (ProgressBar) bindings[6];
            RecyclerView recycler = (RecyclerView) bindings[13];
            // Slot 0, the LinearLayout root, is read as a view here and passed to the constructor.
            LinearLayout layout = (LinearLayout) bindings[0];
            TextView thirdText = (TextView) bindings[10];
            TextView fourthText = (TextView) bindings[18];
            TextView fifthText = (TextView) bindings[19];
            TextView sixthText = (TextView) bindings[17];
            TextView seventhText = (TextView) bindings[8];
            TextView eighthText = (TextView) bindings[3];
            TextView ninthText = (TextView) bindings[4];
            TextView tenthText = (TextView) bindings[14];
            TextView eleventhText = (TextView) bindings[5];
            View divider = (View) bindings[11];
            View secondDivider = (View) bindings[9];
            // Fifteen views are passed. The last nine are texts from slots 18, 19, 17, 8, 3, 4, 14
            // and 5, following the LinearLayout.
            ScrollableDetailBindingImpl binding = new ScrollableDetailBindingImpl(component, view, text, secondText, relativeLayout, scrollView, progressBar, recycler, layout, fourthText, fifthText,
                    sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText);
            binding.dirtyFlags = -1L;
            // The marker tag is cleared through the footerLayout field. The binding is then
            // attached with the keyed setTag, as in completed_material_design.
            binding.footerLayout.setTag(null);
            view.setTag(2131362032, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
        }
        // Expects layout/fragment_set_time_limit_0.
        case  LAYOUT_FRAGMENTSETTIMELIMIT: {
          if ("layout/fragment_set_time_limit_0".equals(tag)) {
            // Eight slots. The seek bar at slot 7 is the highest slot read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, AnimatedSeekBarBindingImpl.viewIds);
            LottieAnimationView animation = (LottieAnimationView) bindings[1];
            IndicatorSeekBar seekBar = (IndicatorSeekBar) bindings[7];
            TextView text = (TextView) bindings[6];
            TextView secondText = (TextView) bindings[4];
            TextView thirdText = (TextView) bindings[5];
            TextView fourthText = (TextView) bindings[2];
            TextView fifthText = (TextView) bindings[3];
            // The animation, seek bar and three texts from slots 6, 4 and 5 reach the binding.
            AnimatedSeekBarBindingImpl binding = new AnimatedSeekBarBindingImpl(component, view, animation, seekBar, text, secondText, thirdText);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_set_time_limit is invalid. Received: " + tag);
        }
        // Expects layout/fragment_turn_on_permission_0.
        case  LAYOUT_FRAGMENTTURNONPERMISSION: {
          if ("layout/fragment_turn_on_permission_0".equals(tag)) {
            // Two slots: the LinearLayout root and the ComposeView at 1.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SimpleBindingImpl.viewIds);
            ComposeView composeView = (ComposeView) bindings[1];
            // The constructor takes only the root and the int 0.
            SimpleBindingImpl binding = new SimpleBindingImpl(component, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_turn_on_permission is invalid. Received: " + tag);
        }
        // Expects layout/fragment_usage_details_0.
        case  LAYOUT_FRAGMENTUSAGEDETAILS: {
          if ("layout/fragment_usage_details_0".equals(tag)) {
            // Three slots: the root, the text at 1 and the bar chart at 2.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, BarChartBindingImpl.viewIds);
            BarChart barChart = (BarChart) bindings[2];
            TextView text = (TextView) bindings[1];
            BarChartBindingImpl binding = new BarChartBindingImpl(component, view, barChart, text);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_usage_details is invalid. Received: " + tag);
        }
        // Expects layout/layout_try_it_free_benefits_0.
        case  LAYOUT_LAYOUTTRYITFREEBENEFITS: {
          if ("layout/layout_try_it_free_benefits_0".equals(tag)) {
            // Two slots: the MaterialCardView root and the text at 1, which is the one view
            // passed.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, TitleTextBindingImpl.viewIds);
            TextView text = (TextView) bindings[1];
            TitleTextBindingImpl binding = new TitleTextBindingImpl(component, view, text);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_try_it_free_benefits is invalid. Received: " + tag);
        }
        // Expects layout/not_free_disclaimer_dialog_0.
        case  LAYOUT_NOTFREEDISCLAIMERDIALOG: {
          if ("layout/not_free_disclaimer_dialog_0".equals(tag)) {
            // Four slots with a ScrollView root. The button at slot 3 is the highest slot read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, SimpleViewBindingImpl.viewIds);
            MaterialButton button = (MaterialButton) bindings[3];
            TextView text = (TextView) bindings[2];
            TextView secondText = (TextView) bindings[1];
            // The constructor takes only the root and the int 0.
            SimpleViewBindingImpl binding = new SimpleViewBindingImpl(component, view, 0);
            binding.dirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for not_free_disclaimer_dialog is invalid. Received: " + tag);
        }
        // Expects layout/rating_custom_dialog_0.
        case  LAYOUT_RATINGCUSTOMDIALOG: {
          if ("layout/rating_custom_dialog_0".equals(tag)) {
            // Five slots. The CardView root at slot 0 is also passed in and kept as ratingCard,
            // and the button at slot 4 is the highest slot read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, RatingBindingImpl.viewIds);
            MaterialButton button = (MaterialButton) bindings[4];
            CardView card = (CardView) bindings[0];
            LinearLayout layout = (LinearLayout) bindings[1];
            RotationRatingBar ratingBar = (RotationRatingBar) bindings[3];
            TextView text = (TextView) bindings[2];
            // The binding gets the button, the card, the rating bar and the text from slot 2.
            RatingBindingImpl binding = new RatingBindingImpl(component, view, button, card, ratingBar, text);
            binding.dirtyFlags = -1L;
            binding.ratingCard.setTag(null);
            // Same root attachment as completed_material_design. Here the root is the CardView
            // held as ratingCard.
            view.setTag(2131362032, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for rating_custom_dialog is invalid. Received: " + tag);
        }
        // Expects layout/single_completed_task_0.
        case  LAYOUT_SINGLECOMPLETEDTASK: {
          if ("layout/single_completed_task_0".equals(tag)) {
            // Four slots: the card root at 0, images at 1 and 3, and the text at 2. The card is
            // the one view the constructor takes.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, CardBindingImpl.viewIds);
            MaterialCardView card = (MaterialCardView) bindings[0];
            ImageView image = (ImageView) bindings[1];
            ImageView secondImage = (ImageView) bindings[3];
            TextView text = (TextView) bindings[2];
            CardBindingImpl binding = new CardBindingImpl(component, view, card);
            binding.dirtyFlags = -1L;
            // The root card is cleared through the cardView field and then attached with the keyed
            // setTag.
            binding.cardView.setTag(null);
            view.setTag(2131362032, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for single_completed_task is invalid. Received: " + tag);
        }
        // Expects layout/single_incomplete_task_0.
        case  LAYOUT_SINGLEINCOMPLETETASK: {
          if ("layout/single_incomplete_task_0".equals(tag)) {
            // This has the same slot arrangement as single_completed_task, but it is built with
            // CardOnlyBindingImpl and that class's own viewIds table.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, CardOnlyBindingImpl.viewIds);
            MaterialCardView card = (MaterialCardView) bindings[0];
            ImageView image = (ImageView) bindings[1];
            ImageView secondImage = (ImageView) bindings[3];
            TextView text = (TextView) bindings[2];
            CardOnlyBindingImpl binding = new CardOnlyBindingImpl(component, view, card);
            binding.dirtyFlags = -1L;
            // As in single_completed_task, the root card's tag is cleared through cardView before
            // the keyed attachment.
            binding.cardView.setTag(null);
            view.setTag(2131362032, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for single_incomplete_task is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP. Each mapped case
    // either returns a binding or throws.
    return null;
  }

  /**
   * Overload for layouts with several root views. An empty array returns null at once. For a
   * mapped layout, the first root must carry a tag, or a RuntimeException is thrown. No switch
   * follows, so the method returns null whenever it does not throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below, which would throw ArrayIndexOutOfBoundsException on a
    // zero-length array.
    if(views.length == 0) {
      return null;
    }
    // The same narrowing as in the single-view overload: 0 means the layout is unknown here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. Later roots in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root's marker tag to its R.layout id, using InnerLayoutIdLookup.sKeys.
   * For example, "layout/fragment_home_0" gives R.layout.fragment_home. Null gives 0, and so does
   * any string not in the map, such as one without the _0 suffix.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Checked before the map lookup, so a null tag gives 0 without consulting sKeys.
    if (tag == null) {
      return 0;
    }
    // Looking up the tag also loads InnerLayoutIdLookup and runs its static block the first time
    // this method is called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after a non-null hit. Returning the map value directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout here declares a variable, so there is no BR id to name.
    return null;
  }

  /**
   * Supplies the other mappers to consult for layouts this one does not know. The list holds
   * exactly one entry, the base adapters mapper, and its capacity of 1 matches that. A new list
   * and mapper are created on every call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-id table used by getLayoutId. Because it is a separate static class, its map
   * is filled when getLayoutId first touches it, not when DataBinderMapperImpl loads.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 37 up to 64 buckets with a threshold of 48, so the 37 puts
     * below never cause a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // The keys are the same marker strings that getDataBinder compares against, each formed as
      // "layout/" plus the layout name plus "_0". If a layout is renamed, the key here, the string
      // in its switch case and its R.layout entry must all change together.
      sKeys.put("layout/activity_alert_floting_0", R.layout.activity_alert_floting);
      sKeys.put("layout/activity_intro_limit_permission_0", R.layout.activity_intro_limit_permission);
      sKeys.put("layout/activity_intro_premium_purhcase_0", R.layout.activity_intro_premium_purhcase);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_premium_floting_0", R.layout.activity_premium_floting);
      sKeys.put("layout/activity_refer_earn_0", R.layout.activity_refer_earn);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/adapter_premium_feture_list_0", R.layout.adapter_premium_feture_list);
      sKeys.put("layout/adapter_social_apps_0", R.layout.adapter_social_apps);
      sKeys.put("layout/completed_material_design_0", R.layout.completed_material_design);
      sKeys.put("layout/dialog_add_widget_0", R.layout.dialog_add_widget);
      sKeys.put("layout/dialog_app_intro_one_time_0", R.layout.dialog_app_intro_one_time);
      sKeys.put("layout/dialog_app_list_premium_message_0", R.layout.dialog_app_list_premium_message);
      sKeys.put("layout/dialog_focus_mode_time_select_0", R.layout.dialog_focus_mode_time_select);
      sKeys.put("layout/dialog_select_app_0", R.layout.dialog_select_app);
      sKeys.put("layout/dialog_set_hours_minutes_0", R.layout.dialog_set_hours_minutes);
      sKeys.put("layout/dialog_set_time_limit_0", R.layout.dialog_set_time_limit);
      sKeys.put("layout/dialog_set_timer_formate_0", R.layout.dialog_set_timer_formate);
      sKeys.put("layout/dialog_timer_transparency_0", R.layout.dialog_timer_transparency);
      sKeys.put("layout/dialog_why_not_free_0", R.layout.dialog_why_not_free);
      sKeys.put("layout/earn_coin_congo_dialog_0", R.layout.earn_coin_congo_dialog);
      sKeys.put("layout/fragment_accept_terms_0", R.layout.fragment_accept_terms);
      sKeys.put("layout/fragment_app_list_0", R.layout.fragment_app_list);
      sKeys.put("layout/fragment_app_todolist_0", R.layout.fragment_app_todolist);
      sKeys.put("layout/fragment_benefits_intro_0", R.layout.fragment_benefits_intro);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_preference_0", R.layout.fragment_preference);
      sKeys.put("layout/fragment_premium_0", R.layout.fragment_premium);
      sKeys.put("layout/fragment_set_time_limit_0", R.layout.fragment_set_time_limit);
      sKeys.put("layout/fragment_turn_on_permission_0", R.layout.fragment_turn_on_permission);
      sKeys.put("layout/fragment_usage_details_0", R.layout.fragment_usage_details);
      sKeys.put("layout/layout_try_it_free_benefits_0", R.layout.layout_try_it_free_benefits);
      sKeys.put("layout/not_free_disclaimer_dialog_0", R.layout.not_free_disclaimer_dialog);
      sKeys.put("layout/rating_custom_dialog_0", R.layout.rating_custom_dialog);
      sKeys.put("layout/single_completed_task_0", R.layout.single_completed_task);
      sKeys.put("layout/single_incomplete_task_0", R.layout.single_incomplete_task);
    }
  }
}
