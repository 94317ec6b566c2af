package d0

/** Stroke caps: 0 butt, 1 round, 2 square. */
object V0_2 {
    fun a(cap: Int, other: Int): Boolean = cap == other
}

/** Stroke joins: 0 miter, 1 round, 2 bevel. */
object W0_2 {
    fun a(join: Int, other: Int): Boolean = join == other
}
