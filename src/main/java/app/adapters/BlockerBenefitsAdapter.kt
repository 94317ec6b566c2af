/*
 * Binds a sectioned list where each BlockerXBenefitsSection carries its payload in content. The
 * base section adapter calls convertHeader for header items and convert for all others.
 */
package app.adapters

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.dalberia.socialx.R
import io.dalberia.socialx.models.BlockerXBenefitsSection
import io.dalberia.socialx.models.PremiumFeatureModel

/**
 * The premium-features sheet: header rows show their title, the other rows a PremiumFeatureModel.
 */
class BlockerBenefitsAdapter(
    dataList: ArrayList<BlockerXBenefitsSection>,
) : BaseSectionQuickAdapter<BlockerXBenefitsSection, BaseViewHolder>(dataList) {

    override fun convertHeader(helper: BaseViewHolder, item: BlockerXBenefitsSection) {
        // A header's content must be a String; any other type makes this cast throw
        // ClassCastException.
        helper.setText(R.id.tv_item_feature_title, item.content as String)
    }

    override fun convert(holder: BaseViewHolder, item: BlockerXBenefitsSection) {
        // Non-header rows must carry a PremiumFeatureModel, or the cast throws. The setters can
        // chain because each returns the same holder.
        val feature = item.content as PremiumFeatureModel
        holder.setImageResource(R.id.iv_item_feature, feature.imageId)
            .setText(R.id.tv_item_feature_title, feature.title)
            .setText(R.id.tv_item_feature_sub_title, feature.description)
    }
}
