/*
 * Serialized form of a map. It writes a zero flag byte and the size, then each key followed by its
 * value. Reading rebuilds a MapBuilder, builds it, and readResolve returns that map in place of
 * this wrapper.
 */
package app.util.collections

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

private class SerializedMap(var map: Map<*, *>) : Externalizable {

    /**
     * Externalizable needs a public no-argument constructor; readExternal then replaces the empty
     * map.
     */
    public constructor() : this(emptyMap<Any, Nothing>())

    private fun readResolve(): Any = map

    @Suppress("UNCHECKED_CAST")
    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte()
        // Only the flag value 0 that writeExternal writes is accepted.
        if (flags != 0.toByte()) throw InvalidObjectException("Unsupported flags value: $flags")
        val size = input.readInt()
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")
        val map = MapBuilder<Any?, Any?>(size)
        for (index in 0 until size) {
            // Keys are read before their values, in the order writeExternal wrote them.
            map.put(input.readObject(), input.readObject())
        }
        this.map = map.build()
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0) // flags
        output.writeInt(map.size)
        for (entry in map.entries) {
            output.writeObject(entry.key)
            output.writeObject(entry.value)
        }
    }
}
