/*
 * Drives the work screen for either regular or criminal jobs, chosen by workEnum. updateItems
 * takes the matching list from the player, refresh puts it on the RecyclerView, and onItemClick
 * handles a tap. A job the player can't take yields a toast listing missing items, progressive
 * levels and a price range. A job the player can take is done, may end in a bust dialog if
 * criminal, then ends the day and handles achievements, the high score and the row redraw. The
 * lateinit fields must be set, and updateItems should run before the first refresh so the adapter
 * gets the current list.
 */
package work.ui

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.Achievement
import app.data.Asset
import app.data.BribeCallback
import app.data.CatalogHelpers
import app.data.Category
import app.data.Course
import app.data.Education
import app.data.GameCatalog
import app.data.Gear
import app.data.Goal
import app.data.Housing
import app.data.Vehicle
import app.data.Weapon
import com.beldenix.lifesimulator.Constants.enums.AchievementsList
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.Models.DialogData
import com.beldenix.lifesimulator.Models.JobAmtModel
import com.beldenix.lifesimulator.Models.SkillBoost
import com.beldenix.lifesimulator.Models.SkillModel
import com.beldenix.lifesimulator.R
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Holds the work screen's state: the jobs or the crimes it lists, and does the job tapped. */
class WorkPresenter {
    lateinit var gameManager: GameManager
    lateinit var disposables: CompositeDisposable
    var needsRefresh = false
    lateinit var view: WorkFragment
    lateinit var workEnum: Category
    /**
     * Once true, refresh only notifies; setting it back to false makes the next refresh wrap the
     * current jobList in a new adapter.
     */
    var loaded = false
    /**
     * Starts empty, so a refresh before updateItems shows no rows; onItemClick indexes into it by
     * adapter position.
     */
    var jobList: List<JobAmtModel> = emptyList()

    /** Takes the player's jobs, or crimes, for this screen. */
    fun updateItems() {
        val player = gameManager.player
        // Only criminalJobs selects the crime list; every other category shows the regular jobs.
        jobList = if (workEnum == Category.criminalJobs) player.criminalJobAmtList else player.jobAmtList
    }

