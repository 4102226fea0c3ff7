// Stand-in for ObjectBox's ToOne: a relation to one entity, stored as its id and read from the
// store when first asked for.
package io.objectbox.relation

import io.objectbox.BoxStore
import io.objectbox.RelationInfo

class ToOne<T>(private val source: Any, private val relation: RelationInfo<T>) {
    private var store: BoxStore? = null
    private var resolved: T? = null

    private var id = 0L

    /** The target's id; 0 while there is none or it was not put yet. */
    var targetId: Long
        get() = id
        set(value) {
            if (value != id) resolved = null
            id = value
        }

    /** The target, or null (as the library's getter gives it) when there is none. */
    @Suppress("UNCHECKED_CAST")
    var target: T
        get() {
            // With no attached store this gives null, unlike the library's ToOne, which throws
            // DbDetachedException for a detached source.
            if (resolved == null && targetId != 0L) resolved = store?.get(relation.targetClass, targetId)
            return resolved as T
        }
        set(value) {
            resolved = value
            targetId = if (value == null) 0 else store?.let { runCatching { it.idOf(value) }.getOrNull() } ?: 0
            resolved = value
        }

    /** True when the target is known: there is none, or it was set or read. */
    val isResolved: Boolean get() = targetId == 0L || resolved != null
    val isNull: Boolean get() = targetId == 0L && resolved == null

    internal fun attach(store: BoxStore) { this.store = store }

    /** The target was put and got its id. */
    internal fun targetStored(targetId: Long) { id = targetId }
}
