// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH, not served): a view holder with view lookups and setters.
package com.chad.library.adapter.base.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun <T : View> getView(viewId: Int): T = itemView.findViewById(viewId)
        ?: throw IllegalStateException("No view found with id $viewId")

    fun setText(viewId: Int, value: CharSequence?) = apply { getView<TextView>(viewId).text = value }

    fun setImageResource(viewId: Int, imageResId: Int) = apply { getView<ImageView>(viewId).setImageResource(imageResId) }
}
