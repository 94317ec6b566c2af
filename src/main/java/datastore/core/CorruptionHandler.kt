package datastore.core

import androidx.datastore.core.CorruptionException

/**
 * Decides what a store does when its file cannot be read: give data to use in its place, or throw.
 */
interface CorruptionHandler<T> {
    fun handle(ex: CorruptionException): T
}
