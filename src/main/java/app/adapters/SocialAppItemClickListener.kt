package app.adapters

import android.view.View

internal class SocialAppItemClickListener(
    private val adapter: SocialAppAdapter,
    private val holder: SocialAppAdapter.SocialAppViewHolder,
) : View.OnClickListener {
    /**
     * The position is read when clicked, and the whole list is refreshed afterwards so changes
     * made by the callback show up.
     */
    override fun onClick(p0: View?) {
        adapter.onItemClickListener?.invoke(
            /* item = */ adapter.socialApps[holder.adapterPosition],
            /* position = */ holder.adapterPosition,
        )
        adapter.notifyDataSetChanged()
    }
}
