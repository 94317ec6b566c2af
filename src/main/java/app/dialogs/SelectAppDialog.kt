/*
 * Shows a dialog listing the launchable apps on the device, other than this app itself, sorted by
 * label. onCreate inflates the layout and attaches an AppListAdapter backed by appList. It hands
 * this dialog to AddPickedAppHandler for item clicks, to SearchTextWatcher for search text and to
 * SelectAppDoneClickListener for the done button. An IO coroutine builds the app list from the
 * package manager and stores the sorted result in apps. It then switches to the main thread to
 * give apps to the adapter and hide the progress bar.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.adapters.AppListAdapter
import app.databinding.DialogSelectAppBinding
import io.dalberia.socialx.models.SelectAppModel
import io.dalberia.socialx.utils.AppBlockUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.listeners.SocialBaseActivity

class SelectAppDialog(activity: SocialBaseActivity) : Dialog(activity, 2132017910) {

    private val hostContext: Context = activity
    private lateinit var binding: DialogSelectAppBinding
    lateinit var appAdapter: AppListAdapter
    /**
     * Backing list given to the adapter when it is built; the background load clears and refills
     * it, and the adapter later gets the sorted copy held in apps.
     */
    private val appList = ArrayList<SelectAppModel>()
    /**
     * Stays null until the background load finishes; after that it holds the same entries as
     * appList, ordered by appName.
     */
    var apps: List<SelectAppModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppBlockUtils.logAnalyticsEvent(SelectAppDialog::class.java.simpleName, "visit")
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding = DialogSelectAppBinding.inflate(layoutInflater)
            setContentView(binding.root)

            // Setup RecyclerView
            appAdapter = AppListAdapter(context, appList)
            binding.appRecyclerView.adapter = appAdapter

            // Item clicks go to AddPickedAppHandler, which holds this dialog.
            appAdapter.onItemClickListener = AddPickedAppHandler(this@SelectAppDialog)

            // Show loading initially
            binding.progressBar.isVisible = true

            // Load apps in background
            GlobalScope.launch(Dispatchers.IO) {
                appList.clear()

                val packageManager: PackageManager = context.packageManager

                val intent = Intent(Intent.ACTION_MAIN, null)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
                // A set, so a package with several launcher activities gives one row; two entries
                // from one package end up as one name.
                val packageNameList = HashSet<String>()
                for (resolveInfo in resolveInfoList) {
                    val info = resolveInfo.activityInfo
                    if (info?.applicationInfo != null) {
                        info.applicationInfo.packageName?.let {
                            // Skips this app's own package, comparing names without regard to
                            // case.
                            if (!it.equals(context.packageName, ignoreCase = true)) {
                                packageNameList.add(info?.applicationInfo!!.packageName)
                            }
                        }
                    }
                }

                // HashSet iteration order is not defined, which is why the list is sorted
                // afterwards.
                for (packageName in packageNameList) {
                    try {
                        // If the label or icon lookup throws, including the !! on a null icon, the
                        // exception is sent to Crashlytics and that package is left out rather
                        // than stopping the load.
                        val appName = AppBlockUtils.getAppLabel(context, packageName)
                        val appIcon = AppBlockUtils.getAppIcon(context, packageName)!!
                        appList += SelectAppModel(packageName, appName, appIcon)
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        ex.printStackTrace()
                    }
                }

                apps = appList.sortedBy { it.appName }

                // Switch back to main thread to update UI
                launch(Dispatchers.Main) {
                    // Runs on the main thread as a child of the IO coroutine, because adapter
                    // notifications and view changes belong on the UI thread; any failure here is
                    // logged to Timber and the progress bar stays visible.
                    try {
                        appAdapter.apps = apps!!
                        appAdapter.notifyDataSetChanged()

                        binding.progressBar.isVisible = false // Hide loading

                    } catch (ex: Exception) {
                        Timber.e(ex)
                    }
                }
            }

            // Moves focus off the search field and onto the list, so the dialog opens with the
            // list focused.
            binding.searchInput.editText!!.clearFocus()
            binding.appRecyclerView.requestFocus()
            binding.searchInput.editText!!.addTextChangedListener(SearchTextWatcher(this@SelectAppDialog))
            binding.doneButton.setOnClickListener(SelectAppDoneClickListener(this@SelectAppDialog))
        }
    }
}
