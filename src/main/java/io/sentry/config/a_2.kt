package io.sentry.config

import app.data.GameCatalog
import app.data.MoneyFormats
import com.beldenix.lifesimulator.Models.SkillModel

/** Look-ups in the catalog and money texts. */
object a_2 {
    /** The catalog item sold under this key; a key that no shop sells throws. */
    @JvmStatic
    fun J(key: Enum<*>): SkillModel = find(key) ?: throw NoSuchElementException("No catalog item for $key")

    /** The label of the item sold under this key, or null when no shop sells it. */
    @JvmStatic
    fun I(key: Enum<*>): String? = find(key)?.displayName

    @JvmStatic
    fun K(amount: Int): String = MoneyFormats.currencyFormat.format(amount)

    @JvmStatic
    fun L(amount: Long): String = MoneyFormats.currencyFormat.format(amount)

    private fun find(key: Enum<*>): SkillModel? = listOf(GameCatalog.homes, GameCatalog.vehicles, GameCatalog.weapons,
        GameCatalog.businesses, GameCatalog.educations, GameCatalog.skills, GameCatalog.licenses)
        .firstNotNullOfOrNull { items -> items.firstOrNull { it.skillId == key } }
}
