package io.dalberia.socialx.utils

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection

// Creates a reflection reference and registers it before returning it
fun createFunctionReference(
    received: Class<*>,
    nameOfFunction: String,
    signatureOfFunction: String,
    flags: Int,
): PropertyReference1Impl {
    val functionReference = PropertyReference1Impl(
        received,
        nameOfFunction,
        signatureOfFunction,
        flags
    )
    Reflection.property1(functionReference)
    return functionReference
}
