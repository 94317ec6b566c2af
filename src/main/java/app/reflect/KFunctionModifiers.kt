package app.reflect

import kotlin.reflect.KCallable

/**
 * Modifier flags of a function.
 */
public interface KFunctionModifiers<out R>: KCallable<R>, Function<R> {

    /**
     * Returns true if the function has the suspend keyword.
     */
    override val isSuspend: Boolean

    /**
     * Returns true if the function has the inline keyword.
     */
    public val isInline: Boolean

    /**
     * Returns true if the function is external.
     */
    public val isExternal: Boolean

    /**
     * Returns true if the function has infix keyword.
     */
    public val isInfix: Boolean

    /**
     * Returns true if the function has operator keyword.
     */
    public val isOperator: Boolean
}
