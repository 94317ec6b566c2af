package app.reflect

import kotlin.reflect.KAnnotatedElement as a_2
import kotlin.reflect.KClassifier as d_2

/**
 * A predicate with a name.
 */
public interface NamedPredicate<T> : d_2, a_2 {
    /**
     * The name of the predicate.
     */
    public val label: String

    /**
     * Tests the value against the predicate.
     * @param[v] the value to test.
     * @return whether the value was accepted (true) or rejected (false).
     */
    public fun accepts(v: Any?): Boolean
}
