package app.data

import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.Models.StatModel
import database.EnumCountBoxes
import kotlinx.coroutines.CoroutineScope

class PlayerSaver(val manager: GameManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val player = this.manager.player
        EnumCountBoxes.playerBox.c(player)
        val collBox = EnumCountBoxes.progressiveCategoryBox
        val collection = player.progressiveCategories
        // With no categories the cursor path is skipped entirely.
        if (!collection.isEmpty()) {
            // Reuse the active transaction's cursor or open a write transaction
            val cursor = collBox.a() ?: run {
                val tx = collBox.a.b()
                try {
                    tx.c(collBox.b)
                } catch (e: RuntimeException) {
                    tx.close()
                    throw e
                }
            }
            try {
                collection.forEach { item -> cursor.c(item) }
                // Only when c holds nothing does this call close the cursor and finish its
                // transaction; otherwise the surrounding one stays open.
                if (collBox.c.get() == null) {
                    cursor.close()
                    cursor.b.b()
                    cursor.b.close()
                }
            } finally {
                // Runs even when a write throws.
                collBox.e(cursor)
            }
        }
        EnumCountBoxes.statModelBox.c(player.statModel.a() as StatModel)
    }
}
