// Stand-in for ObjectBox's IdUid struct writer (not used in this build): an id and its uid, written inline.
package modelids

import modelbuffer.ModelBufferWriter

object IdUidWriter {
    @JvmStatic
    fun create(buffer: ModelBufferWriter, id: Int, uid: Long): Int {
        buffer.prep(8, 16)
        buffer.putLong(uid)
        buffer.prep(4, 4)
        buffer.putInt(0)
        buffer.putInt(id)
        return buffer.offset()
    }
}
