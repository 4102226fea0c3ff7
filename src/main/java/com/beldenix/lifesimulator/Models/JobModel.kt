/*
 * Describes a job by its name, base income, food and health costs, Action category, criminal flag
 * and optional Goal, plus the lodging, vehicles, weapons, assets, education, courses, gear and
 * skill boosts it requires. Every requirement defaults to cardboard-box lodging or an empty list.
 * The secondary constructor turns nulls into those same defaults, so a job built either way from
 * the same values is equal. JobAmtModel builds its own equality and hash on this class's equals
 * and hashCode.
 */
package com.beldenix.lifesimulator.Models

import app.data.Action
import app.data.Asset
import app.data.Course
import app.data.Education
import app.data.Gear
import app.data.Goal
import app.data.Housing
import app.data.Vehicle
import app.data.Weapon

data class JobModel(
    val jobName: String,
    val baseIncome: Int,
    val foodCost:Int,
    val healthCost:Int,
    val category: Action,
    val criminalJob: Boolean = false,
    val achievement: Goal? = null,
    val lodgingRequired: Housing = Housing.cardboardBox,
    val transportRequired: List<Vehicle> = emptyList(),
    val weaponsRequired: List<Weapon> = emptyList(),
    val realEstateRequired: List<Asset> = emptyList(),
    val educationSkillsRequired: List<Education> = emptyList(),
    val specialSkillsRequired: List<Course> = emptyList(),
    val criminalSkillsRequired: List<Gear> = emptyList(),
    val progressiveSkillsRequired: List<SkillBoost> = emptyList()
) {
    /** The catalog's form: a null stands for the default; the mask marks the same defaults. */
    constructor(jobName: String, baseIncome: Int, foodCost: Int, healthCost: Int, category: Action, criminalJob: Boolean, achievement: Goal?,
                lodgingRequired: Housing?, transportRequired: List<Vehicle>?, weaponsRequired: List<Weapon>?, realEstateRequired: List<Asset>?,
                educationSkillsRequired: List<Education>?, specialSkillsRequired: List<Course>?, criminalSkillsRequired: List<Gear>?,
                progressiveSkillsRequired: List<SkillBoost>?, @Suppress("UNUSED_PARAMETER") mask: Int) :
            this(jobName, baseIncome, foodCost, healthCost, category, criminalJob, achievement, lodgingRequired ?: Housing.cardboardBox,
                transportRequired.orEmpty(), weaponsRequired.orEmpty(), realEstateRequired.orEmpty(), educationSkillsRequired.orEmpty(),
                specialSkillsRequired.orEmpty(), criminalSkillsRequired.orEmpty(), progressiveSkillsRequired.orEmpty())

    /**
     * Combines every constructor property in declaration order with the multiply-by-31 scheme,
     * covering the same fields as equals so equal jobs hash alike; a new property needs adding
     * here and in equals.
     */
    override fun hashCode(): Int {
        var result = jobName.hashCode()
        // Example: with a name hash h and baseIncome 5, result becomes 31*h + 5; Int overflow
        // simply wraps around.
        result = 31 * result + baseIncome
        result = 31 * result + foodCost
        result = 31 * result + healthCost
        result = 31 * result + category.hashCode()
        result = 31 * result + criminalJob.hashCode()
        // A null achievement contributes 0.
        result = 31 * result + (achievement?.hashCode() ?: 0)
        result = 31 * result + lodgingRequired.hashCode()
        // List hashes depend on element order, so the same vehicles listed in another order give a
        // different hash.
        result = 31 * result + transportRequired.hashCode()
        result = 31 * result + weaponsRequired.hashCode()
        result = 31 * result + realEstateRequired.hashCode()
        result = 31 * result + educationSkillsRequired.hashCode()
        result = 31 * result + specialSkillsRequired.hashCode()
        result = 31 * result + criminalSkillsRequired.hashCode()
        result = 31 * result + progressiveSkillsRequired.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed labels for category and achievement are enum and jobsWithAchievement, not
        // the property names.
        return "JobModel(jobName=$jobName, baseIncome=$baseIncome, " +
                "foodCost=$foodCost, healthCost=$healthCost, enum=$category, criminalJob=$criminalJob, " +
                "jobsWithAchievement=$achievement, lodgingRequired=$lodgingRequired, " +
                "transportRequired=$transportRequired, weaponsRequired=$weaponsRequired, " +
                "realEstateRequired=$realEstateRequired, educationSkillsRequired=$educationSkillsRequired, " +
                "specialSkillsRequired=$specialSkillsRequired, criminalSkillsRequired=$criminalSkillsRequired, " +
                "progressiveSkillsRequired=$progressiveSkillsRequired)"
    }

    /**
     * Returns false at the first property that differs, checking them in declaration order after
     * the identity shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or non-JobModel argument fails here.
        if (other !is JobModel) return false

        if (jobName != other.jobName) return false
        if (baseIncome != other.baseIncome) return false
        if (foodCost != other.foodCost) return false
        if (healthCost != other.healthCost) return false
        if (category != other.category) return false
        if (criminalJob != other.criminalJob) return false
        if (achievement != other.achievement) return false
        if (lodgingRequired != other.lodgingRequired) return false
        // Lists compare element by element in order, so two jobs with the same vehicles in a
        // different order are unequal.
        if (transportRequired != other.transportRequired) return false
        if (weaponsRequired != other.weaponsRequired) return false
        if (realEstateRequired != other.realEstateRequired) return false
        if (educationSkillsRequired != other.educationSkillsRequired) return false
        if (specialSkillsRequired != other.specialSkillsRequired) return false
        if (criminalSkillsRequired != other.criminalSkillsRequired) return false
        if (progressiveSkillsRequired != other.progressiveSkillsRequired) return false

        return true
    }
}
