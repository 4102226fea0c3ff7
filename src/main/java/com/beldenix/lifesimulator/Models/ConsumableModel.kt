/*
 * Immutable record of a consumable's name, cost, food and health values, with a readable toString.
 */
package com.beldenix.lifesimulator.Models

data class ConsumableModel(
    val name: String,
    val cost: Int,
    val food: Int,
    val health: Int,
) {
    override fun toString(): String {
        return "ConsumableModel(name=$name, cost=$cost, food=$food, health=$health)"
    }
}
