package app.consumables

import app.data.GameHost
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.Models.ConsumableModel
import disposal.CompositeDisposable

class ConsumablePresenter(gameManager: GameManager, variant: Int) {
  /**
   * ConsumableFragment assigns view, consumableList and combinedList after construction. Reading
   * any of them earlier throws.
   */
  lateinit var view: ConsumableFragment
  val disposables: CompositeDisposable

  lateinit var items: List<ConsumableModel>
  lateinit var consumableList: List<ConsumableModel>
  private var initialized = false
  lateinit var combinedList: List<Pair<String, Int>>
  val gameManager: GameHost

  init {
    // Only variant 0 starts with an empty item list.
    when (variant) {
      // Variant 1 leaves items unassigned. Reading it before something sets it throws
      // UninitializedPropertyAccessException.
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
}
