package w4

/** Holder of the supplier interface ShareLinkCompleteListener also implements (nothing in the app calls it). */
object a_2 {
    interface a_3<T> {
        fun g(): T
    }
}
