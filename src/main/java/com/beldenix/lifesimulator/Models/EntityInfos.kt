/*
 * Describes entity metadata by hand. Each object pairs an entity class with its stored name, its
 * id property, its stored properties and its relations. The enum-list fields of PlayerModel and
 * the category id are stored through converters, so their stored form is whatever those converters
 * produce. EnumCountList and EnumCountPair form a one-to-many pair, and the list side reaches its
 * pairs through a backlink.
 */
package com.beldenix.lifesimulator.Models

import com.beldenix.lifesimulator.Converters.CriminalSkillConverter
import com.beldenix.lifesimulator.Converters.EducationConverter
import com.beldenix.lifesimulator.Converters.LodgingConverter
import com.beldenix.lifesimulator.Converters.ProgressiveCategoryConverter
import com.beldenix.lifesimulator.Converters.RealEstateConverter
import com.beldenix.lifesimulator.Converters.SpecialSkillConverter
import com.beldenix.lifesimulator.Converters.TransportConverter
import com.beldenix.lifesimulator.Converters.WeaponConverter
import io.objectbox.EntityInfo
import io.objectbox.Property
import io.objectbox.RelationInfo

// What the store keeps of each entity: the properties and relations of the model GameManager
// writes, with the @Convert converters.

object EnumCountListInfo {
    /**
     * The backlink names enumCountList, the relation declared on EnumCountPair. A list's pairs are
     * therefore those whose enumCountList points at it, and renaming either side breaks the link.
     */
    val enums = RelationInfo("enums", EnumCountPair::class.java, backlinkTo = "enumCountList")
    /**
     * The list side stores no plain properties of its own; its only content is the backlinked
     * pairs.
     */
    val instance = EntityInfo(EnumCountList::class.java, "EnumCountList", "_objectId", emptyList(), listOf(enums))
}

object EnumCountPairInfo {
    val enumCountList = RelationInfo("enumCountList", EnumCountList::class.java)
    val instance = EntityInfo(EnumCountPair::class.java, "EnumCountPair", "id",
        listOf(Property("name"), Property("count")), listOf(enumCountList))
}

object PlayerModelInfo {
    /**
     * PlayerModel reaches its StatModel and its progressive skill categories through relations
     * rather than through stored properties.
     */
    val statModel = RelationInfo("statModel", StatModel::class.java)
    val progressiveSkillCategories = RelationInfo("progressiveSkillCategories", ProgressiveSkillCategoryModel::class.java)
    val instance = EntityInfo(PlayerModel::class.java, "PlayerModel", "id", listOf(
        Property("days"), Property("food"), Property("health"), Property("cash"), Property("bank"),
        Property("lodgingDaysLeft"), Property("lodgingList", LodgingConverter()),
        Property("transportList", TransportConverter()), Property("weaponList", WeaponConverter()),
        Property("realEstateList", RealEstateConverter()), Property("educationSkillList", EducationConverter()),
        Property("specialSkillList", SpecialSkillConverter()), Property("criminalSkillList", CriminalSkillConverter()),
        Property("daysWithStatsZero")
    ), listOf(statModel, progressiveSkillCategories))
}

object ProgressiveSkillCategoryModelInfo {
    val instance = EntityInfo(ProgressiveSkillCategoryModel::class.java, "ProgressiveSkillCategoryModel", "_objectId",
        listOf(Property("id", ProgressiveCategoryConverter()), Property("name"), Property("level"), Property("progress")))
}

object StatModelInfo {
    /**
     * StatModel's job list is a relation to an EnumCountList, which in turn holds the counted
     * pairs.
     */
    val jobList = RelationInfo("jobList", EnumCountList::class.java)
    val instance = EntityInfo(StatModel::class.java, "StatModel", "_objectBoxId",
        listOf(Property("belastingBetaald"), Property("realEstateIncome")), listOf(jobList))
}
