/*
 * Holds the partial repayment screen's amount EditText, back TextView, minimum and remaining
 * amount TextViews and submit Button as final fields. The Impl subclass supplies them, and the
 * constructor first passes the root and observer count to ViewDataBinding.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of cashbusactivity_repay_part that its screen reaches by field.
 */
public abstract class CashbusactivityRepayPartBinding extends ViewDataBinding {
    @NonNull public final EditText amountEdit;
    @NonNull public final TextView backBtn;
    @NonNull public final TextView minAmount;
    @NonNull public final TextView remainAmount;
    @NonNull public final Button submitBtn;

    /**
     * minAmount and remainAmount are both TextViews, so swapping them compiles and shows each
     * figure in the other's place.
     */
    public CashbusactivityRepayPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText amountEdit, TextView backBtn, TextView minAmount, TextView remainAmount, Button submitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountEdit = amountEdit;
        this.backBtn = backBtn;
        this.minAmount = minAmount;
        this.remainAmount = remainAmount;
        this.submitBtn = submitBtn;
    }
}
