package app.font

object RadixCheck {
    /** Throws unless [radix] is between 2 and 36, the radixes digits and letters can write. */
    fun checkRadix(radix: Int) {
        require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range 2..36" }
    }
}
