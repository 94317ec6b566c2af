package ui.node

import ui.layout.MeasureResult
import ui.layout.MeasureScope
import ui.layout.Measurable

/** A node that measures its child and places it. */
interface LayoutModifier {
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult
}
