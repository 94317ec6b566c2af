/*
 * Adapts a Kotlin function to the Play services OnSuccessListener, passing each success result
 * straight to it.
 */
package io.dalberia.socialx.utils

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListenerWrapper<T>(val function: (T) -> Unit) : OnSuccessListener<T> {

    override fun onSuccess(result: T) {
        function(result)
    }
}
