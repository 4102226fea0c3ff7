// Stand-in for ObjectBox's QueryBuilder and Query (not used in this build): a query with no
// conditions, over all objects of a box.
package io.objectbox.query

import io.objectbox.Box
import io.objectbox.BoxStore

class QueryBuilder<T>(private val box: Box<T>, storeHandle: Long, entityName: String) {
    init {
        require(storeHandle != 0L) { "The store is closed" }
        require(entityName == box.store.dbNameByClass[box.entityClass]) { "$entityName is not the box's entity" }
    }

    /** Ends the conditions; none are set, so every object matches. */
    fun b(): QueryBuilder<T> = this

    /** Builds the query. */
    fun build(): Query<T> = Query(box)
}

class Query<T>(private val box: Box<T>) {
    /** The sorting comparator: none. */
    val comparator: Comparator<T>? = null
    /** The query's handle; 0 once closed. */
    val handle: Long = box.store.internalHandle()
    /** The store it reads. */
    val store: BoxStore = box.store
    /** How many times a failed read is tried. */
    val queryAttempts: Int = 1

    /**
     * Takes the first of getAll, unlike the library's findFirst, which runs a native query in a
     * read transaction.
     */
    fun findFirst(): T? = box.getAll().firstOrNull()
}
