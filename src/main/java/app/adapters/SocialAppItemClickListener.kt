package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SocialAppItemClickListener(
    private val adapter: SocialAppAdapter,
    private val holder: SocialAppAdapter.SocialAppViewHolder,
) : View.OnClickListener {
    /**
     * The position is read when clicked, and the whole list is refreshed afterwards so changes
     * made by the callback show up. A tap before the relayout that follows a data change finds
     * no position and is dropped.
     */
    override fun onClick(v: View?) {
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        adapter.onItemClickListener?.invoke(
            /* item = */ adapter.socialApps[holder.adapterPosition],
            /* position = */ holder.adapterPosition,
        )
        adapter.notifyDataSetChanged()
    }
}
