/*
 * Lists skills as rows showing a name, a cost and a checkbox, where each item pairs a Skill with
 * its checked state. Rows whose cost is more than the current cash are shown disabled. Recurring
 * skills show a monthly price, and recurring skills that are checked also show the shared daysLeft
 * count. Row taps go through ItemClickListener to the onClickListener given at construction.
 */
package com.beldenix.lifesimulator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.beldenix.lifesimulator.Models.Skill

import p2.ItemClickListener
import p2.formatMoney

class SkillItemRecyclerAdapter(
    items: ArrayList<Pair<Skill, Boolean>>,
    var cash: Long,
    val onClickListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One value is shared by every checked recurring row, not kept per skill.
     */
    var daysLeft = 0

    /**
     * Changing items, cash or daysLeft does not refresh rows by itself. The caller must notify the
     * adapter.
     */
    var items: List<Pair<Skill, Boolean>> = items

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(rv: RecyclerView.ViewHolder, position: Int) {
        (rv as ViewHolder).apply {
            val pair = items[position]
            nameTextView.text = pair.first.name
            cashTextView.text = formatMoney(pair.first.cost)
            checkBox.isChecked = pair.second
            // Only a cost above the cash disables the row. With cash 100, a cost of 150 is
            // disabled and a cost of 100 stays enabled.
            if (cash < pair.first.cost) {
                nameTextView.isEnabled = false
                cashTextView.isEnabled = false
                checkBox.isEnabled = false
            } else {
                nameTextView.isEnabled = true
                cashTextView.isEnabled = true
                checkBox.isEnabled = true
            }
            if (pair.first.recurring) {
                // Replaces the plain cost text set just above.
                cashTextView.text = formatMoney(pair.first.cost) + "/Month"
                if (pair.second) {
                    daysLeftTextView.visibility = View.VISIBLE
                    daysLeftTextView.text = "$daysLeft days left"
                } else {
                    daysLeftTextView.visibility = View.GONE
                }
            } else {
                daysLeftTextView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_skill_item, parent, false)
        return ViewHolder(view, onClickListener)
    }

    class ViewHolder(v: View, clickListener: (Int) -> Unit) : RecyclerView.ViewHolder(v) {
        @BindView(R.id.row_name)
        lateinit var nameTextView: TextView

        @BindView(R.id.row_days_left)
        lateinit var daysLeftTextView: TextView

        @BindView(R.id.row_cash)
        lateinit var cashTextView: TextView

        @BindView(R.id.row_checkbox)
        lateinit var checkBox: CheckBox

        init {
            // Binds before the click listener is set, so the fields are ready when the row is
            // bound.
            ButterKnife.bind(this, v)
            v.setOnClickListener(ItemClickListener(clickListener, this))
        }
    }
}
