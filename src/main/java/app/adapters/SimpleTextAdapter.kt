/*
 * Shows SimpleTextItem entries as two-line rows of title and description. onCreateViewHolder finds
 * the two TextViews once and keeps them on the holder, so onBindViewHolder only has to set text.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.models.SimpleTextItem
import io.dalberia.socialx.R

class SimpleTextAdapter : RecyclerView.Adapter<SimpleTextAdapter.SimpleTextViewHolder>() {
    /**
     * Must be assigned before the RecyclerView first asks for the item count. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<SimpleTextItem>

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SimpleTextViewHolder {
        val view =
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_simple_text,
                    parent,
                    false,
                )
        val holder = SimpleTextViewHolder(view)
        // The holder's lateinit views are filled here, before the holder is returned, so
        // onBindViewHolder can use them without a lookup.
        with(view) {
            holder.titleView = findViewById(R.id.tv_item_simple_text_title)
            holder.descriptionView = findViewById(R.id.tv_item_simple_text_description)
        }
        return holder
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: SimpleTextViewHolder,
        position: Int,
    ) {
        items[position].title.also { holder.titleView.text = it }
        items[position].description.also { holder.descriptionView.text = it }
    }

    inner class SimpleTextViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        lateinit var titleView: TextView
        lateinit var descriptionView: TextView
    }
}
