/*
 * Holds the consumable screen's state and rules. The fragment sets view, consumableList and
 * combinedList; after that, player updates drive updateConsumableList, which flags each item as
 * affordable and either creates or refreshes the adapter. Row taps reach handleConsume, which
 * checks food, health and cash, then applies the item. For a free item it may also trigger a
 * random event. It then logs analytics and ends the day. The lateinit fields must be set before
 * either method runs.
 */
package app.consumables

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.EventLists
import app.data.FoodHealthEvent
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.GameManagerInterface
import com.beldenix.lifesimulator.Models.ConsumableModel
import com.beldenix.lifesimulator.Models.PlayerModel
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ConsumablePresenter(gameManager: GameManager, variant: Int) {
  /**
   * Set by the fragment before any player update or tap arrives.
   */
  lateinit var view: ConsumableFragment
  val disposables: CompositeDisposable

  lateinit var items: List<ConsumableModel>
  lateinit var consumableList: List<ConsumableModel>
  /**
   * False until the first update creates the adapter; every later update only refreshes the
   * adapter.
   */
  private var initialized = false
  lateinit var combinedList: List<Pair<String, Int>>
  val gameManager: GameManagerInterface

  init {
    // Only variant 0 starts with an empty item list.
    when (variant) {
      1 -> {
        this.gameManager = gameManager
        disposables = CompositeDisposable()
      }
      else -> {
        this.gameManager = gameManager
        disposables = CompositeDisposable()
        items = emptyList()
      }
    }
  }

  /** A tap on the row at position row: eat or heal, pay, and end the day. */
  fun handleConsume(row: Any?) {
    // row is the tapped position, and the same index selects the item in consumableList.
    val position = (row as Number).toInt()
    val consumable: ConsumableModel = consumableList[position]
    val gameManager = gameManager as GameManager
    // Checks run in order. Full food blocks only items that add food: with food 100 of max 100, an
    // item adding 20 food is refused even if it also heals. Full health then blocks items that
    // heal. Cash is checked last.
    if (gameManager.player.food == gameManager.player.maxFood && consumable.food > 0) {
      Snackbar.make(view.recyclerView, "You ate enough", Snackbar.LENGTH_SHORT).show()
    } else if (gameManager.player.health == gameManager.player.maxHealth && consumable.health > 0) {
      Snackbar.make(view.recyclerView, "You are already healthy", Snackbar.LENGTH_SHORT).show()
    } else if (gameManager.player.cash >= consumable.cost) {
      // While the game is over nothing is charged or applied, but endDay() below still runs.
      if (!gameManager.gameOver) {
        val price = consumable.cost
        gameManager.player.cash -= price
        val food = consumable.food
        gameManager.player.food += food
        val health = consumable.health
        gameManager.player.health += health
        // Free consumables build up towards a random event
        if (price == 0) {
          // Each free item adds 0 to 9 to counter. At 120 or more the counter resets to 0 and one
          // event fires; for example, 115 plus 7 gives 122, which triggers.
          gameManager.counter += (Math.random() * 10).toInt()
          if (gameManager.counter >= 120) {
            gameManager.counter = 0
            val eventSubject = gameManager.stateEvents
            val player = gameManager.player
            // Items that add food draw from foodEvents and all others from randomEvents; the
            // picked event is applied to the player and then emitted on stateEvents.
            val events = (if (food > 0) EventLists.foodEvents else EventLists.randomEvents) as List<FoodHealthEvent>
            val index = (Math.random() * events.size).toInt()
            events[index].apply(player)
            eventSubject.emit(events[index])
          }
        }
        val analytics = gameManager.analyticsInterface
        // Logged as "Health" only when health is above 0; otherwise it counts as "Food".
        val type = if (health <= 0) "Food" else "Health"
        val bundle = Bundle()
        bundle.putString("Type", type)
        bundle.putString("Naam", consumable.name)
        analytics.tracker.logEvent("Consumable", bundle)
      }
      gameManager.endDay()
    } else {
      Snackbar.make(view.recyclerView, "You don't have enough cash", Snackbar.LENGTH_SHORT).show()
    }
  }

  /** On each player update: which items the cash pays for, and the list shows it. */
  fun updateConsumableList(player: PlayerModel) {
    val consumables: List<ConsumableModel> = consumableList
    val cash = (gameManager as GameManager).player.cash
    val affordable = ArrayList<Boolean>()
    for (consumable in consumables) {
      // Cost equal to cash counts as affordable, so cost 50 with cash 50 gives true.
      affordable.add(consumable.cost <= cash)
    }
    // zip pairs each (name, cost) with its flag by position; both lists follow consumableList's
    // order.
    val items = combinedList.zip(affordable)
    if (initialized) {
      val adapter = view.recyclerView.adapter as ConsumableAdapter
      // The lists compare by content, so an unchanged list skips the full rebind.
      if (adapter.items != items) {
        adapter.items = items
        adapter.notifyDataSetChanged()
      }
    } else {
      // Taps on a row come back to handleConsume with the row position.
      view.recyclerView.adapter = ConsumableAdapter(items, this::handleConsume)
      view.recyclerView.layoutManager = LinearLayoutManager(view.context)
      view.recyclerView.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
      initialized = true
    }
  }
}
