/*
 * Adds signed food, health and money deltas to the player in apply, then calls clampStats.
 */
package app.data

import com.beldenix.lifesimulator.Models.PlayerModel

data class FoodHealthEvent(val message: String, val food: Int, val health: Int, val money: Int){

    public fun apply(model: PlayerModel){
        model.food += food
        model.health += health
        model.cash += money
        model.clampStats()
    }

}
