package app.curves

/** A curve y = f(x); the listeners in app.listeners implement it on their CurveParameters. */
interface CurveFunction {
    fun transform(x: Double): Double
}
