package com.beldenix.lifesimulator.Models

import app.data.Action
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class StatModel {
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    @Id
    var _objectBoxId: Long = 0
    var belastingBetaald: Long = 0
    var realEstateIncome: Long = 0
    var jobList: ToOne<EnumCountList> = ToOne(this, StatModelInfo.jobList)

    /** Counts one more time the job was done. */
    fun addJob(action: Action) = jobList.target.incrementCount(action)

    init {
        // start with an empty job list when nothing has been stored yet
        if (jobList.isResolved && jobList.isNull)
            // A job list that is already stored is never replaced.
            jobList.target = EnumCountList()
    }
}
