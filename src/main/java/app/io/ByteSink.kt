package app.io

/** Collects written bytes; [build] makes the finished result. */
interface ByteSink {
    fun write(data: ByteArray): Boolean

    fun build(): Any
}
