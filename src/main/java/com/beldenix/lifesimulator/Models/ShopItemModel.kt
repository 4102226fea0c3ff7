package com.beldenix.lifesimulator.Models

/**
 * An item sold in a shop under its key. mustHaveSkill is the key the player must own first; a
 * rented item (isLodgingRent) is paid again when its contract ends.
 */
class ShopItemModel(
    override val name: String,
    override val cost: Int,
    override val skillId: Enum<*>,
    override val isLodgingRent: Boolean = false,
    val mustHaveSkill: Enum<*>? = null,
    override val prefix: String? = null
) : SkillModel() {
    /** The catalog's form: a mask bit (8, 16, 32) takes the default of isLodgingRent, mustHaveSkill, prefix. */
    constructor(name: String, cost: Int, skillId: Enum<*>, isLodgingRent: Boolean, mustHaveSkill: Enum<*>?, prefix: String?, mask: Int) :
            this(name, cost, skillId, mask and 8 == 0 && isLodgingRent, if (mask and 16 == 0) mustHaveSkill else null, if (mask and 32 == 0) prefix else null)
}
