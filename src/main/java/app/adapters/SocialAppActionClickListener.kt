package app.adapters

import android.view.View

internal class SocialAppActionClickListener(
    private val adapter: SocialAppAdapter,
    private val holder: SocialAppAdapter.SocialAppViewHolder,
) : View.OnClickListener {
    /**
     * The position is read when clicked. Unlike the edit click, this refreshes no rows.
     */
    override fun onClick(v: View?) {
        adapter.onActionClickListener?.invoke(
            adapter.socialApps[holder.adapterPosition],
            holder.adapterPosition,
        )
    }
}
