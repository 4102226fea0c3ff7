/*
 * Shows the shop list for one category. It builds a ShopPresenter from the app's game manager,
 * reads the category from the "shopEnumArg" argument, picks the matching catalog, subscribes the
 * presenter to player updates and places a PlayerPanel in the button bar. The subscription is
 * disposed when the view is destroyed.
 */
package shop

import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.presenter.ShopPresenter
import app.data.Category
import app.data.GameCatalog
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.R
import panels.PlayerPanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

class ShopFragment: Fragment() {

    lateinit var presenter: ShopPresenter
    lateinit var recyclerView: RecyclerView
    lateinit var consumableEnum: Category

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.shop_screen, container, false)

        val component = (activity?.application as GameManager).appComponent
        val gameManager = component.gameManagerProvider.get()
        presenter = ShopPresenter(gameManager, 1)
        // The argument must name a Category constant. Without arguments `consumableEnum` stays
        // uninitialized, and reading it below throws.
        arguments?.let { consumableEnum = Category.valueOf(requireArguments().getString("shopEnumArg")!!) }

        recyclerView = view.findViewById(R.id.recyclerView)

        val shopPresenter = presenter
        val consumable = consumableEnum
        shopPresenter.view = this
        shopPresenter.consumableEnum = consumable
        // Only ordinals 5, 6 and 7 map to homes, vehicles and weapons, and any other category
        // throws. Reordering the Category constants changes this mapping.
        shopPresenter.items = when (consumable.ordinal) {
            5 -> GameCatalog.homes
            6 -> GameCatalog.vehicles
            7 -> GameCatalog.weapons
            else -> throw Throwable("een verkeerde enum bij de shopPresenter")
        }
        // The subscription goes into the presenter's CompositeDisposable so onDestroyView can stop
        // updates to this view.
        val subscription = (shopPresenter.gameManager as GameManager).playerUpdates.subscribe(shopPresenter::onPlayerUpdate)
        (shopPresenter.disposables as CompositeDisposable).add(subscription)

        // replace() rather than add() keeps a recreated view from stacking several panels in the
        // button bar.
        childFragmentManager.beginTransaction().replace(
            R.id.buttonBar,
            PlayerPanel()
        ).commit()


        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (presenter.disposables as CompositeDisposable).dispose()
    }

    companion object Companion
}
