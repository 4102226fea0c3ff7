package com.beldenix.lifesimulator.Models

import app.data.Asset
import app.data.Housing
import app.data.Skill

/**
 * Unlike the other requirement lists, transportRequired has no default, so every caller must
 * supply it.
 */
data class ProgressiveSkillModel(
    val category: Skill,
    val name: String,
    val cost: Int,
    val progress: Int,
    val foodCost:Int,
    val healthCost:Int,
    val lodgingRequired: Housing = Housing.cardboardBox,
    val transportRequired: List<Asset>,
    val weaponsRequired: List<Weapon> = emptyList(),
    val realEstateRequired: List<Asset> = emptyList(),
    val educationSkillsRequired: List<Asset> = emptyList(),
    val specialSkillsRequired: List<Asset> = emptyList(),
    val criminalSkillsRequired: List<Asset> = emptyList()
)
