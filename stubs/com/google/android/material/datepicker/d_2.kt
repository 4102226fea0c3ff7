// Stand-in for ObjectBox's ModelBuilder (not used in this build), under the name GameManager
// gives it: the model's last ids, its entities and the buffer they are written to.
package com.google.android.material.datepicker

import modelbuffer.ModelBufferWriter

class d_2 {
    /** The buffer the model is written to. */
    val a_5: Any = ModelBufferWriter()
    /** The written entities' offsets. */
    val b: Any = ArrayList<Int>()
    /** Last entity id and uid, last index id and uid, last relation id and uid. */
    var c: Any? = null
    var d: Any? = null
    var e: Any? = null
    var f: Any? = null
    var g: Any? = null
    var h: Any? = null

    /** Writes a vector of the given table offsets. */
    fun a(offsets: List<*>): Int {
        val buffer = a_5 as ModelBufferWriter
        buffer.startVector(4, offsets.size, 4)
        offsets.asReversed().forEach { buffer.addOffset(it as Int) }
        return buffer.endVector()
    }
}
