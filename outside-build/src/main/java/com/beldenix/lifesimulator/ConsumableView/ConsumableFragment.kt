/*
 * Shows the consumable items of one GameEnums.ItemType in a RecyclerView and sends taps to a
 * ConsumablePresenter, which drives the list and the messages back through the ConsumableView
 * callbacks. onCreateView wires things in a fixed order: it builds the presenter from the
 * application's game component, reads the item type from the "consumableEnumArg" argument, binds
 * views, attaches the presenter, embeds a StatsFragment and shows the tutorial helper.
 * onDestroyView unbinds the views and detaches the presenter, which closes that cycle.
 */
package com.beldenix.lifesimulator.ConsumableView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.beldenix.lifesimulator.GameEnums
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.R
import com.google.android.material.snackbar.Snackbar
import f3.StatsFragment
import g3.TutorialHelper
import p2.DividerItemDecoration
import s2.ConsumablePresenter
import s2.ConsumablePresenterImpl
import s2.ConsumableRecyclerAdapter
import s2.ConsumableView

class ConsumableFragment : Fragment(), ConsumableView {
    @BindView
    lateinit var recyclerView: RecyclerView

    lateinit var unbinder: Unbinder
    lateinit var consumableEnum: GameEnums.ItemType
    lateinit var presenter: ConsumablePresenter
    lateinit var tutorialHelper: TutorialHelper

    override fun setItems(list: ArrayList<Pair<Pair<String, Int>, Boolean>>) {
        val adapter = recyclerView.adapter as ConsumableRecyclerAdapter
        // Kotlin's != compares the lists element by element, so the full refresh runs only when
        // the new contents differ from what the adapter already holds; an equal list leaves the
        // adapter untouched.
        if (adapter.items != list) {
            adapter.items = list
            adapter.notifyDataSetChanged()
        }
    }

    override fun showInsufficientCashMessage() {
        Snackbar.make(recyclerView, "You don't have enough cash", Snackbar.LENGTH_SHORT).show()
    }

    override fun showConsumables(list: List<Pair<Pair<String, Int>, Boolean>>) {
        // Each call builds a fresh adapter whose click callback forwards the tapped item to the
        // presenter; setItems casts to this adapter, so this must run before any setItems call.
        recyclerView.adapter = ConsumableRecyclerAdapter(list as ArrayList<Pair<Pair<String, Int>, Boolean>>) { item ->
            presenter.onItemClick(item)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context))
    }

    override fun showMessage(message: String) {
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_job, container, false)
        val component = (requireActivity().application as GameManager).component().gameComponent
        presenter = ConsumablePresenterImpl(component.gameManagerProvider.get())
        tutorialHelper = component.tutorialHelperProvider.get()

        arguments?.let {
            // The argument must hold the exact name of an ItemType constant, since valueOf throws
            // on any other text.
            consumableEnum = GameEnums.ItemType.valueOf(this@ConsumableFragment.requireArguments().getString("consumableEnumArg")!!)
        }
        // Views are bound before attach, so recyclerView is ready for any view call the presenter
        // makes while it attaches.
        unbinder = ButterKnife.bind(this, view)
        presenter.attach(this, consumableEnum)

        childFragmentManager.beginTransaction().replace(R.id.framelayout_stats, StatsFragment.newInstance()).commit()

        tutorialHelper.show(requireActivity())

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These two calls pair with bind and attach in onCreateView, so each recreated view gets
        // its own binding and attachment.
        unbinder.unbind()
        presenter.detach()
    }

    companion object
}
