package app.value

/**
 * Supplies a value. [get] and [zza] are two names for the same supply: an implementor overrides one,
 * and a call to the other reaches it.
 */
interface ValueSupplier {
    fun get(): Any? = zza()

    fun zza(): Any = get()!!
}
