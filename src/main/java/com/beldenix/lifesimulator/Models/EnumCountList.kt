package com.beldenix.lifesimulator.Models

import app.data.Action
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import storage.BoxProvider

@Entity
class EnumCountList {
    @Transient
    var __boxStore: BoxStore? = null

    @Id
    var _objectId: Long = 0

    @Backlink(to = "enumCountList")
    var enums: ToMany<EnumCountPair> = ToMany(this, EnumCountListInfo.enums)

    @io.objectbox.annotation.Transient
    private var enumCachedMap = mutableMapOf<String, EnumCountPair>()

    /**
     * Should be called to rebuild cache based on database contents.
     */
    fun buildCache() {
        // Entries are only added, never cleared, and the map starts empty after loading because it
        // is not persisted.
        enums.forEach {
            enumCachedMap[it.name] = it
        }
    }

    // Increments the counter stored for the given enum, creating the pair when missing, and saves this list
    fun incrementCount(enum: Action) {
        if (!enumCachedMap.containsKey(enum.name)) {
            // The relation is searched when the cache misses, so a stored pair is reused rather
            // than duplicated.
            val queriedEnum = enums.firstOrNull { it.name == enum.name }

            enumCachedMap[enum.name] = queriedEnum ?: EnumCountPair(name = enum.name).also {
                enums.add(it)
            }
        }

        enumCachedMap[enum.name]!!.increment()

        BoxProvider.enumCountListBox.put(this)
    }
}
