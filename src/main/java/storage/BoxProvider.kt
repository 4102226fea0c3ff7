/*
 * A process-wide holder for the ObjectBox store and one Box per stored model. Every field is
 * lateinit, so reading one before startup assigns it throws UninitializedPropertyAccessException.
 */
package storage

import com.beldenix.lifesimulator.Models.EnumCountList
import com.beldenix.lifesimulator.Models.EnumCountPair
import com.beldenix.lifesimulator.Models.PlayerModel
import com.beldenix.lifesimulator.Models.ProgressiveSkillCategoryModel
import com.beldenix.lifesimulator.Models.StatModel
import io.objectbox.Box
import io.objectbox.BoxStore

/** The store and its boxes, set when the game starts. */
object BoxProvider {
    lateinit var boxStore: BoxStore
    lateinit var playerBox: Box<PlayerModel>
    lateinit var skillCategoryBox: Box<ProgressiveSkillCategoryModel>
    lateinit var statBox: Box<StatModel>
    lateinit var enumCountListBox: Box<EnumCountList>
    lateinit var enumCountPairBox: Box<EnumCountPair>
}
