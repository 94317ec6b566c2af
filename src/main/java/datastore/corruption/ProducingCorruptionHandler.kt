package datastore.corruption

import androidx.datastore.core.CorruptionException
import datastore.core.CorruptionHandler
import java.io.IOException

/**
 * This class allows you to use any lambda function as a custom
 * [CorruptionHandler]. This corruption handler
 * will supply some new data and ignore the thrown [CorruptionException].
 *
 */
class ProducingCorruptionHandler<T> (
    @JvmField val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {

    @Throws(IOException::class)
    override fun handle(ex: CorruptionException): T = produceNewData(ex)

}
