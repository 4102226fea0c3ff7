// Stand-in for the FlatBuffers builder inside ObjectBox (not used in this build): writes a
// FlatBuffers buffer back to front, as the model ObjectBox reads is written.
package io.objectbox.flatbuffers

import java.nio.ByteBuffer
import java.nio.ByteOrder

class FlatBufferBuilder(initialSize: Int = 1024) {
    var buffer: ByteBuffer = ByteBuffer.allocate(initialSize).order(ByteOrder.LITTLE_ENDIAN)
    /** Where the written part starts: the buffer is filled from its end. */
    var space = initialSize
    var minAlign = 1
    var nested = false
    var finished = false
    private var vtable = IntArray(0)
    private var objectStart = 0
    private var vectorLength = 0

    fun offset(): Int = buffer.capacity() - space

    private fun pad(bytes: Int) = repeat(bytes) { buffer.put(--space, 0) }

    /** Aligns to size after additionalBytes more bytes are written, growing the buffer if needed. */
    fun prep(size: Int, additionalBytes: Int) {
        if (size > minAlign) minAlign = size
        val alignSize = (buffer.capacity() - space + additionalBytes).inv() + 1 and size - 1
        while (space < alignSize + size + additionalBytes) {
            val old = buffer
            buffer = ByteBuffer.allocate(old.capacity() * 2).order(ByteOrder.LITTLE_ENDIAN)
            buffer.position(old.capacity())
            buffer.put(old.duplicate().apply { clear() })
            space += old.capacity()
        }
        pad(alignSize)
    }

    fun putInt(value: Int) { space -= 4; buffer.putInt(space, value) }
    fun putLong(value: Long) { space -= 8; buffer.putLong(space, value) }
    private fun addShort(value: Int) { prep(2, 0); space -= 2; buffer.putShort(space, value.toShort()) }
    private fun addInt(value: Int) { prep(4, 0); putInt(value) }
    fun addOffset(target: Int) { prep(4, 0); putInt(offset() - target + 4) }

    fun startTable(fields: Int) {
        check(!nested) { "Tables and vectors cannot be nested" }
        vtable = IntArray(fields)
        objectStart = offset()
        nested = true
    }

    /** Marks the value just written as the table's field number field. */
    fun slot(field: Int) { vtable[field] = offset() }

    fun addOffset(field: Int, target: Int) { addOffset(target); slot(field) }
    fun addInt(field: Int, value: Int) { addInt(value); slot(field) }

    /** A struct is written in place, just before its field is marked. */
    fun addStruct(field: Int, struct: Int) {
        check(struct == offset()) { "A struct must be written inline, right before addStruct" }
        slot(field)
    }

    fun endTable(): Int {
        check(nested) { "endTable without startTable" }
        addInt(0)
        val table = offset()
        val used = vtable.indexOfLast { it != 0 } + 1
        // Google's FlatBufferBuilder looks for an identical vtable written earlier and points the
        // table at it; this one always writes a new vtable.
        for (field in used - 1 downTo 0) addShort(if (vtable[field] != 0) table - vtable[field] else 0)
        addShort(table - objectStart)
        addShort((used + 2) * 2)
        buffer.putInt(buffer.capacity() - table, offset() - table)
        nested = false
        return table
    }

    fun startVector(elementSize: Int, count: Int, alignment: Int) {
        check(!nested) { "Tables and vectors cannot be nested" }
        vectorLength = count
        prep(4, elementSize * count)
        prep(alignment, elementSize * count)
        nested = true
    }

    /**
     * Google's endVector fails when no vector was started; this one has no such check.
     */
    fun endVector(): Int { nested = false; putInt(vectorLength); return offset() }

    fun createString(text: String): Int {
        val bytes = text.toByteArray(Charsets.UTF_8)
        prep(1, 0); buffer.put(--space, 0)
        startVector(1, bytes.size, 1)
        space -= bytes.size
        buffer.position(space)
        buffer.put(bytes)
        return endVector()
    }

    /** The finished buffer's bytes. */
    fun toByteArray(): ByteArray {
        check(finished) { "The buffer is not finished" }
        return ByteArray(buffer.capacity() - space).also { buffer.duplicate().apply { position(space) }.get(it) }
    }
}
