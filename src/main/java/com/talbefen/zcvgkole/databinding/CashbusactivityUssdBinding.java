/*
 * Holds the USSD payment screen's amount and code TextViews, its back control and the copy, dial
 * and paid Buttons as final fields. The constructor passes the root and observer count to
 * ViewDataBinding, then stores each view.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of cashbusactivity_ussd that its screen reaches by field.
 */
public abstract class CashbusactivityUssdBinding extends ViewDataBinding {
    @NonNull public final TextView amountText;
    @NonNull public final TextView backBtn;
    @NonNull public final Button copyBtn;
    @NonNull public final Button dialBtn;
    @NonNull public final Button paidBtn;
    @NonNull public final TextView ussdCode;

    /**
     * copyBtn, dialBtn and paidBtn are all Buttons, and amountText, backBtn and ussdCode are all
     * TextViews, so a misordered argument compiles and wires a click or text to the wrong view.
     */
    public CashbusactivityUssdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView amountText, TextView backBtn, Button copyBtn, Button dialBtn, Button paidBtn, TextView ussdCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.backBtn = backBtn;
        this.copyBtn = copyBtn;
        this.dialBtn = dialBtn;
        this.paidBtn = paidBtn;
        this.ussdCode = ussdCode;
    }
}
