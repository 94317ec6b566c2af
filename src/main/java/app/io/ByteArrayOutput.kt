/*
 * Works in one of two modes set by the constructor. The no-argument form makes buffer a growable
 * IntArray stack for push and pop. The sized form makes buffer a list of byte chunks, which write
 * appends and build joins in order. Calling a method from the other mode fails the cast with
 * ClassCastException.
 */
package app.io

class ByteArrayOutput : ByteSink {
    @JvmField
    var buffer: Any? = null
    @JvmField
    var length = 0

    constructor(expectedLength: Int) {
        buffer = ArrayList<ByteArray>()
    }

    constructor() {
        buffer = IntArray(10)
    }

    fun push(value: Int) {
        // Capacity doubles when full, so the 11th push grows 10 slots to 20.
        if (length >= (buffer as IntArray).size) {
            buffer = (buffer as IntArray).copyOf((buffer as IntArray).size * 2)
        }
        (buffer as IntArray)[length++] = value
    }

    fun pop(): Int {
        return (buffer as IntArray)[--length]
    }

    override fun write(data: ByteArray): Boolean {
        @Suppress("UNCHECKED_CAST")
        (buffer as ArrayList<ByteArray>).add(data)
        length += data.size
        return true
    }

    override fun build(): ByteArray {
        val result = ByteArray(length)
        var offset = 0
        var index = 0
        while (true) {
            val chunks = buffer as ArrayList<*>
            if (index >= chunks.size) {
                return result
            }
            val chunk = chunks[index] as ByteArray
            System.arraycopy(chunk, 0, result, offset, chunk.size)
            offset += chunk.size
            index++
        }
    }
}
