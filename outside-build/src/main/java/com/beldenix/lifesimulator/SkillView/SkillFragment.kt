/*
 * Shows the skills of one category and reports purchase outcomes through snackbars, with a longer
 * one that names a missing prerequisite skill. newInstance saves the category name as an argument.
 * onCreateView reads that name back, builds a SkillPresenter from the application's game
 * component, binds the views and attaches itself. It then places a fresh stats panel in its child
 * container. The presenter fills the list through showItems, refreshes it through updateItems, and
 * is detached in onDestroyView.
 */
package com.beldenix.lifesimulator.SkillView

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
import com.beldenix.lifesimulator.Models.Skill
import com.beldenix.lifesimulator.R
import com.beldenix.lifesimulator.SkillItemRecyclerAdapter
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import decoration.ListDivider
import di.GameComponent
import skill.SkillItemListener
import skill.SkillPresenter
import skill.SkillPresenterImpl
import skill.SkillView
import stats.StatsFragment

/**
 * Key that newInstance writes and onCreateView reads.
 */
private const val ARG_SKILL_TYPE = "skillEnumArg"

class SkillFragment : Fragment(), SkillView {
    lateinit var skillEnum: GameEnums.ShopTypeEnum

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    lateinit var presenter: SkillPresenter

    lateinit var unbinder: Unbinder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_job, container, false)

        // The cast assumes the hosting application object is a GameManager.
        val gameComponent: GameComponent = (activity?.application as GameManager).component().gameComponent
        presenter = SkillPresenterImpl(gameComponent.gameManagerProvider.get())

        if (arguments != null) {
            // valueOf needs the exact constant name saved by newInstance, or it throws
            // IllegalArgumentException.
            skillEnum = GameEnums.ShopTypeEnum.valueOf(requireArguments().getString(ARG_SKILL_TYPE)!!)
        }

        // Binding happens before attachView so that recyclerView exists for any call the presenter
        // makes into the view while attaching.
        unbinder = ButterKnife.bind(this, root)
        presenter.attachView(this, skillEnum)

        // Replace stats fragment with new fragment
        childFragmentManager.beginTransaction()
            .replace(
                R.id.framelayout_stats,
                StatsFragment.newInstance()
            )
            .commit()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the bound views and then detaches the presenter, mirroring the setup done
        // in onCreateView.
        unbinder.unbind()
        presenter.detachView()
    }

    override fun showNotEnoughCash() {
        Snackbar.make(
            recyclerView,
            getString(R.string.not_enough_cash),
            BaseTransientBottomBar.LENGTH_SHORT
        ).show()
    }

    /**
     * requiredSkill fills the placeholder in the skill_required string. LENGTH_LONG keeps this
     * message up longer than the cash and already-bought messages.
     */
    override fun showSkillRequired(requiredSkill: String) {
        Snackbar.make(
            recyclerView,
            getString(R.string.skill_required, requiredSkill),
            BaseTransientBottomBar.LENGTH_LONG
        ).show()
    }

    override fun showItems(playerCash: Long, items: List<Any>) {
        // Builds a new adapter with the cash and a listener wrapping this fragment. The cast
        // checks only the ArrayList type, not the pair elements.
        recyclerView.adapter = SkillItemRecyclerAdapter(items as ArrayList<Pair<Skill, Boolean>>, playerCash, SkillItemListener(this))
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(ListDivider(recyclerView.context))
    }


    /**
     * This method depends on showItems having set the adapter, because the cast fails when none is
     * set. It swaps in the new items and cash, then redraws every row.
     */
    override fun updateItems(playerCash: Long, items: List<Any>) {
        (recyclerView.adapter as SkillItemRecyclerAdapter).let {
            it.items = items as List<Pair<Skill, Boolean>>
            it.cash = playerCash
            it.notifyDataSetChanged()
        }
    }

    override fun showAlreadyBought() {
        Snackbar.make(
            recyclerView,
            getString(R.string.already_bought),
            BaseTransientBottomBar.LENGTH_SHORT
        ).show()
    }


    companion object Factory {
        /**
         * Builds the fragment with its category saved by name, and valueOf in onCreateView relies
         * on toString giving that same name.
         */
        fun newInstance(skillEnum: GameEnums.ShopTypeEnum) =
            SkillFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SKILL_TYPE, skillEnum.toString())
                }
            }
    }
}
