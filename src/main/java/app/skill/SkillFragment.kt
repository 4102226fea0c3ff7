/*
 * Shows one skill category's item list, backed by a ShopPresenter. onCreateView reads the category
 * from the "skillEnumArg" argument and hands it to the presenter. It then gives the presenter the
 * catalog list for that category, subscribes it to player updates and places a PlayerPanel in the
 * item container. The subscription is kept in the presenter's disposables, which onDestroyView
 * disposes.
 */
package app.skill


import app.presenter.ShopPresenter

import app.data.Category
import app.data.GameCatalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.R

import panels.PlayerPanel


class SkillFragment : Fragment() {

    internal lateinit var presenter: ShopPresenter
    internal lateinit var skillEnum: Category
    lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_skill, group, false)

        val component = (activity?.application as GameManager).appComponent
        val gameManager = component.gameManagerProvider.get()
        presenter = ShopPresenter(gameManager, 2)

        // Without arguments skillEnum stays uninitialized, and the next line that reads it throws
        // UninitializedPropertyAccessException.
        if (arguments != null) {
            val requireArguments: Bundle = requireArguments()
            // A missing key fails the !! check, and a string that is not a Category constant name
            // makes valueOf throw.
            skillEnum = Category.valueOf(requireArguments.getString("skillEnumArg")!!)
        }

        recyclerView = view.findViewById(R.id.recyclerView)
        presenter.view = this
        presenter.consumableEnum = skillEnum
        // Only three skills have their own item list
        presenter.items = when (skillEnum.ordinal) {
            9 -> GameCatalog.educations
            10 -> GameCatalog.skills
            11 -> GameCatalog.licenses
            else -> throw Throwable("een verkeerde enum bij de skillPresenter")
        }
        // The subscription is added to disposables so that onDestroyView stops the presenter's
        // updates when the view goes away.
        val subscription = (presenter.gameManager as GameManager).playerUpdates.subscribe(presenter::onPlayerUpdate)
        presenter.disposables.add(subscription)
        val itemFragment = PlayerPanel()
        childFragmentManager
                .beginTransaction()
                .replace(R.id.itemFragment, itemFragment)
                .commit()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.disposables.dispose()
    }

    companion object
}
