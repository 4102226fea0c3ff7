package com.beldenix.lifesimulator.Models


/**
 * Tracks the amount a character has built up in a job and the income per unit at the current level.
 *
 * @param job
 */
class JobAmtModel(val job: JobModel){
    /**
     * Holds baseIncome until updateLevelCost runs. levelBreakdown and totalEarnings both overwrite
     * it.
     */
    var levelCost = job.baseIncome
    var amount = 0

    /**
     * For example, base 5 at level 3 gives 11, and base 200 at level 3 gives 230. A baseIncome of
     * zero or below gives -1.
     */
    fun updateLevelCost(currentLevel: Int){
        // The income per unit grows with the level at a rate that depends on the job's base income bracket.
        levelCost =
            if (job.baseIncome == 1) currentLevel + 1
            else if (job.baseIncome in 2..9) currentLevel * 2 + job.baseIncome
            else if (job.baseIncome in 10..99)
                job.baseIncome * currentLevel / 10 + job.baseIncome
            else if (job.baseIncome in 100..9999999999) job.baseIncome + (currentLevel * job.baseIncome * 0.05).toInt()
            else -1
    }

    /**
     * Gather information about character's progress in this jobs.
     *
     * @return the level, the size of the current level's range, and the amount gained within the current level.
     */
    val levelBreakdown: Triple<Int, Int, Int>
        get() {
            // For an amount of 40: the thresholds 15 and 30 are passed but 50 is not, so this
            // gives level 2, range 20 and 10 gained. An amount below 15, including a negative one,
            // stays at level 0.
            var currentLevel = 0
            while (amount >= levelThreshold(currentLevel)) {
                currentLevel++
            }
            val belowLevel = if (currentLevel == 0) 0 else levelThreshold(currentLevel - 1)
            val levelDifferential = levelThreshold(currentLevel) - belowLevel
            val remainingAmountToNextLevel = amount - belowLevel
            // Reading this property also changes levelCost.
            updateLevelCost(currentLevel)
            return Triple(currentLevel, levelDifferential, remainingAmountToNextLevel)
        }

    companion object {
        /**
         * Total amount at which the given level is completed.
         * @param level
         * @return
         */
        fun levelThreshold(level: Int): Int = when (level) {
            0 -> 15
            1 -> 30
            2 -> 50
            3 -> 80
            4 -> 110
            else -> 110 + (40 * (level - 4))
        }

        // Sums the income for the whole amount level by level, using each level's income per unit.
        // Returns -1 if the amount lies beyond the first 10000 levels.
        fun totalEarnings(currentAmtModel: JobAmtModel): Long {
            var totalEarned = 0L
            var currentThreshold = 0
            var thresholdTotal = 0

            // Uses levelCost of the given model as scratch space and leaves it at the level where
            // the loop stopped. With base 1 and amount 20: 15 × 1 + 5 × 2 = 25.
            for (i in 0 until 10000) {
                currentThreshold = levelThreshold(i)
                currentAmtModel.updateLevelCost(i)
                if (currentAmtModel.amount <= currentThreshold) {
                    totalEarned += (currentAmtModel.amount - thresholdTotal).toLong() * currentAmtModel.levelCost
                    return totalEarned
                }
                totalEarned += (currentThreshold - thresholdTotal).toLong() * currentAmtModel.levelCost
                thresholdTotal = currentThreshold
            }

            return -1
        }
    }

    /**
     * Only the job counts. amount and levelCost are ignored, so two models for the same job match
     * as one key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JobAmtModel) return false

        if (job != other.job) return false

        return true
    }

    override fun hashCode(): Int {
        return job.hashCode()
    }

    override fun toString(): String {
        return "JobAmtModel(job=$job)"
    }
}
