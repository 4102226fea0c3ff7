// Stand-in for ObjectBox's BoxStoreBuilder: the model bytes, the entities and where the store
// lives. The store does not read the model bytes; the entity infos describe what it stores.
package io.objectbox

import java.io.File

class BoxStoreBuilder(val model: ByteArray) {
    val entityInfos = ArrayList<EntityInfo<*>>()
    var context: Any? = null
    var directory: File? = null
    var baseDirectory: File? = null
}
