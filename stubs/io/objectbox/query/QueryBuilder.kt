// Stand-in for ObjectBox's QueryBuilder and Query (not used in this build), under the member
// names GameManager gives them: a query with no conditions, over all objects of a box.
package io.objectbox.query

import io.objectbox.Box
import io.objectbox.BoxStore

class QueryBuilder<T>(private val box: Box<T>, storeHandle: Long, entityName: String) {
    init {
        require(storeHandle != 0L) { "The store is closed" }
        require(entityName == box.store.d[box.entityClass]) { "$entityName is not the box's entity" }
    }

    /** Ends the conditions; none are set, so every object matches. */
    fun b(): QueryBuilder<T> = this

    /** Builds the query. */
    fun a(): Query<T> = Query(box)
}

class Query<T>(private val box: Box<T>) {
    /** The sorting comparator: none. */
    val f: Comparator<T>? = null
    /** The query's handle; 0 once closed. */
    val h: Long = box.store.j()
    /** The store it reads. */
    val c: BoxStore = box.store
    /** How many times a failed read is tried. */
    val g: Int = 1

    fun findFirst(): T? = box.getAll().firstOrNull()
}
