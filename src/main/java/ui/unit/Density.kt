package ui.unit

/** The receiver of size and offset providers, and what a draw scope converts its sizes with. */
interface Density

/** An integer offset: x in the high 32 bits of [packedValue], y in the low 32 bits. */
@JvmInline
value class IntOffset(val packedValue: Long) {
    companion object {
        /** The zero offset, packed. */
        const val Zero: Long = 0L
    }
}
