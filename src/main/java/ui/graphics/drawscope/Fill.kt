package f0

import com.google.protobuf.n_2

/**
 * The shared instance a is what the f_2 helpers pass as the style when a mask bit selects the
 * default.
 */
class i_2 : n_2() {
    companion object {
        @JvmField
        val a = i_2()
    }
}
