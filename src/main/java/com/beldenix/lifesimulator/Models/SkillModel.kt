/*
 * Base for purchasable items: displayName puts the prefix before the lowercased name when a prefix
 * is set, and lazyValue caches it on first read.
 */
package com.beldenix.lifesimulator.Models

import java.util.Locale

abstract class SkillModel {
    abstract val name: String
    abstract val cost: Int
    abstract val prefix: String?
    abstract val skillId: Enum<*>
    abstract val isLodgingRent: Boolean

    val lazyValue: Lazy<String> = lazy() { displayName }

    val displayName: String
        get() = if (prefix == null) name else prefix + " " + name.lowercase(Locale.ROOT)
}
