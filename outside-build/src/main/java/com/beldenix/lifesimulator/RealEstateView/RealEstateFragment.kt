/*
 * Lists real-estate properties with the player's cash and reports why a purchase failed, acting as
 * the view side of a presenter. onCreateView builds the presenter from the application's game
 * component, binds the views, attaches the presenter and puts a StatsFragment in the stats frame.
 * showProperties installs the adapter once and updateProperties later refreshes its items and cash
 * in place. Failure messages are short snackbars, except the missing-skill one, which stays
 * longer. onDestroyView unbinds the views and detaches the presenter.
 */
package com.beldenix.lifesimulator.RealEstateView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import realestate.RealEstateItemRecyclerAdapter
import realestate.RealEstateListener
import realestate.RealEstatePresenter
import realestate.RealEstatePresenterImpl
import realestate.RealEstateViewContract

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.Models.RealEstate
import com.beldenix.lifesimulator.R
import com.google.android.material.snackbar.Snackbar

import di.GameComponent

import stats.StatsFragment

import utils.DividerDecoration

import java.util.ArrayList

class RealEstateFragment : Fragment(), RealEstateViewContract {

    // Bindings
    @BindView(R.id.recyclerView)
    internal lateinit var recyclerView: RecyclerView

    lateinit var unbinder: Unbinder
    lateinit var presenter: RealEstatePresenter

    /**
     * The adapter requires an ArrayList, so the properties passed in must really be one or this
     * cast throws.
     */
    override fun showProperties(cash: Long, properties: List<RealEstate>) {
        val listener: RealEstateListener = RealEstateListener(viewContract = this)
        recyclerView.adapter = RealEstateItemRecyclerAdapter(
            items = properties as ArrayList<RealEstate>,
            cash = cash,
            listener = listener
        )
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(
            DividerDecoration(context = recyclerView.context)
        )
    }

    override fun updateProperties(
        cash: Long,
        properties: List<RealEstate>
    ) {
        // Only works once showProperties has installed this adapter type; the cash is stored too,
        // as the adapter also receives it.
        val adapter: RealEstateItemRecyclerAdapter = recyclerView.adapter as RealEstateItemRecyclerAdapter
        adapter.items = properties
        adapter.cash = cash
        // Items and cash change together, so the whole list is redrawn rather than single rows.
        adapter.notifyDataSetChanged()
    }

    override fun showNotEnoughCash() {
        Snackbar.make(
            recyclerView,
            getString(R.string.not_enough_cash),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun showAlreadyBought() {
        Snackbar.make(
            recyclerView,
            getString(R.string.already_bought),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * The skill name fills the placeholder of the skill_required string, and the long duration
     * gives time to read it.
     */
    override fun showSkillRequired(skill: String) {
        Snackbar.make(
            recyclerView,
            getString(R.string.skill_required, skill),
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_job, container, false)

        val component: GameComponent = (activity?.application as GameManager).gameComponent().component
        presenter = RealEstatePresenterImpl(manager = component.manager())


        // Binding comes before attach so recyclerView is already set if the presenter calls back
        // into the view while attaching.
        unbinder = ButterKnife.bind(this, view)
        presenter.attach(viewContract = this)

        childFragmentManager.beginTransaction()
            .replace(R.id.framelayout_stats, StatsFragment.newInstance()).commit()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        presenter.detach()
    }

    companion object
}