    /** The first call (or the first after a new game) fills the list; later calls redraw it. */
    fun refresh() {
        val recyclerView = view.recycler
        if (!loaded) {
            // The adapter keeps the list it is given here, while later refreshes only notify, so a
            // newly assigned jobList reaches the screen only through a rebuild.
            recyclerView.adapter = WorkAdapter(jobList, gameManager.player, ::onItemClick)
            // The layout manager and divider are added once per RecyclerView, so rebuilding the
            // adapter does not stack dividers.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(view.context)
                recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
            }
            loaded = true
        } else {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    fun onItemClick(position: Int) {
        val jobProgress = jobList[position]
        val canDo = CatalogHelpers.meetsJobNeeds(jobProgress.job, gameManager.player)
        val job = jobProgress.job
        if (!canDo) {
            val player = gameManager.player
            val requirements = ArrayList<SkillModel>()
            val progressiveRequirements = ArrayList<SkillBoost>()
            val lodging = job.lodgingRequired
            // Any lodging with an equal or higher ordinal meets the requirement.
            if (player.lodgingList.none { it.ordinal >= lodging.ordinal }) {
                requirements.add(CatalogHelpers.item(lodging))
            }
            job.transportRequired.filter { !player.transportList.contains(it) }
                .forEach { requirements.add(CatalogHelpers.item(it)) }
            job.weaponsRequired.filter { !player.weaponList.contains(it) }
                .forEach { requirements.add(CatalogHelpers.item(it)) }
            job.realEstateRequired.filter { !player.realEstateList.contains(it) }
                .forEach { requirements.add(CatalogHelpers.item(it)) }
            job.educationSkillsRequired.filter { !player.educationSkillList.contains(it) }
                .forEach { requirements.add(CatalogHelpers.item(it)) }
            job.specialSkillsRequired.filter { !player.specialSkillList.contains(it) }
                .forEach { requirements.add(CatalogHelpers.item(it)) }
            job.criminalSkillsRequired.filter { !player.criminalSkillList.contains(it) }
                .forEach { requirements.add(CatalogHelpers.item(it)) }
            // Each entry from filterByRequiredLevel has a skill category and a level, used below
            // both for pricing and for the message lines.
            progressiveRequirements.addAll(player.filterByRequiredLevel(job.progressiveSkillsRequired))
            val itemCost = CatalogHelpers.totalCost(requirements)
            var minimumCost = 0
            // first and last throw when GameCatalog.activities has no activity in a required
            // category, so every category needs at least one.
            for (requirement in progressiveRequirements) {
                // The minimum uses the first activity listed for each category, and the
                // maximum below uses the last.
                minimumCost += requirement.cost(
                    GameCatalog.activities.first { it.category == requirement.skill }
                )
            }
            // Item costs of 200 plus a progressive minimum of 50 show the formatted 250.
            val minimum = CatalogHelpers.formatMoney(minimumCost + itemCost)
            var maximumCost = 0
            for (requirement in progressiveRequirements) {
                maximumCost += requirement.cost(
                    GameCatalog.activities.last { it.category == requirement.skill }
                )
            }
            val maximum = CatalogHelpers.formatMoney(itemCost + maximumCost)
            // Example: a minimum of 100 and a maximum of 250 gives "You need: (100 -
            // 250)". Equal values show one figure.
            val header = "You need: " +
                if (minimum == maximum) "(" + minimum + ")" else "(" + minimum + " - " + maximum + ")"
            // Requirements without a type string are grouped under an error label, not
            // dropped.
            val grouped = requirements.groupBy { typeLabel(it) }
            val sections = ArrayList<String>(grouped.size)
            // groupBy keeps first-seen order, so the sections follow the check order above:
            // lodging, transport, weapons and so on.
            for ((type, items) in grouped) {
                val category = type ?: "Error no type found!"
                var lines = ""
                for (item in items) {
                    lines = lines + "\n- " + item.displayName
                }
                sections.add(category + lines)
            }
            // reduce throws on an empty list, hence the check. Two sections "Lodging\n- A" and
            // "Weapons\n- B" are joined with one newline.
            val body = if (sections.isEmpty()) "" else sections.reduce { acc, section -> acc + "\n" + section }
            var message = header + "\n" + body
            if (progressiveRequirements.isNotEmpty()) {
                var skills = ""
                for (requirement in progressiveRequirements) {
                    // first throws when no catalog category has this id, so every required
                    // category id must exist in GameCatalog.skillCategories.
                    val skillCategory = GameCatalog.skillCategories.first { it.id == requirement.skill }
                    skills = skills + "\n- " + skillCategory.name + " level " + requirement.level
                }
                message = message + "\nProgressive skills" + skills
            }
            // The toast is shown only while the fragment has a live activity. The previous
            // toast is cancelled so they do not stack.
            if (view.activity != null && !view.requireActivity().isFinishing) {
                view.toast?.cancel()
                val activity = view.requireActivity()
                val toast = CatalogHelpers.longToast(activity, message)
                view.toast = toast
                toast.show()
            }
        } else {
            // Only the work itself is skipped while the game is over. The bust check and the end
            // of the day below still run.
            if (!gameManager.gameOver) {
                // The analytics event is logged only when the work was actually done.
                gameManager.player.performJob(jobProgress)
                val analytics = gameManager.analyticsInterface
                val bundle = Bundle()
                bundle.putString("Type", if (job.criminalJob) "Criminal" else "Job")
                bundle.putString("Naam", job.jobName)
                analytics.tracker.logEvent("Work", bundle)
            }
            // Criminal jobs can get the player busted
            if (job.criminalJob && (Math.random() * gameManager.player.playerBustedNumber).toInt() <= 8) {
                // The block runs when random × playerBustedNumber, truncated, is at most 8, that
                // is, when the product is below 9. With playerBustedNumber 100 that is 9 chances
                // in 100; with 9 or less every criminal job ends in a bust.
                val analytics = gameManager.analyticsInterface
                val bundle = Bundle()
                analytics.tracker.logEvent("Busted", bundle)
                // The cash and weapons are saved before being cleared, so the bribe action
                // can hand back or keep the originals.
                val cash = gameManager.player.cash
                val weapons = gameManager.player.weaponList
                gameManager.player.cash = 0L
                gameManager.player.weaponList = ArrayList()
                // Integer division: cash 1003 shows 800, not 802.
                val bribe = "Bribe(" + CatalogHelpers.formatMoney(cash / 5 * 4) + ")"
                // BribeCallback gets the cash and weapon list from before the bust; the dialog's
                // buttons decide which outcome applies.
                val bribeAction = BribeCallback(gameManager, cash, weapons)
                val popup = DialogData(
                    "Busted!",
                    "The cops have caught you.\nThey will keep all your weapons and cash.\nYou can try to bribe the police by giving them 80% of your cash, but this will not always succeed",
                    bribe,
                    "Hand everything in",
                    bribeAction
                )
                // The dialog goes to dialogEvents' subscribers, and this method goes straight on
                // to end the day without waiting for an answer.
                gameManager.dialogEvents.emit(popup)
            }
            gameManager.endDay()
            // Wealth is checked after endDay, so it sees the balances as the day leaves them.
            AchievementsList.checkWealth(gameManager.player.cash, gameManager.player.bank)
            val achievements = ArrayList<Achievement?>()
            if (job.criminalJob) {
                achievements.add(Achievement.criminalJobDone)
            }
            // Every goal maps to one achievement. A job without a goal adds none.
            val achievement = when (job.achievement) {
                // The when has no else, so a new Goal value must get a branch here or the code
                // won't compile.
                null -> null
                Goal.beg -> Achievement.begged
                Goal.liquorStore -> Achievement.firstStore
                Goal.internetTycoon -> Achievement.internetTycoon
                Goal.sellWeed -> Achievement.weedSold
                Goal.robBank -> Achievement.bankRobbed
                Goal.sellNuclear -> Achievement.nuclearSold
                Goal.president -> Achievement.president
            }
            // The list is nullable so the goal mapping can add its null; filterNotNull drops it
            // before achieve.
            achievements.add(achievement)
            AchievementsList.achieve(achievements.filterNotNull())
            // The high score is raised only when cash exceeds it; MainActivity sends it to the
            // leaderboard.
            if (gameManager.player.cash > gameManager.highScore) {
                // With a high score of 1000, cash 1500 posts and emits 1500, while cash of exactly
                // 1000 posts nothing.
                val highScore = gameManager.player.cash
                gameManager.highScore = highScore
                val bundle = Bundle()
                bundle.putLong("score", highScore)
                bundle.putString("leaderboard_id", gameManager.getString(R.string.canton_fortune_class_of_2024_id))
                gameManager.analyticsInterface.tracker.logEvent("post_score", bundle)
                gameManager.rewardEvents.emit(highScore)
            }
            // Only the tapped row is redrawn, with its new count, level and pay.
            view.recycler.adapter?.notifyItemChanged(position)
        }
    }

    /** The shop a required item is sold in, as the game names it. */
    private fun typeLabel(item: SkillModel): String? = when (item.skillId) {
        is Housing -> "Lodging"
        is Vehicle -> "Transport"
        is Weapon -> "Weapons"
        is Asset -> "Real Estate"
        is Education -> "Education"
        is Gear -> "Criminal"
        is Course -> "Special"
        else -> null
    }
}
