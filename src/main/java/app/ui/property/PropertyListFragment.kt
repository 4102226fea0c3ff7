/*
 * Builds the property list screen: it gets the game manager from the application's component and
 * wires a new PropertyPresenter to this fragment and the business catalog. It then subscribes the
 * presenter to player updates and embeds a PlayerPanel in the libraryContent container.
 * Subscriptions collected in the presenter's disposables are disposed when the view is destroyed.
 */
package app.ui.property

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.data.GameCatalog
import app.presenter.PropertyPresenter
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.R
import panels.PlayerPanel

class PropertyListFragment : Fragment() {
    companion object Companion

    lateinit var presenter: PropertyPresenter

    lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_property_list, container, false)

        val objApp = activity?.application as GameManager
        val component = objApp.appComponent

        val gameManager = component.gameManager()
        presenter = PropertyPresenter(gameManager)
        recyclerView = view.findViewById(R.id.propertyRecyclerView)
        presenter.view = this
        presenter.businesses = GameCatalog.businesses
        // Casts presenter.host to GameManager, so a host of any other type throws
        // ClassCastException here.
        val subscription = (presenter.host as GameManager).playerUpdates.subscribe(presenter::onPlayerUpdate)
        presenter.disposables.add(subscription)
        childFragmentManager.beginTransaction().replace(R.id.libraryContent, PlayerPanel()).commit()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.disposables.dispose()
    }
}
