// Stand-in for ObjectBox's IdUid struct (not used in this build): an id and its uid, written inline.
package io.objectbox.model

import io.objectbox.flatbuffers.FlatBufferBuilder

object IdUid {
    @JvmStatic
    fun createIdUid(buffer: FlatBufferBuilder, id: Int, uid: Long): Int {
        buffer.prep(8, 16)
        buffer.putLong(uid)
        buffer.prep(4, 4)
        buffer.putInt(0)
        buffer.putInt(id)
        return buffer.offset()
    }
}
