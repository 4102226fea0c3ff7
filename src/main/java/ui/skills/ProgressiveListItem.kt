/*
 * Holds one row of the skill list: either a skill category, or a skill paired with whether it is
 * available.
 */
package ui.skills

import com.beldenix.lifesimulator.Models.ProgressiveSkillCategoryModel
import com.beldenix.lifesimulator.Models.ProgressiveSkillModel

data class ProgressiveListItem(
    val category: ProgressiveSkillCategoryModel? = null,
    val item: Pair<ProgressiveSkillModel, Boolean>? = null
) {
    override fun toString(): String {
        return "ProgressiveListTypes(category=$category, item=$item)"
    }
}
