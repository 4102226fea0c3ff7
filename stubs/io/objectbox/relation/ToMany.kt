// Stand-in for ObjectBox's ToMany: a list of related entities; the store fills it when the
// source is read and stores it when the source is put or applyChangesToDb is called.
package io.objectbox.relation

import io.objectbox.BoxStore
import io.objectbox.RelationInfo

/**
 * Never loads on access, unlike the library's ToMany, which lazily loads its targets from the
 * store.
 */
class ToMany<T>(private val source: Any, private val relation: RelationInfo<T>) : ArrayList<T>() {
    private var store: BoxStore? = null

    fun applyChangesToDb() {
        val store = store ?: throw IllegalStateException("The source object was not yet stored: put it first")
        store.putRelation(source, this, relation)
    }

    internal fun attach(store: BoxStore) { this.store = store }
}
