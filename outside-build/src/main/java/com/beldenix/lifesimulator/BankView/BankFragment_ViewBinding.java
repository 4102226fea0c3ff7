/*
 * Wires the bank screen's views into a BankFragment and later releases them. The constructor looks
 * up six views in the inflated layout by id, casts each to its widget type and stores it in one of
 * the fragment's fields. unbind sets those fields back to null so the fragment no longer holds the
 * views. Each binding supports a single unbind.
 */
package com.beldenix.lifesimulator.BankView;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.beldenix.lifesimulator.R;

import viewbind.BindUtils;

public final class BankFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind, and null afterwards, which is how unbind detects a
     * repeated call.
     */
    public BankFragment target;

    public BankFragment_ViewBinding(BankFragment target, View source) {
        this.target = target;

        // Each field takes two BindUtils calls: requireView finds the view by id in source and
        // castView converts it to the given class. The quoted text names the field for their
        // messages.
        target.textviewCash = BindUtils.castView(BindUtils.requireView(source, R.Ids.textviewCash, "field 'textviewCash'"), R.Ids.textviewCash, "field 'textviewCash'", TextView.class);
        target.textviewBankMoney = BindUtils.castView(BindUtils.requireView(source, R.Ids.textviewBankMoney, "field 'textviewBankMoney'"), R.Ids.textviewBankMoney, "field 'textviewBankMoney'", TextView.class);
        target.textinputBankAmount = BindUtils.castView(BindUtils.requireView(source, R.Ids.textinputBankAmount, "field 'textinputBankAmount'"), R.Ids.textinputBankAmount, "field 'textinputBankAmount'", EditText.class);
        target.btnBankDeposit = BindUtils.castView(BindUtils.requireView(source, R.Ids.btnBankDeposit, "field 'btnBankDeposit'"), R.Ids.btnBankDeposit, "field 'btnBankDeposit'", Button.class);
        target.btnBankWithdraw = BindUtils.castView(BindUtils.requireView(source, R.Ids.btnBankWithdraw, "field 'btnBankWithdraw'"), R.Ids.btnBankWithdraw, "field 'btnBankWithdraw'", Button.class);
        target.btnBankLodgeAll = BindUtils.castView(BindUtils.requireView(source, R.Ids.btnBankLodgeAll, "field 'btnBankLodgeAll'"), R.Ids.btnBankLodgeAll, "field 'btnBankLodgeAll'", Button.class);
    }

    @Override
    public final void unbind() {
        BankFragment target = this.target;
        if (target == null) {
            // Reached on a second unbind, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.textviewCash = null;
            target.textviewBankMoney = null;
            target.textinputBankAmount = null;
            target.btnBankDeposit = null;
            target.btnBankWithdraw = null;
            target.btnBankLodgeAll = null;
        }
    }
}
