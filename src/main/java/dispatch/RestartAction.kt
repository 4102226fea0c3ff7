/*
 * Replaces the player with a fresh PlayerModel that keeps the old id, so storing it overwrites the
 * saved game.
 */
package dispatch

import app.data.PlayerSaver
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.MainActivity
import com.beldenix.lifesimulator.Models.PlayerModel
import kotlinx.coroutines.runBlocking
import storage.BoxProvider

/** The death dialog's "Restart" (kind 10): a new game in place of the stored one, saved and shown. */
class RestartAction(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val gameManager = activity.getGameManager() as GameManager
        gameManager.player = PlayerModel(id = gameManager.player.id)
        gameManager.gameOver = false
        activity.deadDialogShown = false
        BoxProvider.playerBox.put(gameManager.player)
        gameManager.player.onderzoekMissingData()
        // runBlocking makes the save finish before the update is emitted.
        runBlocking(block = PlayerSaver(gameManager))
        // Emitting last lets subscribers such as PlayerPanel redraw from the fully reset and saved
        // player.
        gameManager.playerUpdates.emit(gameManager.player)
    }
}
