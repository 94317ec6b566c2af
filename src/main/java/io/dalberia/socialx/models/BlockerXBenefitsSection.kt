package io.dalberia.socialx.models

import androidx.annotation.Keep

import sections.SectionItem

@Keep
data class BlockerXBenefitsSection(override val isHeader: Boolean, val content: Any) : SectionItem()
