/*
 * Backs the ViewPager2 with one fragment per tab slot. Each slot shows either its root section
 * from GameConstants.fiveItems or a section opened in its place. open and close swap a slot and
 * notify the pager, which rebuilds that page. NavigationController reads isOpen to decide on Up
 * and Back.
 */
package paging

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bank.BankFragment
import app.data.GameConstants
import app.data.MenuFragmentFactory
import app.data.MenuType
import app.data.Section
import app.settings.SettingsFragment
import app.skill.SkillFragment
import app.ui.property.PropertyListFragment
import shop.ShopFragment
import ui.skills.SkillListFragment
import work.ui.WorkFragment

/** One page per tab, showing the tab's root or the section opened in it. */
class PagesAdapter(pages: List<Section>, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * The list's size fixes the page count, and open writes at section.position, so the list must
     * hold a slot for every position from 0 to 4.
     */
    private val shown = pages.toMutableList()
    private val roots = GameConstants.fiveItems

    /** The section each page shows, in tab order. */
    val pages: Collection<Section> get() = shown

    fun open(section: Section) {
        shown[section.position] = section
        notifyItemChanged(section.position)
    }

    fun close(position: Int) {
        shown[position] = roots[position]
        notifyItemChanged(position)
    }

    fun isOpen(position: Int): Boolean = shown[position] != roots[position]

    override fun getItemCount(): Int = shown.size
    /**
     * Item ids are section ordinals, so opening a section gives its slot a new id and a fresh
     * fragment is created instead of the root's being reused.
     */
    override fun getItemId(position: Int): Long = shown[position].ordinal.toLong()
    /**
     * Lets the adapter keep fragments only for sections currently shown and drop the rest.
     */
    override fun containsItem(itemId: Long): Boolean = shown.any { it.ordinal.toLong() == itemId }

    /** The screen's Category, under the argument key the screen reads: Section and Category share these names. */
    private fun Fragment.withArgument(key: String, section: Section) = apply { arguments = Bundle().apply { putString(key, section.name) } }

    override fun createFragment(position: Int): Fragment = when (val section = shown[position]) {
        Section.first -> HomePage()
        Section.second -> MenuFragmentFactory.create(MenuType.work)
        Section.third -> MenuFragmentFactory.create(MenuType.living)
        Section.fourth -> MenuFragmentFactory.create(MenuType.self)
        Section.fifth -> SettingsFragment()
        Section.jobs, Section.criminalJobs -> WorkFragment().withArgument(WorkFragment.WORK_ENUM_ARG, section)
        Section.bank -> BankFragment()
        Section.lodging, Section.transport, Section.weapons -> ShopFragment().withArgument("shopEnumArg", section)
        Section.realEstate -> PropertyListFragment()
        Section.education, Section.criminal, Section.special -> SkillFragment().withArgument("skillEnumArg", section)
        Section.progressive -> SkillListFragment()
    }
}
