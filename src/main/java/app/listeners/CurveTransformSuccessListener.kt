package app.listeners

import app.curves.CurveFunction
import app.curves.CurveParameters
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.math.pow

/**
 * "target" must be a function for onSuccess and CurveParameters for transform. The wrong type
 * throws ClassCastException.
 */
class CurveTransformSuccessListener(val target: Any) :
    OnSuccessListener<Any?>, CurveFunction {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }

    // inverse of the piecewise power curve
    override fun transform(x: Double): Double {
        val params = target as CurveParameters
        val scale = params.scale
        val threshold = params.threshold
        val slope = params.linearSlope
        // Inverts the curve in IntroSignInCompleteListener. It switches at threshold * slope, the
        // linear branch's value at the threshold. With slope 0.5, x = 1 gives 2.
        return if (x >= threshold * slope) (x.pow(1.0 / params.exponent) - params.offset) / scale else x / slope
    }
}
