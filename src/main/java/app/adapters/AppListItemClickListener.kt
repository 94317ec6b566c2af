package app.adapters

import android.view.View

internal class AppListItemClickListener(
    private val adapter: AppListAdapter,
    private val holder: AppListAdapter.AppListViewHolder,
) : View.OnClickListener {
    /**
     * adapterPosition is read at click time, so the callback gets the row's current index rather
     * than its index at bind.
     */
    override fun onClick(p0: View?) {
        adapter.onItemClickListener?.invoke(
            /* item = */ adapter.apps[holder.adapterPosition],
            /* position = */ holder.adapterPosition,
        )
        // This redraws every row, so whatever the callback changed becomes visible.
        adapter.notifyDataSetChanged()
    }
}
