/*
 * Lists the player's skills and reports purchase problems, acting as the view side of a presenter.
 * onCreateView builds the presenter from the application's game component, binds the views,
 * attaches the presenter and puts a StatsFragment in the stats frame. The presenter then drives
 * the list through showSkills and updateSkills and the messages through the other contract
 * methods. onDestroyView unbinds the views and detaches the presenter.
 */
package com.beldenix.lifesimulator.ProgressiveSkillView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.Models.Skill
import com.beldenix.lifesimulator.R
import com.google.android.material.snackbar.Snackbar

import di.GameComponent

import stats.StatsFragment

import progressiveskill.ProgressiveSkillListener
import progressiveskill.ProgressiveSkillPresenter

import utils.DividerDecoration
import utils.formatMoney
import utils.makeToast
import utils.sumCosts

class ProgressiveSkillFragment : Fragment(), ProgressiveSkillViewContract {

    /**
     * Last toast from showMissingSkills, kept so the next one cancels it instead of queuing behind
     * it.
     */
    private var toast: Toast? = null

    // Bindings
    @BindView(R.id.recyclerView)
    internal lateinit var recyclerView: RecyclerView

    lateinit var unbinder: Unbinder
    lateinit var presenter: ProgressiveSkillPresenter

    /**
     * Installs a fresh adapter, a vertical linear layout and a divider decoration; the listener is
     * built with this fragment as its view contract.
     */
    override fun showSkills(skillsCash: Long, skills: List<Skill>) {
        val listener: ProgressiveSkillListener = ProgressiveSkillListener(viewContract = this)
        recyclerView.adapter = ProgressiveSkillItemRecyclerAdapter(items = skills, listener = listener)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(
            DividerDecoration(context = recyclerView.context)
        )
    }

    override fun updateSkills(
        skillsCash: Long,
        skills: List<Skill>
    ) {
        // The cast only succeeds after showSkills has installed this adapter type, so updateSkills
        // must not run before it.
        val adapter: ProgressiveSkillItemRecyclerAdapter = this@ProgressiveSkillFragment.recyclerView.adapter as ProgressiveSkillItemRecyclerAdapter
        adapter.items = skills
        adapter.notifyDataSetChanged()
    }

    override fun showNotEnoughCash() {
        Snackbar.make(
            recyclerView,
            getString(R.string.not_enough_cash),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_job, container, false)

        val component: GameComponent = (activity?.application as GameManager).gameComponent().component
        presenter = ProgressiveSkillPresenterImpl(manager = component.manager())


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

    override fun showMissingSkills(missingSkills: ArrayList<Skill>) {
        // The header holds the summed cost of every missing skill, then one line per title; for
        // skills A and B the text ends with "\n- A\n- B".
        val builder = StringBuilder("You need: (${formatMoney(value = missingSkills.sumCosts())})")
        for (skill: Skill in missingSkills) {
            builder.append("\n- ${skill.title}")
        }

        // Skips the toast when there is no activity or it is finishing, because requireActivity
        // throws when the fragment is detached.
        if (activity != null && !requireActivity().isFinishing) {
            toast?.cancel()
            toast = makeToast(context = requireActivity(), message = builder.toString())
            toast?.show()
        }
    }

    companion object
}
