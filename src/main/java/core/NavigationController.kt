/*
 * Holds nullable references to the pager, the bottom bar, the action bar and the PagesAdapter,
 * which the host sets, and links them. pageCallback mirrors pages onto tabs, navListener maps tabs
 * to pages, and canGoBack handles Back. Any reference left null turns its step into a no-op.
 */
package core

import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import paging.PagesAdapter

/** Keeps the bottom bar, the pages and the Up arrow in step. */
class NavigationController {
    var viewPager: ViewPager2? = null
    var bottomNavigation: BottomNavigationView? = null
    var actionBar: ActionBar? = null
    var adapter: PagesAdapter? = null

    /** A swipe selects the page's tab and shows Up while a section is open there. */
    val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            bottomNavigation?.menu?.getItem(position)?.isChecked = true
            actionBar?.setDisplayHomeAsUpEnabled(adapter?.isOpen(position) == true)
        }
    }

    /** A tab shows its page. */
    val navListener = BottomNavigationView.OnNavigationItemSelectedListener { item: MenuItem ->
        val menu = bottomNavigation?.menu ?: return@OnNavigationItemSelectedListener false
        // The tapped item's index in the menu is used as the page index, so menu order must match
        // page order; first throws when the item is not in the menu.
        viewPager?.currentItem = (0 until menu.size()).first { menu.getItem(it) == item }
        true
    }

    /** Closes the section open on the current page; true when there is none, so Back leaves. */
    fun canGoBack(): Boolean {
        val position = viewPager?.currentItem ?: return true
        val adapter = adapter ?: return true
        if (!adapter.isOpen(position)) return true
        // Closing resets the page to its tab root, so the Up arrow is hidden at once.
        adapter.close(position)
        actionBar?.setDisplayHomeAsUpEnabled(false)
        return false
    }
}
