package app.adapters

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.dalberia.socialx.models.BlockerXBenefitsSection

/**
 * All behaviour comes from the BaseSectionQuickAdapter base. This class only fixes its type arguments.
 */
class BlockerBenefitsAdapter(
    dataList: ArrayList<BlockerXBenefitsSection>,
) : BaseSectionQuickAdapter<BlockerXBenefitsSection, BaseViewHolder>(dataList)
