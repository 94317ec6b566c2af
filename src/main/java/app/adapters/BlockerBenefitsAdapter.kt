package app.adapters

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.dalberia.socialx.models.BlockerXBenefitsSection

/**
 * All behaviour comes from the t3.d_2 base. This class only fixes its type arguments.
 */
class BlockerBenefitsAdapter(
    dataList: ArrayList<BlockerXBenefitsSection>,
) : t3.d_2<BlockerXBenefitsSection, BaseViewHolder>(dataList)
