/*
 * Supplies values from a static call and offers a helper that sets a range of array slots to null.
 */
package app.map

import app.value.ValueSupplier
import com.google.android.gms.internal.measurement.zzpg

internal class ArrayFiller : ValueSupplier {
    companion object {
        @JvmStatic
        fun fillNulls(os: Array<Any?>, from: Int, to: Int) {
            // The range runs from inclusive to exclusive, so from >= to changes nothing.
            for (i in from until to) {
                os[i] = null
            }
        }
    }

    override fun get(): Any? {
        return zzpg.zzg()
    }
}
