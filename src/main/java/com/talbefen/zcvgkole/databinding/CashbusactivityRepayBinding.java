/*
 * Holds the repayment screen's twelve views as final fields: nine TextViews (back, due date, loan
 * amount and term, paid, product name, remaining, repayment amount and state), the repay-all and
 * repay-part Buttons, and repayLayout. The Impl subclass supplies them in parameter order, and the
 * constructor first hands the root and observer count to ViewDataBinding.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of cashbusactivity_repay that its screen reaches by field.
 */
public abstract class CashbusactivityRepayBinding extends ViewDataBinding {
    @NonNull public final TextView backBtn;
    @NonNull public final TextView dueDate;
    @NonNull public final TextView loanAmount;
    @NonNull public final TextView loanTerm;
    @NonNull public final TextView paidAmount;
    @NonNull public final TextView productName;
    @NonNull public final TextView remainAmount;
    @NonNull public final Button repayAllBtn;
    @NonNull public final LinearLayout repayLayout;
    @NonNull public final Button repayPartBtn;
    @NonNull public final TextView repaymentAmount;
    @NonNull public final TextView stateText;

    /**
     * Of these twelve parameters, nine are TextViews and two are Buttons, so a misordered argument
     * still compiles. It then puts a value in the wrong field, for example dueDate and
     * remainAmount exchanged, or repayAllBtn and repayPartBtn.
     */
    public CashbusactivityRepayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView backBtn, TextView dueDate, TextView loanAmount, TextView loanTerm, TextView paidAmount, TextView productName, TextView remainAmount, Button repayAllBtn, LinearLayout repayLayout, Button repayPartBtn, TextView repaymentAmount, TextView stateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.dueDate = dueDate;
        this.loanAmount = loanAmount;
        this.loanTerm = loanTerm;
        this.paidAmount = paidAmount;
        this.productName = productName;
        this.remainAmount = remainAmount;
        this.repayAllBtn = repayAllBtn;
        this.repayLayout = repayLayout;
        this.repayPartBtn = repayPartBtn;
        this.repaymentAmount = repaymentAmount;
        this.stateText = stateText;
    }
}
