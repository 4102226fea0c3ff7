/*
 * Checks PlayerModel's money, job, rent, tax, stat and lodging rules against a real ObjectBox
 * store. Before each test a new store is opened and a new player is put into it, so the stat
 * relations used below belong to a stored entity. Each test sets fields directly and calls one
 * rule method, then checks the result and the side effects on cash, bank and stats.
 */
package com.beldenix.lifesimulator.Models

import app.data.Action
import app.data.Asset
import app.data.GameCatalog
import app.data.Housing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class PlayerRulesTest {
    private lateinit var player: PlayerModel

    @Before
    fun newStoredPlayer() {
        // A new temporary store for every test keeps saved players and stats from leaking between
        // tests.
        openTestStore()
        player = PlayerModel()
        storage.BoxProvider.playerBox.put(player)
    }

    @Test
    fun depositAndWithdrawMoveMoneyUnlessTheBankWouldOverflow() {
        player.cash = 500
        player.deposit(200)
        assertEquals(300L to 200L, player.cash to player.bank)
        player.withdraw(50)
        assertEquals(350L to 150L, player.cash to player.bank)
        player.bank = Long.MAX_VALUE - 10
        // MAX − 10 + 11 would overflow the bank, so the deposit is refused and neither cash nor
        // bank moves.
        player.deposit(11)
        assertEquals(350L to Long.MAX_VALUE - 10, player.cash to player.bank)
    }

    @Test
    fun aJobPaysTiresAndIsCounted() {
        val beg = player.jobAmtList.first { it.job.category == Action.beg }
        player.performJob(beg)
        player.performJob(beg)
        assertEquals(2L, player.cash)
        // Begging pays 1 and costs 5 food and 5 health each time: two jobs take 300 down to 290.
        assertEquals(290 to 290, player.food to player.health)
        // The statistics count jobs under the enum name.
        assertEquals(2, player.statModel.target.jobList.target.enums.single { it.name == "beg" }.count)
    }

    @Test
    fun rentAndInterestArePaidEveryThirtyDays() {
        player.bank = 1000
        player.realEstateList.add(Asset.smallServer)
        player.days = 30
        val earnings = player.collectRentIncome()!!
        // Day 30 is a pay day: 30 interest on the 1000 in the bank plus 300 from the small server,
        // credited to the bank as 1330.
        assertEquals(30L + 300L, earnings.totalIncome)
        assertEquals(1330L, player.bank)
        assertEquals(300L, player.statModel.target.realEstateIncome)
        player.days = 31
        // Day 31 is not a pay day, so nothing is paid and null comes back.
        assertNull(player.collectRentIncome())
    }

    @Test
    fun theYearEndTaxesAFifthOfTheUntaxedIncome() {
        player.statModel.target.realEstateIncome = 10_000
        player.days = 364
        assertNull(player.payYearlyTax())
        player.days = 365
        // The values are total income, untaxed income and tax: a fifth of 10,000 is 2,000. It is
        // taken from the bank even though that leaves the balance negative.
        assertEquals(TaxResult(10_000, 10_000, 2_000), player.payYearlyTax())
        assertEquals(-2_000L, player.bank)
        player.statModel.target.realEstateIncome = 15_000
        player.days = 730
        // At the end of the second year only the 5,000 earned since the last tax is taxed: 1,000.
        assertEquals(TaxResult(15_000, 5_000, 1_000), player.payYearlyTax())
    }

    @Test
    fun statsAreClampedAndZeroMeansDeath() {
        player.food = 900
        player.health = -5
        player.clampStats()
        // Food is capped at its maximum of 300, and negative health is raised to 0.
        assertEquals(300 to 0, player.food to player.health)
        assertTrue(player.isDead())
        player.health = 1
        assertFalse(player.isDead())
    }

    @Test
    fun aRentedHomeIsGivenUpOnItsLastDay() {
        player.lodgingList.add(Housing.basement)
        player.lodgingDaysLeft = 2
        // With 2 days left, the first call expires nothing.
        assertNull(player.expireLodging())
        // The second call returns the expired home's catalog entry; the player is back in the
        // cardboard box with 0 days left.
        assertEquals(GameCatalog.homes.first { it.skillId == Housing.basement }, player.expireLodging())
        assertEquals(listOf(Housing.cardboardBox), player.lodgingList)
        assertEquals(0, player.lodgingDaysLeft)
    }

    @Test
    fun missingSkillLevelsAreListed() {
        player.updateJobAmounts()
        player.progressiveSkillCategories.first { it.id == app.data.Skill.driving }.level = 2
        val needs = listOf(SkillBoost(app.data.Skill.driving, 2), SkillBoost(app.data.Skill.social, 1))
        // Driving at level 2 meets its need, so only the social level is still missing.
        assertEquals(listOf(SkillBoost(app.data.Skill.social, 1)), player.filterByRequiredLevel(needs))
    }
}
