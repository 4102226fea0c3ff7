package com.beldenix.lifesimulator.Models

import app.data.Skill

/** A progressive skill at a level. */
data class SkillBoost(val skill: Skill, val level: Int)
