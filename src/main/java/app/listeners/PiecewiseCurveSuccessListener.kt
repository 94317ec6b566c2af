/*
 * Forwards a Task success result to target called as a function, and evaluates a piecewise curve
 * from target read as CurveParameters.
 */
package app.listeners

import app.curves.CurveFunction
import app.curves.CurveParameters
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.math.pow

class PiecewiseCurveSuccessListener(val target: Any) :
    OnSuccessListener<Any?>, CurveFunction {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }

    // piecewise power curve with an offset on each branch
    override fun transform(x: Double): Double {
        val params = target as CurveParameters
        val scale = params.scale
        // For example, threshold 1, scale 1, offset 0, exponent 2 and powerOffset 1 map x = 3 to
        // 10. With linearOffset 1 and slope 2, x = 0.5 maps to 2.
        return if (x >= params.threshold) (scale * x + params.offset).pow(params.exponent) + params.powerOffset else params.linearOffset + params.linearSlope * x
    }
}
