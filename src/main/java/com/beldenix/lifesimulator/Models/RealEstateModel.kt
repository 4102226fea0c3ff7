/*
 * Represents a real estate asset as a SkillModel with a monthly earning that MonthlyEarningsModel
 * sums; prefix is always null, so its displayName is just the name.
 */
package com.beldenix.lifesimulator.Models

import app.data.Asset

class RealEstateModel(
    override val name: String,
    override val cost: Int,
    override val skillId: Asset,
    val monthlyEarnings: Int
) : SkillModel(){
    override val prefix: String? = null
    override val isLodgingRent = false
    /**
     * Always null here, yet still part of equals, hashCode and toString.
     */
    val mustHaveSkill: Enum<*>? = null

    /**
     * Hashes the same fields equals compares, including the constant prefix, lodging flag and
     * mustHaveSkill, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + cost
        result = 31 * result + skillId.hashCode()
        result = 31 * result + monthlyEarnings
        result = 31 * result + isLodgingRent.hashCode()
        result = 31 * result + (mustHaveSkill?.hashCode() ?: 0)
        result = 31 * result + (prefix?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only RealEstateModel instances can match; another SkillModel subclass with the same
        // fields is unequal.
        if (other !is RealEstateModel) return false

        if (name != other.name) return false
        if (cost != other.cost) return false
        if (skillId != other.skillId) return false
        if (monthlyEarnings != other.monthlyEarnings) return false
        if (isLodgingRent != other.isLodgingRent) return false
        if (mustHaveSkill != other.mustHaveSkill) return false
        if (prefix != other.prefix) return false

        return true
    }

    override fun toString(): String {
        // Prints name, cost and prefix under the labels skillName, skillCost and skillPrefix.
        return "RealEstateModel(skillName=$name, skillCost=$cost, " +
                "skillId=$skillId, " +
                "monthlyEarnings=$monthlyEarnings, lodgingRent=$isLodgingRent, " +
                "mustHaveSkill=$mustHaveSkill, skillPrefix=$prefix)"
    }
}
