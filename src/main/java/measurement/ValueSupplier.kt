package measurement

/** Supplies the platform's default value for a setting. */
interface ValueSupplier {
    fun createPlatformDefaults(): Any
}
