/*
 * Shows the per-app usage list. On view creation it wires the adapter and click handlers, seeds
 * today's usage rows and loads them sorted by label. It then picks which first-run, rating,
 * automatic-time and offer UI to show from flags in SocialXSharePref. Dialog references are kept
 * in fields so onDestroyView can dismiss whichever are still showing. onResume inserts three
 * starter to-do tasks once, guarded by a preference flag. loadSocialApps can run again to rebuild
 * the list because it clears its backing list first.
 */
package app.fragments

import android.app.Dialog
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.adapters.SocialAppAdapter
import app.callbacks.RatingCallback
import app.databinding.FabRecyclerBinding
import app.dialogs.IntroDialog
import app.dialogs.PremiumMessageDialog
import app.dialogs.SelectAppDialog
import app.dialogs.TimerFormatDialog
import app.listeners.ActionClickListener
import app.rating.RatingDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.dalberia.socialx.R
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.database.entities.AppWiseSpent
import io.dalberia.socialx.database.entities.Task
import io.dalberia.socialx.models.SocialAppItemsModel
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class VisitAppListFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bindings: FabRecyclerBinding

    private lateinit var appAdapter: SocialAppAdapter
    /**
     * Backing list handed to the adapter's constructor; loadSocialApps clears and refills it on
     * each call.
     */
    private val socialAppItems = arrayListOf<SocialAppItemsModel>()

    private var ratingDialog: RatingDialog?=null
    private var newUserDialog: TimerFormatDialog?=null
    var selectAppDialog: SelectAppDialog?=null
    var subscriptionDialog: PremiumMessageDialog?=null
    var appLimitDialog: Dialog? = null

    /**
     * Holds the inflated root; onViewCreated dereferences it with !!, relying on onCreateView
     * having run first.
     */
    private var rootView: View? = null
    private var bindAdminDialog : AlertDialog? = null

    var alertDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindings = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_app_list,
            container,
            false
        )
        rootView = bindings.root
        return rootView
    }

    /**
     * Each dialog is dismissed only if it exists and is showing, so none stays on screen after the
     * fragment's view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (appLimitDialog != null && appLimitDialog?.isShowing!! == true) appLimitDialog?.dismiss()
        if (subscriptionDialog != null && subscriptionDialog?.isShowing!! == true) subscriptionDialog!!.dismiss()
        if (selectAppDialog != null && selectAppDialog!!.isShowing) selectAppDialog!!.dismiss()
        if (ratingDialog != null && ratingDialog!!.isShowing) ratingDialog!!.dismiss()
        if (newUserDialog != null && newUserDialog!!.isShowing) newUserDialog!!.dismiss()
        if (bindAdminDialog != null && bindAdminDialog!!.isShowing) bindAdminDialog!!.dismiss()
        if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()
    }

    override fun onResume() {
        super.onResume()


        if (SocialXSharePref.addTopTodo) {
            // The flag is cleared before the insert, so a later resume does not add the same three
            // tasks again.
            SocialXSharePref.addTopTodo = false
            AppDatabase.getDatabase().taskDao().insertAll(
                Task(title = requireActivity().resources.getString(R.string.todo_task_one), isComplete = false),
                Task(title = requireActivity().resources.getString(R.string.todo_task_two), isComplete = false),
                Task(title = requireActivity().resources.getString(R.string.todo_task_three), isComplete = false)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppBlockUtils.logAnalyticsEvent(VisitAppListFragment::class.java.name, "visitAppListFragment")

        AppBlockUtils.refreshUsageState()

        // The parameter is shadowed here, but both hold the root returned by onCreateView, and
        // this one is what the click handlers receive.
        val view = rootView!!
        appAdapter = SocialAppAdapter(requireActivity(), socialAppItems)
        bindings.recyclerView.adapter = appAdapter
        appAdapter.onItemClickListener = DeleteAppClickHandler(this, view)
        appAdapter.onActionClickListener = AppLimitClickHandler(this, view)


        // Must come after the adapter is assigned, because loadSocialApps writes to appAdapter.
        loadSocialApps()



        bindings.fab.setOnClickListener(AddAppClickListener(this, view))

        bindings.imageView.setOnClickListener(ActionClickListener(this, 1))


        Timber.d("==>initDialogs_143 ${SocialXSharePref.newUser} ${!SocialXSharePref.FEEDBACK_GIVEN}")

// New users get the intro and timer-format dialogs and the flag is cleared. The rating dialog is
// considered only on later visits, and only while no feedback has been recorded.
if (SocialXSharePref.newUser){
    newUserDialog =  TimerFormatDialog(requireContext(), R.style.mds_material_dialog).apply {
            setCancelable(false)
        }

    IntroDialog(requireActivity()).show()
    newUserDialog?.show()
    SocialXSharePref.newUser = false

}else if(!SocialXSharePref.FEEDBACK_GIVEN){

    ratingDialog = RatingDialog.Builder(requireContext())

        .threshold(4f)

        .session(2)

        .ratingBarColor(R.color.nux_accent)

        .title(getString(R.string.do_you_like_our_app))

        .negativeButtonText(getString(R.string.no_thanks))

        .positiveButtonTextColor(R.color.nux_accent)

        .colorPrimary(R.color.white_70)

        .negativeButtonTextColor(R.color.medium_grey)

        .formTitle(getString(R.string.submit_feedback))

        .formHint(getString(R.string.tell_us_where_we_can_improve))

        .formSubmitText(getString(R.string.submit_issue_text))

        .formCancelText(getString(R.string.cancel))
        .playStoreUrl("https://apps.example/apps/details?id=io.dalberia.socialx")

        .onRatingChanged(RatingCallback())

        .build()

    // The dialog was just built, so this guard only keeps show from being called on one that is
    // already visible.
    if (!ratingDialog!!.isShowing) ratingDialog?.show()



}

        // The prompt appears when bindAdmin is set and the global automatic-time setting reads 0,
        // which is also the value used when the setting is absent. It cannot be cancelled, and its
        // only button uses DismissAndFinishListener.
        if (SocialXSharePref.bindAdmin && Settings.Global.getInt(
                requireActivity().contentResolver, Settings.Global.AUTO_TIME, 0
            ) == 0
        ) {
            val builder = MaterialAlertDialogBuilder(requireActivity())
            val msg: String = getString(R.string.goto_setting_set_data_and_time_automatically)

            builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), DismissAndFinishListener(this))
            bindAdminDialog = builder.show()

        }


        // The offer banner is composed only when the stored subscription status is false.
        if (!SocialXSharePref.subStatus) {
            bindings.composeView.setContent {
                OfferBannerUi()
            }

        }



    }

    fun loadSocialApps() {
        socialAppItems.clear()
        // Seeding is skipped only when defaults were filled for the current package count. If
        // socialAppPackages grows from, say, 5 to 6, the stored count of 5 no longer matches, so
        // today's rows are checked again and the count becomes 6.
        if (SocialXSharePref.fillDefaultSocialApps == 1 && SocialXSharePref.defaultSocialAppsCount == AppBlockUtils.socialAppPackages.size) {

        } else {
            for (packageName in AppBlockUtils.socialAppPackages) {
                // A zero-limit row is inserted only when none exists for this package today, so
                // repeated seeding adds no duplicates.
                if (AppDatabase.getDatabase().appWiseSpentDao()
                        .getSpentForPackageOnDate(packageName, AppBlockUtils.getCurrentDateString()).isEmpty()
                ) {
                    AppDatabase.getDatabase().appWiseSpentDao().insert(
                        AppWiseSpent(
                            appPackageName = packageName,
                            appTotalSpent = 0,
                            appDailyLimit = 0L,
                            date = AppBlockUtils.getCurrentDateString()
                        )
                    )
                }
            }
            SocialXSharePref.fillDefaultSocialApps = 1
            SocialXSharePref.defaultSocialAppsCount = AppBlockUtils.socialAppPackages.size
        }
        // Reads every row stored for today's date, not only the default packages.
        val socialApps = AppDatabase.getDatabase().appWiseSpentDao()
            .getSpentForDate(AppBlockUtils.getCurrentDateString())

        for (app in socialApps) {
            // Any exception from the label or icon lookup, including a null icon hitting !!, is
            // recorded to Crashlytics. That app is left out while the rest still load.
            try {
                val appName = AppBlockUtils.getAppLabel(
                    requireActivity(),
                    app.appPackageName!!
                )
                val icon = AppBlockUtils.getAppIcon(requireActivity(), app.appPackageName!!)
                // A null daily limit is shown as 0.
                socialAppItems.add(
                    SocialAppItemsModel(
                        app.appPackageName!!,
                        appName,
                        icon!!,
                        app.appDailyLimit ?: 0
                    )
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }

        // Sorting uses String.compareTo, which is case-sensitive, so a label starting with "a"
        // sorts after one starting with "Z".
        val data = socialAppItems.sortedWith { lhs: SocialAppItemsModel, rhs: SocialAppItemsModel ->
            lhs.appName.compareTo(
                rhs.appName
            )
        }

        // The adapter gets a new sorted list, while socialAppItems itself stays in database order.
        appAdapter.socialApps = data
        appAdapter.notifyDataSetChanged()

    }
}
