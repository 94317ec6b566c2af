/*
 * Corruption handler that rethrows the given CorruptionException, so it never produces replacement
 * data.
 */
package datastore.corruption

import androidx.datastore.core.CorruptionException
import datastore.core.CorruptionHandler

class ThrowingCorruptionHandler<T> :  CorruptionHandler<T> {

    @Throws(CorruptionException::class)
    override fun handle(ex: CorruptionException): T {
        throw ex
    }
}
