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

    override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {

    }

    override fun onTextChanged(cs: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Filtering runs on IO; the adapter update switches back to Main because views may only be
        // touched there. A newer keystroke cancels the previous filter, so a stale result never
        // replaces a newer one.
        filterJob?.cancel()
        filterJob = GlobalScope.launch(Dispatchers.IO) {
            val mFilteredList = ArrayList<SelectAppModel>()
            // Each keystroke filters the full list (empty while it is still loading).
            for (app in dialog.apps.orEmpty()) {
                // Case-insensitive substring match: "ap" matches "Maps".
                if (app.appName.contains(editable!!, true))
                    mFilteredList.add(app)
            }
            launch(Dispatchers.Main) {
                try {
                    if (!editable.isNullOrEmpty()) {
                        dialog.mSocialAppListListItemAdapter.apps = mFilteredList
                        dialog.mSocialAppListListItemAdapter.notifyDataSetChanged()
                    } else {
                        // If dialog.apps is null, the adapter keeps its last filtered list.
                        dialog.apps?.let { x ->
                            dialog.mSocialAppListListItemAdapter.apps = x
                            dialog.mSocialAppListListItemAdapter.notifyDataSetChanged()
                        }
                    }
                } catch (e: Exception) {
                     FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
