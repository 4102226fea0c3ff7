/*
 * Builds the consumable screen for one Category read from the arguments. It creates a presenter
 * and fills its consumableList and combinedList from the catalog. It then subscribes the presenter
 * to player updates, puts a PlayerPanel in the stats frame and shows the tutorial. The list
 * adapter is not set here; the presenter creates it on its first player update. The subscription
 * is disposed in onDestroyView.
 */
package app.consumables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.data.Category
import app.data.GameCatalog
import app.tutorial.TutorialHelper
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.R
import panels.PlayerPanel

class ConsumableFragment : Fragment() {
  private lateinit var presenter: ConsumablePresenter
  private lateinit var consumableEnum: Category
  lateinit var recyclerView: RecyclerView
  private lateinit var tutorialHelper: TutorialHelper

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view: View = inflater.inflate(R.layout.fragment_consumable, container, false)
    val appComponent = (requireActivity().application as GameManager).appComponent
    val gameManager = appComponent.gameManagerProvider.get()

    presenter = ConsumablePresenter(gameManager, 0)
    tutorialHelper = appComponent.tutorialHelperProvider.get()

    // Without arguments consumableEnum stays unset, and reading it below throws; newInstance
    // always sets "consumableEnumArg".
    if (arguments != null) {
      consumableEnum = Category.valueOf(requireArguments().getString("consumableEnumArg")!!)
    }

    recyclerView = view.findViewById(R.id.consumable_list)

    val presenter = this.presenter
    val consumableEnum = this.consumableEnum
    // view must be set before the subscription, since updateConsumableList reaches recyclerView
    // through it.
    presenter.view = this

    // Ordinal 0 loads the food items and 1 the medicine items; any other Category throws.
    presenter.consumableList = when (consumableEnum.ordinal) {
      0 -> GameCatalog.foodItems
      1 -> GameCatalog.medicineItems
      else -> throw Throwable("een verkeerde enum bij de consumablePresenter")
    }

    // The (name, cost) pairs keep the same order as consumableList, so a single row position
    // indexes both lists.
    val combinedList: MutableList<Pair<String, Int>> = ArrayList()

    for (item in presenter.consumableList) {
      combinedList.add(Pair(item.name, item.cost))
    }
    presenter.combinedList = combinedList

    // Each player update calls updateConsumableList, and the first of these creates the adapter.
    val disposableSyncGame = (presenter.gameManager as GameManager).playerUpdates.subscribe(presenter::updateConsumableList)
    presenter.disposables.add(disposableSyncGame)

    childFragmentManager.beginTransaction()
      .replace(R.id.framelayout_stats, PlayerPanel())
      .commit()

    this.tutorialHelper.showTutorial(requireActivity())

    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Stops updates from reaching a presenter whose fragment view has been destroyed.
    presenter.disposables.dispose()
  }

  companion object ConsumableFragmentCompanion {
    /**
     * Stores the category by name so that onCreateView can restore it with Category.valueOf.
     */
    fun newInstance(consumableEnum: Category): ConsumableFragment {
      val fragment = ConsumableFragment()
      val bundle = Bundle()
      bundle.putString("consumableEnumArg", consumableEnum.name)
      fragment.arguments = bundle

      return fragment
    }
  }
}
