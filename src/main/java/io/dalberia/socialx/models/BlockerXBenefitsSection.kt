/*
 * One list entry, a section header when isHeader is true, holding content of any type.
 */
package io.dalberia.socialx.models

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.JSectionEntity

@Keep
data class BlockerXBenefitsSection(override val isHeader: Boolean, val content: Any) : JSectionEntity()
