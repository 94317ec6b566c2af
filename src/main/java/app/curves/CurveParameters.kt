package app.curves

/** The parameters of a piecewise power curve: a power branch from threshold up, a linear branch below it. */
class CurveParameters(
    val scale: Double,
    val offset: Double,
    val exponent: Double,
    val threshold: Double,
    val linearSlope: Double,
    val powerOffset: Double = 0.0,
    val linearOffset: Double = 0.0,
)
