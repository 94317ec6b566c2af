/*
 * Inflates each data-binding layout through the entry its callers use, either the binding class's
 * static inflate or DataBindingUtil, and checks the result under Robolectric. Each Case pairs a
 * layout name, used only in messages, with a sparse array of view ids and an inflate lambda. The
 * single test first compares the number of cases with the size of the mapper's layout lookup. It
 * then inflates each case under a themed inflater and checks four things in turn: the root is
 * tagged with this binding, every listed id is found, every view or nested binding field is set,
 * and pending bindings run.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.dalberia.socialx.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * viewIds is read only by its keys, which are view ids; the inflate lambda gets the inflater
     * and a parent, and the lambdas that take no parent ignore the second argument.
     */
    private class Case(val name: String, val viewIds: SparseIntArray, val inflate: (LayoutInflater, ViewGroup) -> ViewDataBinding)

    /**
     * attachToParent is false, so the returned binding's root is the layout's own root and not the
     * parent; the parent only lends layout params.
     */
    private fun util(layout: Int) = { i: LayoutInflater, p: ViewGroup -> DataBindingUtil.inflate<ViewDataBinding>(i, layout, p, false) }

    // Each layout inflated the way its callers do it: the binding's static inflate, or DataBindingUtil.
    private val cases = listOf(
        Case("activity_alert_floting", TwoButtonBindingImpl.viewIds, util(R.layout.activity_alert_floting)),
        Case("activity_intro_limit_permission", PagerProgressBindingImpl.viewIds) { i, _ -> PagerProgressBinding.inflate(i) },
        Case("activity_intro_premium_purhcase", ProgressDetailBindingImpl.viewIds) { i, p -> ProgressDetailBinding.inflate(i, p, false) },
        Case("activity_main", ComposeBottomNavBindingImpl.viewIds) { i, _ -> ComposeBottomNavBinding.inflate(i) },
        Case("activity_premium_floting", ImageViewBindingImpl.viewIds) { i, _ -> ImageViewBinding.inflate(i) },
        Case("activity_refer_earn", ContentBindingImpl.viewIds) { i, _ -> ContentBinding.inflate(i) },
        Case("activity_sign_in", PhotoBindingImpl.viewIds) { i, _ -> PhotoBinding.inflate(i) },
        Case("activity_web_view", ProgressWebBindingImpl.viewIds) { i, _ -> ProgressWebBinding.inflate(i) },
        Case("adapter_premium_feture_list", ListItemBindingImpl2.viewIds, util(R.layout.adapter_premium_feture_list)),
        Case("adapter_social_apps", FooterBindingImpl.viewIds, util(R.layout.adapter_social_apps)),
        Case("completed_material_design", CardWithImageBindingImpl.viewIds, util(R.layout.completed_material_design)),
        Case("dialog_add_widget", DiscreteScrollBindingImpl.viewIds, util(R.layout.dialog_add_widget)),
        Case("dialog_app_intro_one_time", ButtonImageBindingImpl.viewIds, util(R.layout.dialog_app_intro_one_time)),
        Case("dialog_app_list_premium_message", DialogAppListPremiumMessageBinding.viewIds, util(R.layout.dialog_app_list_premium_message)),
        Case("dialog_focus_mode_time_select", DialogFocusModeTimeSelectBinding.viewIds) { i, _ -> DialogFocusModeTimeSelectBinding.inflate(i) },
        Case("dialog_select_app", DialogSelectAppBinding.viewIds) { i, _ -> DialogSelectAppBinding.inflate(i) },
        Case("dialog_set_hours_minutes", DialogSetHoursMinutesBinding.viewIds) { i, _ -> DialogSetHoursMinutesBinding.inflate(i) },
        Case("dialog_set_time_limit", DialogSetTimeLimitBinding.viewIds) { i, _ -> DialogSetTimeLimitBinding.inflate(i) },
        Case("dialog_set_timer_formate", DialogSetTimerFormateBinding.viewIds, util(R.layout.dialog_set_timer_formate)),
        Case("dialog_timer_transparency", DialogTimerTransparencyBinding.viewIds, util(R.layout.dialog_timer_transparency)),
        Case("dialog_why_not_free", SingleButtonBindingImpl.viewIds, util(R.layout.dialog_why_not_free)),
        Case("earn_coin_congo_dialog", PlainLayoutBindingImpl.viewIds) { i, _ -> PlainLayoutBinding.inflate(i) },
        Case("fragment_accept_terms", CheckBoxAnimationBindingImpl.viewIds) { i, p -> CheckBoxAnimationBinding.inflate(i, p, false) },
        Case("fragment_app_list", FabRecyclerBindingImpl.viewIds, util(R.layout.fragment_app_list)),
        Case("fragment_app_todolist", FormBindingImpl.viewIds, util(R.layout.fragment_app_todolist)),
        Case("fragment_benefits_intro", ListItemBindingImpl.viewIds, util(R.layout.fragment_benefits_intro)),
        Case("fragment_home", ChartsBindingImpl.viewIds) { i, p -> ChartsBinding.inflate(i, p, false) },
        Case("fragment_preference", ContainerBindingImpl.viewIds) { i, p -> ContainerBinding.inflate(i, p, false) },
        Case("fragment_premium", ScrollableDetailBindingImpl.viewIds) { i, p -> ScrollableDetailBinding.inflate(i, p, false) },
        Case("fragment_set_time_limit", AnimatedSeekBarBindingImpl.viewIds) { i, p -> AnimatedSeekBarBinding.inflate(i, p, false) },
        Case("fragment_turn_on_permission", SimpleBindingImpl.viewIds, util(R.layout.fragment_turn_on_permission)),
        Case("fragment_usage_details", BarChartBindingImpl.viewIds, util(R.layout.fragment_usage_details)),
        Case("layout_try_it_free_benefits", TitleTextBindingImpl.viewIds, util(R.layout.layout_try_it_free_benefits)),
        Case("not_free_disclaimer_dialog", SimpleViewBindingImpl.viewIds, util(R.layout.not_free_disclaimer_dialog)),
        Case("rating_custom_dialog", RatingBindingImpl.viewIds) { i, _ -> RatingBinding.inflate(i) },
        Case("single_completed_task", CardBindingImpl.viewIds, util(R.layout.single_completed_task)),
        Case("single_incomplete_task", CardOnlyBindingImpl.viewIds, util(R.layout.single_incomplete_task)),
    )

    /** Every public view or included-binding field of [binding] is set. */
    private fun assertFieldsBound(name: String, binding: ViewDataBinding) {
        // Walks from the concrete binding class up its superclasses while they stay in
        // app.databinding, so fields declared in a generated Impl and in its base binding class
        // are both checked.
        var c: Class<*> = binding.javaClass
        while (c.`package`!!.name == "app.databinding") {
            // Only fields whose type is a View or a ViewDataBinding subtype are read; any other
            // field is skipped.
            for (f in c.declaredFields.filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }) {
                val value = f.get(binding)
                assertNotNull("$name.${f.name}", value)
                // A nested binding must name this binding as its containing one and is then
                // checked the same way, with messages built as name.field.innerField.
                if (value is databinding.ViewDataBinding) {
                    assertSame("$name.${f.name} is included", binding, value.mContainingBinding)
                    assertFieldsBound("$name.${f.name}", value)
                }
            }
            c = c.superclass
        }
    }

    @Test
    fun everyLayoutInflatesThroughItsBindingWithEveryBoundViewFound() {
        // The theme wrapper lets attributes the layouts take from the app theme resolve during
        // inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // One FrameLayout serves as parent for every case; no lambda attaches to it, so it gains
        // no children between cases.
        val parent = FrameLayout(inflater.context)
        // Each layout the mapper knows needs a case here, so adding a layout without adding a case
        // makes this count check fail.
        assertEquals(io.dalberia.socialx.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size(), cases.size)
        for (case in cases) {
            val binding = case.inflate(inflater, parent)
            // getBinding reads the binding stored on the root view, so a match shows the root was
            // bound by this very object.
            assertSame(case.name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            for (k in 0 until case.viewIds.size()) {
                // keyAt(k) is the view id; the array's values are not used.
                assertNotNull("${case.name}: id ${case.viewIds.keyAt(k)}", binding.root.findViewById(case.viewIds.keyAt(k)))
            }
            assertFieldsBound(case.name, binding)
            // A freshly inflated binding still has its first bindings pending, and running them
            // here shows they complete for every layout.
            assertTrue(case.name, binding.hasPendingBindings())
            binding.executePendingBindings()
        }
    }
}
