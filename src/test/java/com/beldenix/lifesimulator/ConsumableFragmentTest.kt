/*
 * Robolectric tests for the food and medicine lists. A tap buys the item, changes food, health and
 * cash and ends the day, or shows a refusal Snackbar. tapRow clicks a bound row, idles the main
 * looper for a second and returns the Snackbar text. snackbarText is top-level so other tests in
 * the package can use it too. State is set on the application's player before the screen is shown
 * and read back after each tap.
 */
package com.beldenix.lifesimulator

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.consumables.ConsumableFragment
import app.consumables.ConsumableViewHolder
import app.data.Category
import app.data.EventLists
import app.data.FoodHealthEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Taps a row of the home tab's food or medicine list; returns the Snackbar text, if any. */
private fun tapRow(fragment: ConsumableFragment, position: Int): String? {
    // The !! fails the test when no holder is bound at that position.
    fragment.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return snackbarText(fragment)
}

fun snackbarText(fragment: Fragment): String? =
    fragment.requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

@RunWith(RobolectricTestRunner::class)
class ConsumableFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication() as GameManager

    @Test
    fun eatingAnAffordableFoodPaysFeedsAndEndsTheDay() {
        app.player.apply { cash = 18; food = 100 }
        val foods = showScreen(ConsumableFragment.newInstance(Category.food))
        val hotdog = foods.recyclerView.findViewHolderForAdapterPosition(1) as ConsumableViewHolder
        assertEquals("Eat hotdog" to "$5.00", hotdog.nameView.text.toString() to hotdog.priceView.text.toString())
        assertEquals(null, tapRow(foods, 1))
        // Cash goes from 18 to 13 after the hotdog's 5, and days goes from 0 to 1 because eating
        // ends the day.
        assertEquals(listOf(13L, 115L, 295L, 1L), app.player.run { listOf(cash, food.toLong(), health.toLong(), days.toLong()) })
        // 13 no longer pays for fastfood (15): its row greys out on the update
        assertFalse((foods.recyclerView.findViewHolderForAdapterPosition(2) as ConsumableViewHolder).nameView.isEnabled)
    }

    @Test
    fun aFullStomachOrEmptyPocketRefuses() {
        app.player.apply { cash = 3; health = 100 }
        val foods = showScreen(ConsumableFragment.newInstance(Category.food))
        // Row 0 is refused at the starting food level; after food drops to 100, the 5 hotdog fails
        // on 3 cash.
        assertEquals("You ate enough", tapRow(foods, 0))
        app.player.food = 100
        assertEquals("You don't have enough cash", tapRow(foods, 1))
        // Neither refusal changes cash, food or the day count.
        assertEquals(listOf(3L, 100L, 0L), app.player.run { listOf(cash, food.toLong(), days.toLong()) })
        val medicine = showScreen(ConsumableFragment.newInstance(Category.health))
        assertEquals("Free", (medicine.recyclerView.findViewHolderForAdapterPosition(0) as ConsumableViewHolder).priceView.text.toString())
        assertEquals(null, tapRow(medicine, 0))
        assertEquals(listOf(95L, 110L, 1L), app.player.run { listOf(food.toLong(), health.toLong(), days.toLong()) })
    }

    @Test
    fun freeFoodCanBringEachOfItsEvents() {
        val seen = mutableSetOf<FoodHealthEvent>()
        // The subscription collects every event emitted during the loop; the set ignores repeats.
        app.stateEvents.subscribe { seen.add(it) }
        val foods = showScreen(ConsumableFragment.newInstance(Category.food))
        // Past 120 the next free meal brings an event; in 150 of them one of the seven goes
        // unseen by chance about once in a billion runs.
        repeat(150) {
            app.player.apply { food = 100; health = 100 }
            // Food, health and counter are reset on every pass so each tap starts from the same
            // state.
            app.counter = 200
            tapRow(foods, 0)
        }
        assertEquals(EventLists.foodEvents.toSet(), seen)
    }
}
