// Stand-in for DiscreteScrollView's scale transformer (vendored by the app in this package, missing): scales and
// fades the items off the centre of the carousel about a pivot.
package app.transform

import android.view.View
import io.dalberia.socialx.utils.discretescrollview.DiscreteScrollItemTransformer
import kotlin.math.abs
import kotlin.math.min

/** An item at the centre keeps full size; one a whole item away or more is at [minScale] and [minAlpha]. */
class ItemTransformerConfig : DiscreteScrollItemTransformer {
    var pivotX: Pivot = Pivot.X.CENTER.create()
    var pivotY: Pivot = Pivot.Y.CENTER.create()
    var minScale = 0.8f
    var minAlpha = 1f

    override fun transformItem(item: View, position: Float) {
        pivotX.setOn(item)
        pivotY.setOn(item)
        val offCentre = min(abs(position), 1f)
        val scale = 1f - (1f - minScale) * offCentre
        item.scaleX = scale
        item.scaleY = scale
        item.alpha = 1f - (1f - minAlpha) * offCentre
    }
}

/** A point on one axis of an item about which it is scaled. */
class Pivot(private val axis: Int, private val point: Int) {
    enum class X { LEFT, CENTER, RIGHT; fun create() = Pivot(0, ordinal) }
    enum class Y { TOP, CENTER, BOTTOM; fun create() = Pivot(1, ordinal) }

    fun setOn(view: View) {
        if (axis == 0) view.pivotX = view.width * point / 2f else view.pivotY = view.height * point / 2f
    }
}
