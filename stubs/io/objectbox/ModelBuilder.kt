// Stand-in for ObjectBox's ModelBuilder (not used in this build): the model's last ids, its
// entities and the buffer they are written to.
package io.objectbox

import io.objectbox.flatbuffers.FlatBufferBuilder
import io.objectbox.model.IdUid

/**
 * ObjectBox's ModelBuilder hands out entity builders through entity(name), sets the last ids
 * through methods and turns the model into bytes with build(); here EntityBuilder is made
 * directly, the last ids are plain fields and fbb holds the buffer as written.
 */
class ModelBuilder {
    /** The buffer the model is written to. */
    val fbb = FlatBufferBuilder()
    /** The written entities' offsets. */
    val entityOffsets = ArrayList<Int>()
    var lastEntityId: Int? = null
    var lastEntityUid: Long? = null
    var lastIndexId: Int? = null
    var lastIndexUid: Long? = null
    var lastRelationId: Int? = null
    var lastRelationUid: Long? = null

    /** Writes a vector of the given table offsets. */
    fun createVector(offsets: List<Int>): Int {
        fbb.startVector(4, offsets.size, 4)
        offsets.asReversed().forEach { fbb.addOffset(it) }
        return fbb.endVector()
    }

    /** Writes one entity of the model, with its properties and relations, into the model's buffer. */
    class EntityBuilder(private val model: ModelBuilder, private val name: String) {
        private val buffer = model.fbb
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
            val propertiesOffset = model.createVector(properties)
            val relationsOffset = if (relations.isEmpty()) 0 else model.createVector(relations)
            buffer.startTable(7)
            buffer.addOffset(1, nameOffset)
            buffer.addOffset(2, propertiesOffset)
            if (relationsOffset != 0) buffer.addOffset(4, relationsOffset)
            if (flags != 0) buffer.addInt(5, flags)
            buffer.addStruct(0, IdUid.createIdUid(buffer, id, uid))
            buffer.addStruct(3, IdUid.createIdUid(buffer, lastPropertyId, lastPropertyUid))
            model.entityOffsets.add(buffer.endTable())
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
                buffer.addStruct(0, IdUid.createIdUid(buffer, id, uid))
                if (indexId != 0) buffer.addStruct(4, IdUid.createIdUid(buffer, indexId, indexUid))
                return buffer.endTable()
            }
        }
    }
}
