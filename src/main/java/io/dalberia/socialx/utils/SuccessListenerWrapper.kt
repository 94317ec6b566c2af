package io.dalberia.socialx.utils

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListenerWrapper(val function: (Any?) -> Unit) : OnSuccessListener<Any?> {

    override fun onSuccess(ArgumentX: Any?) {
        function(ArgumentX)
    }
}
