package v4

/** What ShareLinkCompleteListener.g reads from its target when that target is one of these. */
interface c_2 {
    fun j(): Any?
}
