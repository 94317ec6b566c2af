package properties

/** Something a stored value can be handed to. */
fun interface PropertyReceiver {
    fun receive(value: Any?)
}
