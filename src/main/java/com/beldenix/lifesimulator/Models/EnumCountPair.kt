/*
 * Holds one named counter tied to its owning EnumCountList, and increment raises the count by one
 * and saves the pair at once.
 */
package com.beldenix.lifesimulator.Models

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import storage.BoxProvider

@Entity
data class EnumCountPair(
    @Id
    var id: Long = 0,
    val name: String = "",
    var count: Int = 0
) {
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * EnumCountList's enums backlink reads this relation to find its pairs.
     */
    var enumCountList: ToOne<EnumCountList> = ToOne(this, EnumCountPairInfo.enumCountList)

    fun increment() {
        count++
        BoxProvider.enumCountPairBox.put(this)
    }
}
