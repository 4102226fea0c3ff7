/*
 * Buys through the shop screens: renting a home, a weapon that is too dear, an education with a
 * prerequisite, and a property. Each screen is shown alone with its category argument and a set
 * amount of cash. Rows are tapped and the snackbar text is read back. Each test then checks cash,
 * the player's lists and the row's label, price, days and checkbox.
 */
package com.beldenix.lifesimulator

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.data.Asset
import app.data.Education
import app.data.Housing
import app.skill.SkillFragment
import app.ui.property.PropertyListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shop.ShopFragment

@RunWith(RobolectricTestRunner::class)
class ShopScreensTest {
    private val app get() = RuntimeEnvironment.getApplication() as GameManager

    /** Shows the screen as its page would, for a player with this cash; args is its Category argument. */
    private fun <F : Fragment> open(fragment: F, cash: Long, args: Pair<String, String>? = null): F {
        // The argument and the cash are set before the fragment is shown, so its first layout
        // already sees both.
        args?.let { fragment.arguments = Bundle().apply { putString(it.first, it.second) } }
        app.player.cash = cash
        return showScreen(fragment)
    }

    private fun Fragment.row(position: Int) =
        requireView().findViewById<RecyclerView>(if (this is PropertyListFragment) R.id.propertyRecyclerView else R.id.recyclerView)
            .findViewHolderForAdapterPosition(position)!!.itemView

    private fun Fragment.tap(position: Int): String? {
        row(position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Null means no snackbar was shown, which is how a successful purchase reports.
        return requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    }

    private fun android.view.View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun rentingAHomeChargesItOwnsItAndStartsThirtyDays() {
        val shop = open(ShopFragment(), 100, "shopEnumArg" to "lodging")
        // Renting the basement in row 1 costs 70 of the 100 cash.
        assertEquals(null, shop.tap(1))
        assertEquals(30L, app.player.cash)
        assertTrue(app.player.lodgingList.contains(Housing.basement))
        val row = shop.row(1)
        assertEquals("Rent basement", row.text(R.id.textViewMenuName))
        assertEquals("$70.00/Month", row.text(R.id.value))
        // 30 days, less the day that the purchase ends.
        assertEquals("29 days left", row.text(R.id.description))
        assertTrue(row.findViewById<CheckBox>(R.id.checkbox).isChecked)
        // The row after the rented one is shown disabled.
        assertFalse(shop.row(2).findViewById<TextView>(R.id.textViewMenuName).isEnabled)

        // A second tap is refused as already owned and charges nothing.
        assertEquals("You already own this", shop.tap(1))
        assertEquals(30L, app.player.cash)
    }

    @Test
    fun aShopRefusesWhatCashCannotPay() {
        val shop = open(ShopFragment(), 100, "shopEnumArg" to "weapons")
        // Row 1 of the weapons list costs more than 100, so nothing is bought.
        assertEquals("Not enough cash", shop.tap(1))
        assertEquals(100L to emptyList<Any>(), app.player.cash to app.player.weaponList)
    }

    @Test
    fun aSkillNeedsItsRequiredSkillFirst() {
        val skills = open(SkillFragment(), 10000, "skillEnumArg" to "education")
        // Row 1 needs basic mathematics first; the refusal spends nothing.
        assertEquals("Skill required: Learn basic mathematics", skills.tap(1))
        assertEquals(10000L to emptyList<Any>(), app.player.cash to app.player.educationSkillList)
        skills.tap(0)
        // Basic mathematics in row 0 costs 100 of the 10,000.
        assertEquals(9900L to listOf(Education.basicMath), app.player.cash to app.player.educationSkillList)
    }

    @Test
    fun realEstateIsBoughtOnceWithItsEarningsShown() {
        val estates = open(PropertyListFragment(), 8000)
        // The small server in row 0 shows its 300 monthly earnings.
        assertEquals("Earnings: $300.00/month", estates.row(0).text(R.id.propertyEarnings))
        estates.tap(0)
        // The purchase takes all 8,000 cash and adds the small server.
        assertEquals(0L to listOf(Asset.smallServer), app.player.cash to app.player.realEstateList)
        assertTrue(estates.row(0).findViewById<CheckBox>(R.id.propertyCheckBox).isChecked)
        // A property can be bought only once.
        assertEquals("You already own this", estates.tap(0))
    }
}
