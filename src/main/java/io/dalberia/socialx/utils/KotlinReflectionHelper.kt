package io.dalberia.socialx.utils

import kotlin.jvm.internal.n_2
import kotlin.jvm.internal.y_2

// Creates a reflection reference and registers it before returning it
fun createFunctionReference(
    received: Class<*>,
    nameOfFunction: String,
    signatureOfFunction: String,
    flags: Int,
): n_2 {
    val functionReference = n_2(
        received,
        nameOfFunction,
        signatureOfFunction,
        flags
    )
    y_2.b(functionReference)
    return functionReference
}
