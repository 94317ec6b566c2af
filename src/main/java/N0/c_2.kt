package N0

/** The density a draw scope converts its sizes with. */
interface c_2

/** Layout direction. */
enum class o_2 { Ltr, Rtl }

/** Integer offsets: [b] is the zero offset. */
object l_2 {
    const val b: Long = 0L
}
