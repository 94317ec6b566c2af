package app.dialogs

import android.text.Editable
import android.text.TextWatcher
import io.dalberia.socialx.models.SelectAppModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SearchTextWatcher(private val dialog: SelectAppDialog): TextWatcher{
    private var filterJob: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Filtering runs on IO; the adapter update switches back to Main because views may only be
        // touched there. A newer keystroke cancels the previous filter, so a stale result never
        // replaces a newer one.
        filterJob?.cancel()
        filterJob = GlobalScope.launch(Dispatchers.IO) {
            val filteredApps = ArrayList<SelectAppModel>()
            // Each keystroke filters the full list (empty while it is still loading).
            for (app in dialog.apps.orEmpty()) {
                // Case-insensitive substring match: "ap" matches "Maps".
                if (app.appName.contains(editable!!, true))
                    filteredApps.add(app)
            }
            launch(Dispatchers.Main) {
                try {
                    if (!editable.isNullOrEmpty()) {
                        dialog.appAdapter.apps = filteredApps
                        dialog.appAdapter.notifyDataSetChanged()
                    } else {
                        // If dialog.apps is null, the adapter keeps its last filtered list.
                        dialog.apps?.let { allApps ->
                            dialog.appAdapter.apps = allApps
                            dialog.appAdapter.notifyDataSetChanged()
                        }
                    }
                } catch (e: Exception) {
                     FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
