// Stand-in for ObjectBox (io.objectbox), which this build does not use: what the store needs to
// know of one entity. The app's own *Info objects describe each entity with it.
package io.objectbox

import io.objectbox.converter.PropertyConverter

/** A stored field of the entity; a converter turns the field's value into the stored one. */
class Property(val name: String, val converter: PropertyConverter<*, *>? = null)

/**
 * A relation held in field [name] of the source entity. A ToOne stores its target's id, a ToMany
 * its targets' ids; a ToMany with [backlinkTo] stores nothing and holds every target whose ToOne
 * named [backlinkTo] points at the source.
 */
class RelationInfo<T>(val name: String, val targetClass: Class<T>, val backlinkTo: String? = null)

/**
 * ObjectBox's EntityInfo is an interface that generated classes implement; here it is a plain
 * class of names.
 */
class EntityInfo<T>(
    val entityClass: Class<T>,
    val dbName: String,
    val idName: String,
    val properties: List<Property>,
    val relations: List<RelationInfo<*>> = emptyList()
)
