package io.dalberia.socialx.utils

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection

// Creates a reflection reference and registers it before returning it
fun createPropertyReference(
    received: Class<*>,
    propertyName: String,
    signature: String,
    flags: Int,
): PropertyReference1Impl {
    val reference = PropertyReference1Impl(
        received,
        propertyName,
        signature,
        flags
    )
    Reflection.property1(reference)
    return reference
}
