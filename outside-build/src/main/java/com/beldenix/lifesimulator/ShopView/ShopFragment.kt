/*
 * Shows the shop items of one shop type and reports purchase outcomes in short snackbars.
 * newInstance stores the type as a string argument, and onCreateView reads it back. onCreateView
 * then builds a presenter from the application's game component, binds the views, attaches itself
 * and embeds a stats panel. After that the presenter drives the list through showItems,
 * updateItems and setSelectedIndex, and it is detached when the view is destroyed.
 */
package com.beldenix.lifesimulator.ShopView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.beldenix.lifesimulator.GameEnums
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.Models.Skill
import com.beldenix.lifesimulator.R
import com.beldenix.lifesimulator.SkillItemRecyclerAdapter
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import decoration.ListDivider
import di.GameComponent
import shop.ShopItemListener
import shop.ShopPresenter
import shop.ShopPresenterImpl
import shop.ShopView
import stats.StatsFragment

/**
 * Bundle key that newInstance writes and onCreateView reads back.
 */
private const val ARG_SHOP_TYPE = "shopEnumArg"

class ShopFragment : Fragment(), ShopView {
    lateinit var shopEnum: GameEnums.ShopTypeEnum

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    lateinit var presenter: ShopPresenter

    lateinit var unbinder: Unbinder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_job, container, false)

        // The cast assumes the hosting application object is a GameManager, and the presenter
        // takes its game state from the component's provider.
        val gameComponent: GameComponent = (activity?.application as GameManager).component().gameComponent
        presenter = ShopPresenterImpl(gameComponent.gameManagerProvider.get())

        if (arguments != null) {
            // The stored string is turned back into a constant by name, and a string that names no
            // constant makes valueOf throw.
            shopEnum = GameEnums.ShopTypeEnum.valueOf(requireArguments().getString(ARG_SHOP_TYPE)!!)
        }

        // Binding comes before attachView so that recyclerView is set if the presenter calls back
        // into the view while attaching.
        unbinder = ButterKnife.bind(this, root)
        presenter.attachView(this, shopEnum)

        // Replace stats fragment with new fragment
        childFragmentManager.beginTransaction()
            .replace(
                R.id.framelayout_stats,
                StatsFragment.newInstance()
            )
            .commit()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both steps undo the binding and attachment that every onCreateView performs.
        unbinder.unbind()
        presenter.detachView()
    }

    override fun showNotEnoughCash() {
        Snackbar.make(
            recyclerView,
            getString(R.string.not_enough_cash),
            BaseTransientBottomBar.LENGTH_SHORT
        ).show()
    }

    override fun showAlreadyBought() {
        Snackbar.make(
            recyclerView,
            getString(R.string.already_bought),
            BaseTransientBottomBar.LENGTH_SHORT
        ).show()
    }

    override fun showItems(playerCash: Long, items: List<Any>) {
        // A new adapter gets the cash and a listener wrapping this fragment. The cast checks only
        // that the list is an ArrayList, not the types of its pairs.
        recyclerView.adapter = SkillItemRecyclerAdapter(items as ArrayList<Pair<Skill, Boolean>>, playerCash, ShopItemListener(this))
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(ListDivider(recyclerView.context))
    }


    /**
     * This method needs showItems to have installed the adapter first, because the cast fails when
     * none is set. It replaces the items and the cash, then redraws every row.
     */
    override fun updateItems(playerCash: Long, items: List<Any>) {
        (recyclerView.adapter as SkillItemRecyclerAdapter).let {
            it.items = items as List<Pair<Skill, Boolean>>
            it.cash = playerCash
            it.notifyDataSetChanged()
        }
    }

    override fun setSelectedIndex(index: Int) {
        (recyclerView.adapter as SkillItemRecyclerAdapter).let {
            // The index is stored in the adapter's daysLeft field, and then all rows are rebound.
            it.daysLeft = index
            it.notifyDataSetChanged()
        }
    }

    companion object Factory {
        /**
         * Creates the fragment with its shop type saved by name, which onCreateView needs before
         * it attaches the presenter. The round trip relies on toString returning the name that
         * valueOf expects.
         */
        fun newInstance(shopTypeEnum: GameEnums.ShopTypeEnum) =
            ShopFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SHOP_TYPE, shopTypeEnum.toString())
                }
            }
    }
}
