/*
 * Lists the jobs of one GameEnums.ItemType and reports what a job requires, while a JobPresenter
 * decides what to show through the JobView callbacks. onCreateView builds the presenter from the
 * application's game component, reads the type from "workEnumArg", binds views, attaches the
 * presenter and embeds a StatsFragment. onResume calls presenter.resume each time the fragment
 * comes back, and onDestroyView undoes the binding and the attachment. showRequirements turns a
 * pair of requirement and need lists into one toast with a cost range and grouped labels.
 */
package com.beldenix.lifesimulator.JobView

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
import com.beldenix.lifesimulator.GameData
import com.beldenix.lifesimulator.GameEnums
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.Models.Need
import com.beldenix.lifesimulator.Models.Requirement
import com.beldenix.lifesimulator.R
import f3.StatsFragment
import p2.DividerItemDecoration
import p2.formatMoney
import p2.makeToast
import p2.totalCost
import x2.JobItem
import x2.JobPresenter
import x2.JobPresenterImpl
import x2.JobRecyclerAdapter
import x2.JobView

class JobFragment : Fragment(), JobView {
    @BindView
    lateinit var recyclerView: RecyclerView

    lateinit var unbinder: Unbinder
    lateinit var workEnum: GameEnums.ItemType

    lateinit var presenter: JobPresenter
    /**
     * Holds the last toast shown, so a new requirements message can cancel it instead of queuing
     * behind it.
     */
    var toast: Toast? = null

    override fun refreshItem(position: Int) {
        (recyclerView.adapter as JobRecyclerAdapter).needsRefresh = true
        recyclerView.adapter!!.notifyItemChanged(position)
    }

    override fun showJobs(list: List<JobItem>) {
        // The list is copied into a new ArrayList, so the adapter works on its own list rather
        // than the caller's.
        recyclerView.adapter = JobRecyclerAdapter(ArrayList(list)) { id ->
            presenter.onItemClick(id)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context))
    }

    override fun showRequirements(requirements: Pair<List<Requirement>, List<Need>>) {
        val cost = requirements.first.totalCost()

        // Lowest cost uses the first matching skill entry of each need, highest the last one
        val needs = requirements.second
        // Both bounds add the same base cost, and each need's type must match at least one
        // GameData.skillModels entry or first and last throw. With no needs both sums are zero,
        // min equals max and the header shows one amount, such as "(x)".
        val min = needs.sumOf { need -> need.cost(GameData.skillModels.first { it.type == need.type }) } + cost
        val max = needs.sumOf { need -> need.cost(GameData.skillModels.last { it.type == need.type }) } + cost

        val minString = min.formatMoney()
        val maxString = max.formatMoney()
        // Example: requirements A and B in category X, plus C with a null category, give "X\n-
        // A\n- B" and "Error no type found!\n- C" joined by a newline. An empty list reduces to
        // null and adds nothing.
        var message = "You need: ${if (minString == maxString) "($minString)" else "($minString - $maxString)"}\n" + (requirements.first
            .groupBy { it.category.value }
            .map { "${it.key ?: "Error no type found!"}" + "${it.value.fold("") { acc, it -> "$acc\n- ${it.label()}" }}" }
            .reduceOrNull { acc, s -> "$acc\n$s" } ?: "")

        if (requirements.second.isNotEmpty()) {
            // Each need adds a line with the name of its GameData.progressiveSkills entry and its
            // level; a need type with no entry makes first throw.
            message += "\nProgressive skills" + requirements.second.fold("") { acc, it ->
                "$acc" + "\n- " + "${GameData.progressiveSkills.first { category -> category.category == it.type }.name} level ${it.level}"
            }
        }

        // No toast is made when the fragment has no activity or the activity is finishing.
        if (activity != null && !requireActivity().isFinishing) {
            toast?.cancel()
            toast = requireActivity().makeToast(message)
            toast?.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_job, container, false)
        val component = (requireActivity().application as GameManager).component().gameComponent
        presenter = JobPresenterImpl(component.gameManagerProvider.get())

        arguments?.let {
            // valueOf throws unless the argument is the exact name of an ItemType constant.
            workEnum = GameEnums.ItemType.valueOf(this@JobFragment.requireArguments().getString("workEnumArg")!!)
        }
        unbinder = ButterKnife.bind(this, view)
        presenter.attach(this, workEnum)

        childFragmentManager.beginTransaction().replace(R.id.framelayout_stats, StatsFragment.newInstance()).commit()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        // The presenter is notified on every resume, not only after the view is created.
        presenter.resume()
    }

    companion object
}
