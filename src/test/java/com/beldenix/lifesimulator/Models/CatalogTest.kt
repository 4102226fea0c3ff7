/*
 * Checks the static game catalog and the storage converters without Android. The first test checks
 * that crimes, jobs and activities carry their requirement lists and prices. It also checks that
 * CatalogHelpers finds an item, its label and its subtype fields from an enum id, and formats
 * money. The second test checks that the converters turn enum lists into comma-separated names and
 * back, and that empty and null database values come back as empty lists.
 */
package com.beldenix.lifesimulator.Models

import app.data.Action
import app.data.Asset
import app.data.Course
import app.data.Education
import app.data.Gear
import app.data.GameCatalog
import app.data.Housing
import app.data.Skill
import app.data.Vehicle
import app.data.Weapon
import com.beldenix.lifesimulator.Converters.LodgingConverter
import com.beldenix.lifesimulator.Converters.ProgressiveCategoryConverter
import com.beldenix.lifesimulator.Converters.RealEstateConverter
import app.data.CatalogHelpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CatalogTest {
    @Test
    fun itemsCarryTheirRequirementsAndPrices() {
        // The first crime with this category is taken; the lists below check each kind of
        // requirement separately.
        val stealCar = GameCatalog.crimes.first { it.category == Action.stealCar }
        assertEquals(listOf(Course.driving1), stealCar.specialSkillsRequired)
        assertEquals(listOf(Gear.weapon1, Gear.thief1), stealCar.criminalSkillsRequired)
        assertEquals(listOf(SkillBoost(Skill.fitness, 1), SkillBoost(Skill.driving, 2)), stealCar.progressiveSkillsRequired)
        assertEquals(Housing.basement, stealCar.lodgingRequired)
        assertTrue(stealCar.criminalJob)
        val beg = GameCatalog.jobs.first()
        // The whole JobModel is compared, so any change to begging's catalog values shows up here.
        assertEquals(JobModel("Beg", 1, 5, 5, Action.beg, achievement = app.data.Goal.beg), beg)
        val programmer = GameCatalog.jobs.first { it.category == Action.programmer }
        assertEquals(listOf(Asset.smallServer), programmer.realEstateRequired)
        assertEquals(listOf(Education.basicMath, Education.edu2), programmer.educationSkillsRequired)

        val bigData = GameCatalog.activities.first { it.name == "Research big data" }
        assertEquals(listOf(Asset.largeServer), bigData.realEstateRequired)
        assertEquals(listOf(Vehicle.shoes, Vehicle.newCar), bigData.transportRequired)
        assertEquals(Housing.buyApartment, GameCatalog.activities.first { it.name == "Hang out with your friends" }.lodgingRequired)
        assertEquals(listOf(Course.driving2), GameCatalog.activities.first { it.name == "Go to a racetrack" }.specialSkillsRequired)

        // item returns a general type, so the cast is needed to read cost and mustHaveSkill; a
        // wrong subtype fails here.
        val school = CatalogHelpers.item(Education.edu1) as ShopItemModel
        assertEquals(7500 to Education.basicMath, school.cost to school.mustHaveSkill)
        assertEquals("Study at school", CatalogHelpers.label(Education.edu1))
        assertTrue(CatalogHelpers.item(Housing.basement).isLodgingRent)
        assertEquals(300, (CatalogHelpers.item(Asset.smallServer) as RealEstateModel).monthlyEarnings)
        // Skill costs are checked in catalog order.
        assertEquals(listOf(125, 1800, 8000, 100, 1700, 9000), GameCatalog.skills.map { it.cost })
        assertEquals(Weapon.knife, GameCatalog.weapons.first().skillId)
        // The amount is in whole dollars and is shown with a thousands separator and two decimals.
        assertEquals("$1,500.00", CatalogHelpers.formatMoney(1500))
    }

    @Test
    fun convertersRoundTrip() {
        val homes = listOf(Housing.cardboardBox, Housing.villa)
        // Every name is followed by a comma, including the last one.
        assertEquals("cardboardBox,villa,", LodgingConverter().convertToDatabaseValue(homes))
        assertEquals(homes, LodgingConverter().convertToEntityProperty(LodgingConverter().convertToDatabaseValue(homes)))
        assertEquals(emptyList<Asset>(), RealEstateConverter().convertToEntityProperty(RealEstateConverter().convertToDatabaseValue(emptyList())))
        // A null column reads back as an empty list, not as null.
        assertEquals(emptyList<Asset>(), RealEstateConverter().convertToEntityProperty(null))
        // A single stored name maps back to its enum constant.
        assertEquals(Skill.stealth, ProgressiveCategoryConverter().convertToEntityProperty("stealth"))
    }
}
