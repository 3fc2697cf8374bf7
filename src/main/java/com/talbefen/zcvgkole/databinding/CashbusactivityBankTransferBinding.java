/*
 * Holds the six views of the bank transfer screen as final public fields, each set once by the
 * constructor. A subclass looks the views up and passes them in, and the base ViewDataBinding
 * keeps the root and the local field count.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of cashbusactivity_bank_transfer that CashBusBankTransferActivity reaches by field.
 */
public abstract class CashbusactivityBankTransferBinding extends ViewDataBinding {
    @NonNull public final TextView accountName;
    @NonNull public final TextView accountNumber;
    @NonNull public final TextView backBtn;
    @NonNull public final TextView bankName;
    @NonNull public final Button confirmBtn;
    @NonNull public final TextView repaymentAmount;

    /**
     * The parameter order must match the order in which the subclass casts its bindings slots.
     * Four parameters share the TextView type, so a swap among them compiles and runs but fills
     * the wrong field.
     */
    public CashbusactivityBankTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView accountName, TextView accountNumber, TextView backBtn, TextView bankName,
            Button confirmBtn, TextView repaymentAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.backBtn = backBtn;
        this.bankName = bankName;
        this.confirmBtn = confirmBtn;
        this.repaymentAmount = repaymentAmount;
    }
}
