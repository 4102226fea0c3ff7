// Stand-in for ObjectBox's ModelBuilder.EntityBuilder (not used in this build): writes one
// entity of the model, with its properties and relations, into the model's buffer.
package boxmodel

import com.google.android.material.datepicker.d_2
import modelbuffer.ModelBufferWriter
import modelids.IdUidWriter

class EntityModelBuilder(private val model: d_2, private val name: String) {
    private val buffer = model.a_5 as ModelBufferWriter
    private var id = 0
    private var uid = 0L
    private var lastPropertyId = 0
    private var lastPropertyUid = 0L
    var flags = 0
    private val properties = ArrayList<Int>()
    /** Offsets of the relation tables written for this entity. */
    val relations = ArrayList<Int>()
    private var current: PropertyBuilder? = null
    private var finished = false

    fun entityId(id: Int, uid: Long) { this.id = id; this.uid = uid }
    fun lastPropertyId(id: Int, uid: Long) { lastPropertyId = id; lastPropertyUid = uid }

    fun property(type: Int, name: String, targetEntity: String?, virtualTarget: String?): PropertyBuilder {
        checkNotFinished()
        finishProperty()
        return PropertyBuilder(type, name, targetEntity, virtualTarget).also { current = it }
    }

    fun checkNotFinished() = check(!finished) { "Already finished" }

    fun finishProperty() {
        current?.let { properties.add(it.write()) }
        current = null
    }

    fun entityDone() {
        checkNotFinished()
        finishProperty()
        val nameOffset = buffer.createString(name)
        val propertiesOffset = model.a(properties)
        val relationsOffset = if (relations.isEmpty()) 0 else model.a(relations)
        buffer.startTable(7)
        buffer.addOffset(1, nameOffset)
        buffer.addOffset(2, propertiesOffset)
        if (relationsOffset != 0) buffer.addOffset(4, relationsOffset)
        if (flags != 0) buffer.addInt(5, flags)
        buffer.addStruct(0, IdUidWriter.create(buffer, id, uid))
        buffer.addStruct(3, IdUidWriter.create(buffer, lastPropertyId, lastPropertyUid))
        @Suppress("UNCHECKED_CAST")
        (model.b as ArrayList<Int>).add(buffer.endTable())
        finished = true
    }

    inner class PropertyBuilder(private val type: Int, private val name: String, private val targetEntity: String?, private val virtualTarget: String?) {
        private var id = 0
        private var uid = 0L
        var flagBits = 0
        var indexId = 0
        var indexUid = 0L
        private var written = false

        fun id(id: Int, uid: Long) { this.id = id; this.uid = uid }
        fun flags(flags: Int) { checkNotFinished(); flagBits = flags }
        fun checkNotFinished() = check(!written) { "Property already finished" }

        internal fun write(): Int {
            checkNotFinished()
            written = true
            val nameOffset = buffer.createString(name)
            val targetOffset = targetEntity?.let { buffer.createString(it) } ?: 0
            val virtualOffset = virtualTarget?.let { buffer.createString(it) } ?: 0
            buffer.startTable(9)
            buffer.addOffset(1, nameOffset)
            if (targetOffset != 0) buffer.addOffset(5, targetOffset)
            if (virtualOffset != 0) buffer.addOffset(6, virtualOffset)
            buffer.addInt(2, type)
            if (flagBits != 0) buffer.addInt(3, flagBits)
            buffer.addStruct(0, IdUidWriter.create(buffer, id, uid))
            if (indexId != 0) buffer.addStruct(4, IdUidWriter.create(buffer, indexId, indexUid))
            return buffer.endTable()
        }
    }
}
