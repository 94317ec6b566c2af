package ui.unit

/** The receiver of size and offset providers. */
interface Density

/** An integer offset: x in the high 32 bits of [packedValue], y in the low 32 bits. */
@JvmInline
value class IntOffset(val packedValue: Long)
