/*
 * Robolectric tests that drive BankFragment through its buttons and check both the player's
 * balances and the screen's text. The press helper types an amount, clicks a button and idles the
 * main looper for a second so posted work runs, then returns any Snackbar text. The tests set the
 * shared GameManager's player before showing the screen and read the results back from it.
 */
package com.beldenix.lifesimulator

import android.os.Looper
import android.widget.Button
import app.bank.BankFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BankFragmentTest {
    /**
     * A getter, so each read fetches the current application instead of one captured when the test
     * object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GameManager

    /** Types the amount, presses the button; returns the Snackbar text, if any. */
    private fun BankFragment.press(amount: String, button: Button): String? {
        textinputBankAmount.setText(amount)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return snackbarText(this)
    }

    @Test
    fun depositAndWithdrawMoveTheMoneyThePlayerHas() {
        app.player.cash = 500
        val bank = showScreen(BankFragment())
        // With nothing typed, both amount buttons start disabled.
        assertEquals(false to false, bank.btnBankDeposit.isEnabled to bank.btnBankWithdraw.isEnabled)
        assertEquals(null, bank.press("200", bank.btnBankDeposit))
        assertEquals(true to true, bank.btnBankDeposit.isEnabled to bank.btnBankWithdraw.isEnabled)
        assertEquals(null, bank.press("50", bank.btnBankWithdraw))
        // 500 cash, deposit 200, then withdraw 50: cash is 500 − 200 + 50 = 350 and the bank holds
        // 200 − 50 = 150.
        assertEquals(350L to 150L, app.player.cash to app.player.bank)
        assertEquals("Cash: $350.00" to "Bank: $150.00", bank.textviewCash.text.toString() to bank.textviewBankMoney.text.toString())
    }

    @Test
    fun whatThePlayerLacksIsRefusedAndAnEmptyFieldDoesNothing() {
        app.player.cash = 100
        app.player.bank = 20
        val bank = showScreen(BankFragment())
        assertEquals("Not enough cash", bank.press("101", bank.btnBankDeposit))
        assertEquals(100L to 20L, app.player.cash to app.player.bank)
        assertEquals("Not enough cash", bank.press("21", bank.btnBankWithdraw))
        assertEquals(100L to 20L, app.player.cash to app.player.bank)
        // An amount too large for a Long gets the same refusal and leaves both balances unchanged.
        assertEquals("Not enough cash", bank.press("99999999999999999999", bank.btnBankDeposit))
        assertEquals(100L to 20L, app.player.cash to app.player.bank)
        bank.press("", bank.btnBankDeposit)
        bank.press("", bank.btnBankWithdraw)
        assertEquals(100L to 20L, app.player.cash to app.player.bank)
        bank.press("", bank.btnBankLodgeAll)
        // Lodge All ignores the empty field and moves all 100 cash: the bank goes from 20 to 120.
        assertEquals(0L to 120L, app.player.cash to app.player.bank)
    }

    @Test
    fun aNewViewEndsTheOldViewsSubscription() {
        val bank = showScreen(BankFragment())
        val first = bank.presenter
        // Detaching and re-attaching re-creates the view, which must dispose the old presenter's
        // subscriptions and leave the new presenter with exactly one.
        bank.parentFragmentManager.beginTransaction().detach(bank).commitNow()
        bank.parentFragmentManager.beginTransaction().attach(bank).commitNow()
        assertTrue(first.disposables.isDisposed)
        assertEquals(1, bank.presenter.disposables.size())
    }
}
