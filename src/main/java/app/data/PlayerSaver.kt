package app.data

import com.beldenix.lifesimulator.GameManager
import kotlinx.coroutines.CoroutineScope
import storage.BoxProvider

/** Saves the whole game: the player, its skill categories and its stats with the job counts. */
class PlayerSaver(val manager: GameManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val player = this.manager.player
        BoxProvider.playerBox.put(player)
        val collection = player.progressiveSkillCategories
        // With no categories there is nothing more to write for them.
        if (!collection.isEmpty()) {
            BoxProvider.skillCategoryBox.put(collection)
        }
        BoxProvider.statBox.put(player.statModel.target)
    }
}
