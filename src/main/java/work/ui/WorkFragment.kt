/*
 * Shows a recycler list for one Category, driven by a WorkPresenter that gets its game manager
 * from the application's component. onCreateView builds a fresh presenter, reads the category,
 * loads the items and subscribes to player and dialog streams. Those subscriptions live in the
 * presenter's CompositeDisposable until onDestroyView. Refreshes are gated by the presenter's
 * needsRefresh flag, which the subscriptions set and clear, while onResume refreshes
 * unconditionally.
 */
package work.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.Models.PlayerModel
import com.beldenix.lifesimulator.R
import app.data.Category
import panels.PlayerPanel
import io.reactivex.rxjava3.disposables.CompositeDisposable

class WorkFragment : Fragment() {
    companion object {
        /**
         * Key for the Category constant's name; Category.valueOf throws if the stored name matches
         * no constant.
         */
        internal const val WORK_ENUM_ARG = "workEnumArg"
    }

    lateinit var presenter: WorkPresenter
    lateinit var recycler: RecyclerView

    lateinit var workEnum: Category

    var toast: Toast? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_work_recycler, container, false)

        val component = (requireActivity().application as GameManager).appComponent
        val manager = component.gameManagerProvider.get()
        presenter = WorkPresenter().apply {
            gameManager = manager
            disposables = CompositeDisposable()
            needsRefresh = true
        }

        // When arguments exist, the key must be present, because a missing string fails at the !!
        // operator.
        if (arguments != null) {
            val workEnumName = requireArguments().getString(WORK_ENUM_ARG)
            workEnum = Category.valueOf(workEnumName!!)
        }

        recycler = view.findViewById(R.id.recycler)

        val workPresenter = presenter
        // The view and the category must be set before updateItems, which runs right away.
        workPresenter.view = this
        workPresenter.workEnum = workEnum
        workPresenter.updateItems()

        val gameManager = workPresenter.gameManager as GameManager
        // Day 0 (a new game) rebuilds the list; otherwise a pending refresh flag triggers a single
        // refresh. The day of the month is days % 30, as for the monthly rent.
        val playerDisposable = gameManager.playerUpdates.subscribe { model: PlayerModel ->
            if (model.days == 0) {
                workPresenter.updateItems()
                workPresenter.loaded = false
                workPresenter.refresh()
            } else {
                // Day 59 (59 % 30 = 29) sets the flag and refreshes in this same emission. Day 61
                // (61 % 30 = 1) sets it afterwards, so the refresh comes on the next emission.
                if (model.days % 30 == 29) {
                    workPresenter.needsRefresh = true
                }
                if (workPresenter.needsRefresh) {
                    workPresenter.needsRefresh = false
                    workPresenter.refresh()
                }
                // This check reads the manager's current player, not the emitted model.
                if ((workPresenter.gameManager as GameManager).player.days % 30 == 1) {
                    workPresenter.needsRefresh = true
                }
            }
        }
        val disposables = workPresenter.disposables
        disposables.add(playerDisposable)
        // A dialog (busted, contract ended) only sets the flag; the refresh waits for the next
        // player emission.
        disposables.add(gameManager.dialogEvents.subscribe { workPresenter.needsRefresh = true })

        // Replace, rather than add, keeps a single footer panel each time the view is recreated.
        childFragmentManager.beginTransaction().replace(R.id.footer_container, PlayerPanel()).commit()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This ends both subscriptions. A disposed CompositeDisposable also disposes anything
        // added later, which is why onCreateView builds a new one.
        presenter.disposables.dispose()
    }

    override fun onResume() {
        super.onResume()

        presenter.refresh()
    }
}
