/*
 * Shows a mixed list of ProgressiveListItem rows in a RecyclerView, using two row kinds: category
 * rows with a level, progress text and progress bar, and skill rows with cost, bonus, food and
 * health. getItemViewType turns each item into type 0 (category) or type 1 (skill).
 * onCreateViewHolder uses that number to inflate the matching layout and look up its views.
 * onBindViewHolder then fills those views from the item at the position. Taps on either row kind
 * go through a TaggedClickListener that holds a tag, onClickListener and the row's holder.
 */
package ui.skills

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldenix.lifesimulator.R
import app.data.GameCatalog
import app.data.TaggedClickListener
import app.data.CatalogHelpers

/**
 * items is a var, so the list can be swapped from outside; each item must have a category or an
 * item set.
 */
class ProgressiveListAdapter(
    var items: List<ProgressiveListItem>,
    val onClickListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * category is checked first, so an item with both fields set shows as a category row. An item
     * with neither field set throws.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            items[position].category != null -> 0
            items[position].item != null -> 1
            else -> throw Throwable("ProgressiveList: Een item zonder inhoud")
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The viewType numbers must match getItemViewType: 0 gives a SkillViewHolder and 1 gives a
        // SkillListViewHolder. Any other number throws.
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.progressive_skill_category, parent, false)
                val viewHolder = SkillViewHolder(view)
                viewHolder.title = view.findViewById(R.id.title)
                viewHolder.extraText = view.findViewById(R.id.extra_text)
                viewHolder.level = view.findViewById(R.id.level)
                viewHolder.progress = view.findViewById(R.id.progress_text)
                viewHolder.progressBar = view.findViewById(R.id.progress)
                // Category rows pass tag 8 and skill rows pass tag 9, each with its own holder, to
                // the same onClickListener.
                view.setOnClickListener(TaggedClickListener(8, onClickListener, viewHolder))
                viewHolder
            }

            1 -> {
                val view = inflater.inflate(R.layout.progressive_skill_template, parent, false)
                val viewHolder = SkillListViewHolder(view)
                viewHolder.name = view.findViewById(R.id.title)
                viewHolder.cost = view.findViewById(R.id.cost)
                viewHolder.bonus = view.findViewById(R.id.bonus)
                viewHolder.food = view.findViewById(R.id.food)
                viewHolder.health = view.findViewById(R.id.health)
                view.setOnClickListener(TaggedClickListener(9, onClickListener, viewHolder))
                viewHolder
            }

            else -> throw Throwable("ProgressiveList: Onbekende viewtype!")
        }
    }

    /**
     * The as? casts mean a holder of the wrong kind leaves the row unchanged instead of throwing.
     * A skill row whose pair is null returns without binding.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemCurrent = items[position]
        val item = itemCurrent.category

        if (item != null) {
            val categoryViewHolder = viewHolder as? SkillViewHolder
            categoryViewHolder?.apply {
                title.text = item.name

                // Extra tekst
                val extra = item.extraText
                // Both branches set visibility because holders are reused. A row that hid its
                // extra text must show it again for an item that has some. GONE also gives up the
                // view's layout space.
                if (extra.isNullOrBlank()) {
                    extraText.visibility = View.GONE
                } else {
                    extraText.visibility = View.VISIBLE
                    extraText.text = extra
                }

                // Niveau
                level.text = "Level ${item.level}"

                // Voortgang
                progress.text = "Progress ${item.progress}/${item.nextLevelCost}"

                // Progressbalk
                val segments = item.nextLevelCost

                // The bar's scale is the cost of the next level. For example, progress 3 with
                // nextLevelCost 10 fills three tenths of the bar.
                progressBar.apply {
                    max = segments
                    progress = item.progress
                }
            }
        } else {
            // The pair holds the skill model and a flag for whether it is available; a false flag
            // greys out the row below.
            val (item, objectAvailable) = itemCurrent.item ?: return
            val itemViewHolder = viewHolder as? SkillListViewHolder
            itemViewHolder?.apply {
                name.text = item.name
                cost.text = CatalogHelpers.formatMoney(item.cost)
                // first throws if no catalog category has an id equal to item.category.
                val category =
                    GameCatalog.skillCategories.first { category -> category.id == item.category }
                bonus.text = "${category.name} +${item.progress}"

                // Costs are negated for display. A foodCost of 5 shows "Food -5". A foodCost of -3
                // becomes 3 and shows "Food +3".
                val foodCost: Int = -1 * item.foodCost
                this.food.text =
                    "Food ${if (foodCost < 0) foodCost.toString() else "+$foodCost"}"
                val healthCost: Int = -1 * item.healthCost
                this.health.text = "Health ${
                    if (healthCost < 0) healthCost.toString() else "+$healthCost"
                }"

                // Both branches are needed because a reused holder keeps the enabled state of the
                // row it last showed.
                if (!objectAvailable) {
                    name.isEnabled = false
                    cost.isEnabled = false
                    bonus.isEnabled = false
                    food.isEnabled = false
                    health.isEnabled = false
                } else {
                    name.isEnabled = true
                    cost.isEnabled = true
                    bonus.isEnabled = true
                    food.isEnabled = true
                    health.isEnabled = true
                }
            }
        }
    }


}

/** A category row: its name, what a level gives, the level and the progress towards the next. */
class SkillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var title: TextView
    lateinit var extraText: TextView
    lateinit var level: TextView
    lateinit var progress: TextView
    lateinit var progressBar: ProgressBar
}

/** An activity row: its name, cost, the progress it gives, and its food and health. */
class SkillListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var name: TextView
    lateinit var cost: TextView
    lateinit var bonus: TextView
    lateinit var food: TextView
    lateinit var health: TextView
}
