/*
 * Checks the level arithmetic for repeated jobs and for progressive skills on plain models,
 * without Android or storage. Jobs are built with a given base income and a count of times already
 * done. Read from the expected values, 15 jobs each are spent on levels 0 and 1. Under that
 * reading, 20 begs pay 15 × 1 at level 0 plus 5 × 2 at level 1, which is 25.
 */
package com.beldenix.lifesimulator.Models

import app.data.Action
import org.junit.Assert.assertEquals
import org.junit.Test

class LevelRulesTest {
    private fun job(baseIncome: Int, amount: Int) =
        JobAmtModel(JobModel("job", baseIncome, 1, 1, Action.beg)).also { it.amount = amount }

    @Test
    fun jobLevelsFollowTheThresholds() {
        assertEquals(Triple(0, 15, 14), job(1, 14).levelBreakdown)
        // Read as level, jobs needed for the level and jobs done within it: 40 = 15 + 15 + 10, so
        // 10 of the 20 needed for level 2.
        assertEquals(Triple(2, 20, 10), job(1, 40).levelBreakdown)
        assertEquals(Triple(6, 40, 10), job(1, 160).levelBreakdown)
    }

    @Test
    fun payGrowsWithTheLevelByIncomeBracket() {
        val pay = { base: Int, level: Int -> job(base, 0).also { it.updateLevelCost(level) }.levelCost }
        assertEquals(4, pay(1, 3))
        assertEquals(11, pay(5, 3))
        assertEquals(26, pay(20, 3))
        assertEquals(230, pay(200, 3))
        // A base income of 0 yields -1 rather than a pay.
        assertEquals(-1, pay(0, 3))
        // levelBreakdown brings the pay up to the current level
        assertEquals(26, job(20, 79).also { it.levelBreakdown }.levelCost)
    }

    @Test
    fun totalEarningsPaysEachLevelAtItsRate() {
        assertEquals(25L, JobAmtModel.totalEarnings(job(1, 20)))
        assertEquals(15L * 20 + 15 * 22, JobAmtModel.totalEarnings(job(20, 30)))
    }

    @Test
    fun skillLevelCosts() {
        assertEquals(listOf(15, 30, 50, 80, 110, 150, 200), (0..6).map { ProgressiveSkillCategoryModel.costForLevel(it) })
        val category = ProgressiveSkillCategoryModel().apply { level = 1; progress = 10 }
        // From level 1 with 10 progress: 30 − 10 = 20 still needed for level 1, plus 50 for level
        // 2, gives 70.
        assertEquals(70, category.costToLevel(3))
        category.addProgress(35)
        assertEquals(2 to 5, category.level to category.progress)
        category.addProgress(20)
        assertEquals(2 to 20, category.level to category.progress)
    }
}
