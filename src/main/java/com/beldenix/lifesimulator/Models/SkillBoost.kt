/*
 * Prices reaching a target skill level in whole runs of an activity.
 */
package com.beldenix.lifesimulator.Models

import app.data.Skill

/** A progressive skill at a level. */
data class SkillBoost(val skill: Skill, val level: Int) {
    /** What reaching this level from the start costs, doing the activity over and over. */
    fun cost(activity: ProgressiveSkillModel): Int {
        val progressNeeded = ProgressiveSkillCategoryModel(skill).costToLevel(level)
        // The number of runs is rounded up: 250 progress needed at 100 per run takes 3 runs, so
        // with a cost of 10 the boost costs 30.
        return (progressNeeded + activity.progress - 1) / activity.progress * activity.cost
    }
}
