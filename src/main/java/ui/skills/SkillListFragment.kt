/*
 * Builds the skill list screen. It inflates the layout and reads the game manager from the
 * application's component. It then makes a ProgressiveSkillPresenter over it, giving it this
 * fragment, the player's skill categories and the catalog activities. The presenter is subscribed
 * to player updates, and a PlayerPanel is placed in the stats container. onDestroyView disposes
 * the presenter's subscriptions, ending the updates that began in onCreateView.
 */
package ui.skills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.data.GameCatalog
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.R
import panels.PlayerPanel
import skillprogress.ProgressiveSkillPresenter

class SkillListFragment : Fragment() {
    lateinit var presenter: ProgressiveSkillPresenter
    var toast: Toast? = null
    lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_skill_list, container, false)
        // Throws if the fragment has no activity or its application is not a GameManager.
        val component = (activity?.application as GameManager).appComponent
        val actManager = component.gameManager()
        presenter = ProgressiveSkillPresenter(actManager)
        recyclerView = view.findViewById(R.id.list)
        // The view, categories and list are all set before the subscription. Any update that
        // arrives at subscribe time therefore finds them in place.
        presenter.view = this
        val gameManager = presenter.gameManager
        presenter.skillCategories = gameManager.player.progressiveSkillCategories
        presenter.skillList = GameCatalog.activities

        val subscription =
            gameManager.playerUpdates.subscribe(presenter::onPlayerUpdate)
        // Kept in presenter.disposables so onDestroyView can end it; otherwise playerUpdates would
        // keep feeding a presenter whose view is gone.
        presenter.disposables.add(subscription)

        // replace swaps out whatever panel is already in the container, so recreating the view
        // leaves only one PlayerPanel there.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.stats_views_container, PlayerPanel())
            .commit()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.disposables.dispose()
    }

    companion object
}
