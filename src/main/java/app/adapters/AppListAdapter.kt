/*
 * Shows a list of SelectAppModel entries as rows with an icon and a name, and reports taps through
 * onItemClickListener. onBindViewHolder fills each row from apps and attaches an
 * AppListItemClickListener. At click time, that listener reads the row's position, calls the
 * callback with the item and that position, and then refreshes the whole list so any change the
 * callback made is drawn.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.dalberia.socialx.R
import io.dalberia.socialx.models.SelectAppModel

class AppListAdapter(
    private val context: Context,
    mAllAppList: ArrayList<SelectAppModel>,
) : RecyclerView.Adapter<AppListAdapter.AppListViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this property on every call. Assigning a new list
     * here sends no change notice by itself.
     */
    var apps: List<SelectAppModel> = mAllAppList
    var onItemClickListener: ((SelectAppModel, Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AppListViewHolder {
        val view =
            LayoutInflater
                .from(context)
                .inflate(
                    R.layout.item_select_app,
                    parent,
                    false,
                )
        return AppListViewHolder(view)
    }

    override fun getItemCount() = apps.size

    override fun onBindViewHolder(
        holder: AppListViewHolder,
        position: Int,
    ) {
        val app = apps[position]
        with(holder.itemView) {
            findViewById<ImageView>(R.id.iv_item_select_app_icon).setImageDrawable(
                app.appIcon,
            )
            findViewById<TextView>(R.id.tv_item_select_app_name).text = app.appName
            setOnClickListener(
                AppListItemClickListener(
                    adapter = this@AppListAdapter,
                    holder = holder,
                ),
            )
        }
    }

    inner class AppListViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView)
}
