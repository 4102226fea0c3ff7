/*
 * Describes one progressive-skill item: its Skill category, name, cost, progress, food and health
 * costs, and its lodging, vehicle, weapon, asset, education, course and gear requirements.
 * Transport has no default, so every caller must supply it. The secondary constructor takes an
 * ignored mask Int and turns null lodging, assets and courses into cardboard-box lodging and empty
 * lists. It leaves weapons, education and gear empty.
 */
package com.beldenix.lifesimulator.Models

import app.data.Asset
import app.data.Course
import app.data.Education
import app.data.Gear
import app.data.Housing
import app.data.Skill
import app.data.Vehicle
import app.data.Weapon

data class ProgressiveSkillModel(
    val category: Skill,
    val name: String,
    val cost: Int,
    val progress: Int,
    val foodCost:Int,
    val healthCost:Int,
    val lodgingRequired: Housing = Housing.cardboardBox,
    val transportRequired: List<Vehicle>,
    val weaponsRequired: List<Weapon> = emptyList(),
    val realEstateRequired: List<Asset> = emptyList(),
    val educationSkillsRequired: List<Education> = emptyList(),
    val specialSkillsRequired: List<Course> = emptyList(),
    val criminalSkillsRequired: List<Gear> = emptyList()
) {
    /** The catalog's form: lodging, transport, real estate and special requirements; a null stands for the default. */
    constructor(category: Skill, name: String, cost: Int, progress: Int, foodCost: Int, healthCost: Int, lodgingRequired: Housing?,
                transportRequired: List<Vehicle>, realEstateRequired: List<Asset>?, specialSkillsRequired: List<Course>?, @Suppress("UNUSED_PARAMETER") mask: Int) :
            this(category, name, cost, progress, foodCost, healthCost, lodgingRequired ?: Housing.cardboardBox, transportRequired,
                realEstateRequired = realEstateRequired.orEmpty(), specialSkillsRequired = specialSkillsRequired.orEmpty())
}
