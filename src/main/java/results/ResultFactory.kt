package results

object ResultFactory {
    /** A failed [Result] carrying [exception]. */
    @JvmStatic
    fun failure(exception: Throwable): Any? = Result.failure<Any?>(exception)
}
