/*
 * Shows rows of two strings, a name and a money value, in a RecyclerView. Each row inflates
 * row_monthly_earnings, and its ViewHolder binds the two text views at creation. Binding writes
 * the pair's first value to the name view and its second to the money view.
 */
package com.beldenix.lifesimulator.MonthlyEarnings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.beldenix.lifesimulator.R

import java.util.ArrayList

class MonthlyEarningsRecyclerAdapter(
    items: ArrayList<Pair<String, String>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list passed in as a read-only List, with no copy made.
     */
    val items: List<Pair<String, String>> = items

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_monthly_earnings, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast always holds because onCreateViewHolder returns only this ViewHolder type.
        val vh: ViewHolder = holder as ViewHolder
        val item: Pair<String, String> = items.get(index = position)
        vh.nameTextView.text = item.first
        vh.cashTextView.text = item.second
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.row_name)
        lateinit var nameTextView: TextView

        @BindView(R.id.row_money)
        lateinit var cashTextView: TextView

        init {
            ButterKnife.bind(this, view)
        }
    }

}
