package app.reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClassifier

/**
 * A predicate with a name.
 */
public interface NamedPredicate<T> : KClassifier, KAnnotatedElement {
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
