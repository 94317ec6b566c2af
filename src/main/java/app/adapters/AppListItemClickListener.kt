package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class AppListItemClickListener(
    private val adapter: AppListAdapter,
    private val holder: AppListAdapter.AppListViewHolder,
) : View.OnClickListener {
    /**
     * adapterPosition is read at click time, so the callback gets the row's current index rather
     * than its index at bind. A tap before the relayout that follows a data change finds no
     * position and is dropped.
     */
    override fun onClick(v: View?) {
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        adapter.onItemClickListener?.invoke(
            /* item = */ adapter.apps[holder.adapterPosition],
            /* position = */ holder.adapterPosition,
        )
        // This redraws every row, so whatever the callback changed becomes visible.
        adapter.notifyDataSetChanged()
    }
}
