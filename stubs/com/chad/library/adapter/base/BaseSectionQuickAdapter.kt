// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH, not served): a RecyclerView adapter of section items. Each
// item type (SectionEntity.HEADER_TYPE, NORMAL_TYPE) gets its layout through addItemType; subclasses bind headers
// in convertHeader and the other items in convert.
package com.chad.library.adapter.base

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseSectionQuickAdapter<T : SectionEntity, VH : BaseViewHolder>(data: MutableList<T>? = null) :
    RecyclerView.Adapter<VH>() {
    val data: MutableList<T> = data ?: ArrayList()
    private val layouts = SparseIntArray()

    fun addItemType(type: Int, layoutResId: Int) = layouts.put(type, layoutResId)

    protected abstract fun convert(holder: VH, item: T)

    protected abstract fun convertHeader(helper: VH, item: T)

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int) = data[position].itemType

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layouts.get(viewType), parent, false)) as VH

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = data[position]
        if (item.isHeader) convertHeader(holder, item) else convert(holder, item)
    }
}
