/*
 * Shows PremiumFeatureModel entries as rows with an image, a title and a description. Rows are
 * inflated from item_feature with the given context. onBindViewHolder looks each view up by id on
 * every bind instead of caching the views in the holder.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.dalberia.socialx.R
import io.dalberia.socialx.models.PremiumFeatureModel

class PremiumFeatureAdapter(
    private val context: Context,
    mFeatureList: List<PremiumFeatureModel>,
) : RecyclerView.Adapter<PremiumFeatureAdapter.PremiumFeatureViewHolder>() {

    /**
     * The next getItemCount and bind read whatever list this holds. The adapter itself sends no
     * change notice when it is replaced.
     */
    var features = mFeatureList

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PremiumFeatureViewHolder {
        return PremiumFeatureViewHolder(
            itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_feature, parent, false),
        )
    }

    override fun onBindViewHolder(
        holder: PremiumFeatureViewHolder,
        position: Int,
    ) {
        val feature = features[position]
        with(holder.itemView) {
            // imageId is treated as a drawable resource id. It is resolved through the adapter's
            // own context, not the row view's.
            findViewById<ImageView>(R.id.iv_item_feature)
                .setImageDrawable(ContextCompat.getDrawable(this@PremiumFeatureAdapter.context, feature.imageId))
            findViewById<TextView>(R.id.tv_item_feature_title).text = feature.title
            findViewById<TextView>(R.id.tv_item_feature_sub_title).text = feature.description
        }
    }

    override fun getItemCount() = features.size

    inner class PremiumFeatureViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
