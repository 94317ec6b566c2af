package ui.graphics

// Stand-ins for Compose's StrokeCap and StrokeJoin, which are Int value classes there; the decompiled
// Stroke keeps plain Ints and compares them through these.

/** Stroke caps: 0 butt, 1 round, 2 square. */
object StrokeCap {
    fun equal(cap: Int, other: Int): Boolean = cap == other
}

/** Stroke joins: 0 miter, 1 round, 2 bevel. */
object StrokeJoin {
    fun equal(join: Int, other: Int): Boolean = join == other
}
