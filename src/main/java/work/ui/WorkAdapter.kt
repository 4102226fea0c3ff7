/*
 * Shows each JobAmtModel as a row and reports taps by position. onCreateViewHolder attaches a
 * TaggedClickListener built from the presenter's callback and the new holder. onBindViewHolder
 * fills the row from the job's level breakdown and greys it out when the player lacks the job's
 * requirements. The same player object is read at every bind, so a notify from the presenter shows
 * the player's current state.
 */
package work.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.TaggedClickListener
import com.beldenix.lifesimulator.Models.JobAmtModel
import com.beldenix.lifesimulator.Models.PlayerModel
import com.beldenix.lifesimulator.R
import app.data.CatalogHelpers

/**
 * Looks up the row's views once per inflated row, so binding does not search the view tree again.
 */
class WorkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.title)
    val income: TextView = view.findViewById(R.id.income)
    val level: TextView = view.findViewById(R.id.level)
    val progress: ProgressBar = view.findViewById(R.id.progress)
    val food: TextView = view.findViewById(R.id.food)
    val health: TextView = view.findViewById(R.id.health)
}

/** One row per job: its pay at the current level, the level and its progress, food and health. */
class WorkAdapter(
    var items: List<JobAmtModel>,
    val player: PlayerModel,
    val onClickListener: (Int) -> Unit
) : RecyclerView.Adapter<WorkViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.work_item, parent, false)
        val viewHolder = WorkViewHolder(view)
        // The listener is set once per created row rather than on each bind, and gets the holder
        // along with the callback.
        view.setOnClickListener(TaggedClickListener(3, onClickListener, viewHolder))
        return viewHolder
    }

    override fun onBindViewHolder(holder: WorkViewHolder, position: Int) {
        val jobAmt = items[position]
        // levelBreakdown also brings levelCost to the current level, so it is read first.
        val (level, range, gained) = jobAmt.levelBreakdown
        holder.name.text = jobAmt.job.jobName
        holder.income.text = CatalogHelpers.formatMoney(jobAmt.levelCost)
        // Level 3 with 40 gained of a 100 range reads "Level 3  40/100", and the bar below shows
        // 40 of a max of 100.
        holder.level.text = "Level $level  $gained/$range"
        holder.progress.max = range
        holder.progress.progress = gained
        holder.food.text = "Food -" + jobAmt.job.foodCost
        holder.health.text = "Health -" + jobAmt.job.healthCost
        // A job whose requirements are missing is greyed out; tapping it lists what it needs.
        val available = CatalogHelpers.meetsJobNeeds(jobAmt.job, player)
        // Only the texts are disabled; the progress bar keeps its state, and the row stays
        // clickable so a tap can list what is missing.
        listOf(holder.name, holder.income, holder.level, holder.food, holder.health).forEach { it.isEnabled = available }
    }
}
