// Stand-in for ObjectBox (io.objectbox), which this build does not use: a small store that keeps
// every entity described by its EntityInfo in one file in the store's directory, written at each
// put, and reads them back, relations included. Members keep ObjectBox's names.
package io.objectbox

import io.objectbox.converter.PropertyConverter
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Field
import java.util.concurrent.Callable

class BoxStore(builder: BoxStoreBuilder) {
    private val file: File
    private val infos = HashMap<Class<*>, EntityInfo<*>>()
    private val boxes = HashMap<Class<*>, Box<*>>()
    /** Stored rows: entity name -> id -> field name -> stored value. */
    private var tables = HashMap<String, HashMap<Long, HashMap<String, Any?>>>()
    /** The entity's name in the store, by its class. */
    val dbNameByClass = HashMap<Class<*>, String>()

    init {
        val dir = builder.directory ?: File(builder.baseDirectory ?: File("."), "objectbox")
        dir.mkdirs()
        file = File(dir, "data.ser")
        builder.entityInfos.forEach { infos[it.entityClass] = it; dbNameByClass[it.entityClass] = it.dbName }
        if (file.exists()) {
            @Suppress("UNCHECKED_CAST")
            tables = ObjectInputStream(file.inputStream()).use { it.readObject() } as HashMap<String, HashMap<Long, HashMap<String, Any?>>>
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> boxFor(entityClass: Class<T>): Box<T> = synchronized(this) {
        boxes.getOrPut(entityClass) { Box(this, info(entityClass)) } as Box<T>
    }

    /** The store's handle, as the native store gives one. */
    fun internalHandle(): Long = System.identityHashCode(this).toLong() or 1L

    /**
     * ObjectBox runs the callable in a read transaction over a consistent snapshot; here it only
     * holds the store's lock, which every put and get also takes.
     */
    fun <R> callInReadTx(callable: Callable<R>): R = synchronized(this) { callable.call() }

    @Suppress("UNCHECKED_CAST")
    private fun <T> info(entityClass: Class<T>): EntityInfo<T> =
        infos[entityClass] as EntityInfo<T>? ?: throw IllegalArgumentException("${entityClass.name} is not an entity of this store")

    private fun table(info: EntityInfo<*>) = tables.getOrPut(info.dbName) { HashMap() }

    internal fun ids(entityClass: Class<*>): List<Long> = synchronized(this) { table(info(entityClass)).keys.sorted() }

    internal fun idOf(entity: Any): Long = field(entity.javaClass, info(entity.javaClass).idName).getLong(entity)

    @Suppress("UNCHECKED_CAST")
    internal fun put(entity: Any): Long = synchronized(this) {
        val info = info(entity.javaClass)
        val idField = field(entity.javaClass, info.idName)
        var id = idField.getLong(entity)
        val table = table(info)
        if (id == 0L) {
            id = (table.keys.maxOrNull() ?: 0L) + 1
            idField.setLong(entity, id)
        }
        val row = HashMap<String, Any?>()
        table[id] = row
        attach(entity)
        for (p in info.properties) {
            val value = field(entity.javaClass, p.name).get(entity)
            row[p.name] = (p.converter as PropertyConverter<Any?, Any?>?)?.convertToDatabaseValue(value) ?: value
        }
        for (r in info.relations) {
            when (val relation = field(entity.javaClass, r.name).get(entity)) {
                is ToOne<*> -> {
                    relation.target?.let { relation.targetStored(if (idOf(it) == 0L) put(it) else idOf(it)) }
                    row[r.name + "Id"] = relation.targetId
                }
                is ToMany<*> -> putTargets(entity, r, relation, row)
            }
        }
        // The whole store is serialised again on every put, nested puts of relation targets
        // included, where ObjectBox commits one transaction.
        save()
        id
    }

    /** ToMany.applyChangesToDb: stores the relation of an entity that was put before. */
    internal fun putRelation(source: Any, relation: ToMany<*>, info: RelationInfo<*>) = synchronized(this) {
        val row = table(info(source.javaClass))[idOf(source)]
            ?: throw IllegalStateException("The source object was not yet stored: put it first")
        putTargets(source, info, relation, row)
        save()
    }

    @Suppress("UNCHECKED_CAST")
    private fun putTargets(source: Any, r: RelationInfo<*>, relation: ToMany<*>, row: HashMap<String, Any?>) {
        relation.attach(this)
        if (r.backlinkTo == null) {
            relation.forEach { if (idOf(it!!) == 0L) put(it) }
            row[r.name] = ArrayList(relation.map { idOf(it!!) })
        } else {
            relation.forEach {
                (field(it!!.javaClass, r.backlinkTo).get(it) as ToOne<Any>).target = source
                put(it)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <T> get(entityClass: Class<T>, id: Long): T? = synchronized(this) {
        val info = info(entityClass)
        val row = table(info)[id] ?: return null
        val entity = entityClass.getDeclaredConstructor().newInstance()
        field(entityClass, info.idName).setLong(entity, id)
        attach(entity as Any)
        for (p in info.properties) {
            val stored = row[p.name]
            field(entityClass, p.name).set(entity, (p.converter as PropertyConverter<Any?, Any?>?)?.convertToEntityProperty(stored) ?: stored)
        }
        for (r in info.relations) {
            when (val relation = field(entityClass, r.name).get(entity)) {
                is ToOne<*> -> relation.targetId = row[r.name + "Id"] as Long? ?: 0L
                is ToMany<*> -> {
                    val targets = if (r.backlinkTo == null) (row[r.name] as List<Long>? ?: emptyList())
                    else table(info(r.targetClass)).filter { it.value[r.backlinkTo + "Id"] == id }.keys.sorted()
                    (relation as ToMany<Any?>).clear()
                    targets.mapNotNullTo(relation) { get(r.targetClass, it) }
                }
            }
        }
        entity
    }

    /** Hands the store to the entity's relations and its __boxStore field, if it has one. */
    private fun attach(entity: Any) {
        val info = info(entity.javaClass)
        for (r in info.relations) {
            when (val relation = field(entity.javaClass, r.name).get(entity)) {
                is ToOne<*> -> relation.attach(this)
                is ToMany<*> -> relation.attach(this)
            }
        }
        runCatching { field(entity.javaClass, "__boxStore") }.getOrNull()?.set(entity, this)
    }

    private fun save() {
        val tmp = File(file.path + ".tmp")
        ObjectOutputStream(tmp.outputStream()).use { it.writeObject(tables) }
        if (!tmp.renameTo(file)) throw IllegalStateException("Could not write $file")
    }

    companion object {
        private fun field(c: Class<*>, name: String): Field {
            var type: Class<*>? = c
            while (type != null) {
                type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it }
                type = type.superclass
            }
            throw NoSuchFieldException("${c.name}.$name")
        }

        /** Describes the store's state after a failed read. */
        @JvmStatic
        fun nativeDiagnose(handle: Long): String = "store $handle: no diagnosis"

        /** Read transactions are not kept open here, so none is stale. */
        @JvmStatic
        fun nativeCleanStaleReadTransactions(handle: Long) {}
    }
}

class Box<T>(val store: BoxStore, private val info: EntityInfo<T>) {
    val entityClass: Class<T> get() = info.entityClass

    fun put(entity: T): Long = store.put(entity as Any)
    /**
     * ObjectBox stores a collection in one transaction; here each entity is put, and the file
     * written, on its own, so a failure part way keeps the earlier ones stored.
     */
    fun put(entities: Collection<T>) = entities.forEach { put(it) }
    fun getAll(): List<T> = store.ids(entityClass).mapNotNull { store.get(entityClass, it) }

    fun readCursor(): Cursor<T> = Cursor(getAll())
    fun releaseReader(cursor: Cursor<T>) = cursor.close()
}
