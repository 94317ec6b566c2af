package app.reflect

import kotlin.Function as e_2
import kotlin.reflect.KCallable as b_2

/**
 * Modifier flags of a function.
 */
public interface KFunctionModifiers<out R>: b_2<R>, e_2<R> {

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
