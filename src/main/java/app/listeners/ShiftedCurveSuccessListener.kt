/*
 * Forwards a Task success result to target called as a function, and evaluates a shifted inverse
 * curve from target read as CurveParameters.
 */
package app.listeners

import app.curves.CurveFunction
import app.curves.CurveParameters
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.math.pow

class ShiftedCurveSuccessListener(val target: Any) :
    OnSuccessListener<Any?>, CurveFunction {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }

    // inverse of the piecewise power curve with both branches shifted
    override fun transform(x: Double): Double {
        val params = target as CurveParameters
        val scale = params.scale
        val threshold = params.threshold
        val slope = params.linearSlope
        // With scale 1, offset 0, exponent 2 and powerOffset 1, x = 10 gives (9)^(1/2) = 3. This
        // undoes the 3 → 10 mapping in PiecewiseCurveSuccessListener.
        return if (x >= threshold * slope) ((x - params.powerOffset).pow(1.0 / params.exponent) - params.offset) / scale else (x -
            params.linearOffset
        ) / slope
    }
}
