package com.beldenix.lifesimulator.Models

import app.data.Skill
import com.beldenix.lifesimulator.Converters.ProgressiveCategoryConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ProgressiveSkillCategoryModel(
    @Convert(converter = ProgressiveCategoryConverter::class, dbType = String::class) val id: Skill = Skill.driving,
    var name: String = "error"
) {
    @Id
    var _objectId: Long = 0
    var level = 0
    var progress = 0
    // Description of the category's effect, filled in on first access
    @io.objectbox.annotation.Transient
    var extraText: String? = null
        get() {
            // Computed only once: an empty string is non-null, so those entries are not recomputed
            // either. The when has no else, so a new Skill value needs its own branch here.
            if (field == null) {
                field = when (id) {
                    Skill.fitness -> "Increase food and health bars"
                    Skill.appearance -> ""
                    Skill.social -> ""
                    Skill.driving -> ""
                    Skill.programming -> ""
                    Skill.stealth -> "Decrease the chances of getting caught by the police"
                }
            }
            return field
        }
    val nextLevelCost: Int
        get() = costForLevel(level)

    /**
     * Returns how much it would cost to reach a destination level
     *
     * @param destinationLevel what level we're trying to reach
     * @return int
     */
    fun costToLevel(destinationLevel: Int): Int {
        // amount needed to finish the current level, then every full level below the destination
        return (level + 1 until destinationLevel).fold(costForLevel(level) - progress) { total, nextLevel ->
            total + costForLevel(nextLevel)
        }
    }

    /**
     * The value replaces progress rather than adding to it. At most one level is gained per call:
     * at level 0, a value of 20 gives level 1 with progress 5.
     */
    fun addProgress(value: Int) {
        if (value >= costForLevel(level)) {
            progress = value - costForLevel(level)
            level++
        } else {
            progress = value
        }
    }

    companion object {
        /**
         * Cost to finish a level. From level 5 on, it grows by 50 per level: level 5 costs 150,
         * level 6 costs 200. Example for costToLevel: at level 1 with progress 10, reaching level
         * 3 costs (30 - 10) + 50 = 70.
         */
        fun costForLevel(level: Int): Int = when (level) {
            0 -> 15
            1 -> 30
            2 -> 50
            3 -> 80
            4 -> 110
            else -> 100 + (50 * (level - 4))
        }
    }
}
