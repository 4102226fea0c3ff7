// Stand-in for ObjectBox's Cursor: walks the entities a box held when the cursor was opened; the
// static calls take the cursor's handle, as the native ones do.
package io.objectbox

class Cursor<T>(entities: List<T>) {
    private val rest = entities.iterator()
    /** The cursor's handle. */
    val handle: Long = synchronized(open) { next++.also { open[it] = this } }

    fun close() { synchronized(open) { open.remove(handle) } }

    companion object {
        private val open = HashMap<Long, Cursor<*>>()
        private var next = 1L

        /**
         * Unlike ObjectBox's, this does not rewind: it returns the next entity, whatever was read
         * before.
         */
        @JvmStatic
        fun nativeFirstEntity(cursor: Long): Any? = nativeNextEntity(cursor)

        @JvmStatic
        fun nativeNextEntity(cursor: Long): Any? {
            val rest = synchronized(open) { open[cursor] }?.rest ?: throw IllegalStateException("Cursor $cursor is closed")
            return if (rest.hasNext()) rest.next() else null
        }
    }
}
