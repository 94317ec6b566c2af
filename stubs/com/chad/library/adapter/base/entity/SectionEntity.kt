// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH, not served): a section list item, header or normal.
package com.chad.library.adapter.base.entity

interface SectionEntity {
    val isHeader: Boolean
    val itemType: Int
        get() = if (isHeader) HEADER_TYPE else NORMAL_TYPE

    companion object {
        const val HEADER_TYPE = -99
        const val NORMAL_TYPE = -100
    }
}

abstract class JSectionEntity : SectionEntity
