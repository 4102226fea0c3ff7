/*
 * Resolves enum keys against the shop catalog and checks whether a player meets the needs of a job
 * or an activity. item and label both go through find, which searches the seven catalog lists in a
 * fixed order for the first item whose skillId equals the key. meetsJobNeeds and
 * meetsActivityNeeds share owns, which compares the player's owned lists with the required ones. A
 * job also needs filterByRequiredLevel to return nothing, meaning no progressive skill is below
 * its required level.
 */
package app.data

import android.content.Context
import android.widget.Toast
import com.beldenix.lifesimulator.Models.JobModel
import com.beldenix.lifesimulator.Models.PlayerModel
import com.beldenix.lifesimulator.Models.ProgressiveSkillModel
import com.beldenix.lifesimulator.Models.SkillModel

/** Look-ups in the catalog and money texts. */
object CatalogHelpers {
    /** The catalog item sold under this key; a key that no shop sells throws. */
    @JvmStatic
    fun item(key: Enum<*>): SkillModel = find(key) ?: throw NoSuchElementException("No catalog item for $key")

    /** The label of the item sold under this key, or null when no shop sells it. */
    @JvmStatic
    fun label(key: Enum<*>): String? = find(key)?.displayName

    /**
     * Both overloads format through the same shared currency format, so Int and Long amounts come
     * out alike.
     */
    @JvmStatic
    fun formatMoney(amount: Int): String = MoneyFormats.currencyFormat.format(amount)

    @JvmStatic
    fun formatMoney(amount: Long): String = MoneyFormats.currencyFormat.format(amount)

    /** For each item, whether its key is owned. */
    @JvmStatic
    fun ownedFlags(items: List<SkillModel>, owned: List<Enum<*>>): List<Boolean> = items.map { owned.contains(it.skillId) }

    /** A long toast with the message, not yet shown. */
    @JvmStatic
    fun longToast(context: Context, message: String): Toast = Toast.makeText(context, message, Toast.LENGTH_LONG)

    /** What the items cost together. */
    @JvmStatic
    fun totalCost(items: List<SkillModel>): Int = items.sumOf { it.cost }

    /** Whether the player meets all the job needs, its progressive skill levels included. */
    @JvmStatic
    fun meetsJobNeeds(job: JobModel, player: PlayerModel): Boolean = job.run {
        // Lodging is passed on its own because it is matched by rank, not by membership. The six
        // lists after it are paired by position with the owned lists inside owns, so their order
        // here must match that list.
        owns(player, lodgingRequired, transportRequired, weaponsRequired, realEstateRequired, educationSkillsRequired,
            specialSkillsRequired, criminalSkillsRequired)
    } && player.filterByRequiredLevel(job.progressiveSkillsRequired).isEmpty()

    /** Whether the player owns all the activity needs. */
    @JvmStatic
    fun meetsActivityNeeds(activity: ProgressiveSkillModel, player: PlayerModel): Boolean = activity.run {
        owns(player, lodgingRequired, transportRequired, weaponsRequired, realEstateRequired, educationSkillsRequired,
            specialSkillsRequired, criminalSkillsRequired)
    }

    /** The lodging counts as owned when the player has it or a better one. */
    private fun owns(player: PlayerModel, lodging: Enum<*>, vararg items: List<Enum<*>>): Boolean =
        player.lodgingList.any { it.ordinal >= lodging.ordinal } &&
            listOf(player.transportList, player.weaponList, player.realEstateList, player.educationSkillList,
                player.specialSkillList, player.criminalSkillList).zip(items).all { (owned, needed) -> owned.containsAll(needed) }

    /**
     * The first list holding the key wins, so a key that appears in two lists resolves to the
     * earlier one. When nothing matches, the result is null, which item turns into an exception.
     */
    private fun find(key: Enum<*>): SkillModel? = listOf(GameCatalog.homes, GameCatalog.vehicles, GameCatalog.weapons,
        GameCatalog.businesses, GameCatalog.educations, GameCatalog.skills, GameCatalog.licenses)
        .firstNotNullOfOrNull { items -> items.firstOrNull { it.skillId == key } }
}
