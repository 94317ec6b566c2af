package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SocialAppActionClickListener(
    private val adapter: SocialAppAdapter,
    private val holder: SocialAppAdapter.SocialAppViewHolder,
) : View.OnClickListener {
    /**
     * The position is read when clicked. Unlike the edit click, this refreshes no rows. A tap
     * before the relayout that follows a data change finds no position and is dropped.
     */
    override fun onClick(v: View?) {
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        adapter.onActionClickListener?.invoke(
            adapter.socialApps[holder.adapterPosition],
            holder.adapterPosition,
        )
    }
}
