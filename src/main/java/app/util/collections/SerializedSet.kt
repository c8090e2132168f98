/*
 * Serializes a collection through Externalizable; reading rebuilds the elements into a BuilderSet,
 * which readResolve returns in place of this wrapper. Both directions share one layout: a flag
 * byte, an int count, then that many objects in iteration order.
 */
package app.util.collections

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * The serialized form of a built [BuilderSet]. Wire format: one flag byte holding [tag] (1 for a
 * set), an int size, then the elements.
 */
internal class SerializedSet(private var collection: Collection<*>, private val tag: Int) : Externalizable {

    /**
     * Externalizable reading first builds the object with this no-arg constructor, so the empty
     * set is only a placeholder until readExternal replaces it.
     */
    constructor() : this(emptySet<Any?>(), 1)

    private fun readResolve(): Any = collection

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte().toInt()
        if (flags != 1) throw InvalidObjectException("Unsupported flags value: $flags.")
        val size = input.readInt()
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")
        val set = BuilderSet<Any?>(size)
        for (index in 0 until size) {
            set.add(input.readObject())
        }
        collection = set
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(tag)
        output.writeInt(collection.size)
        for (element in collection) {
            output.writeObject(element)
        }
    }
}
