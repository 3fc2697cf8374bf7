/*
 * Holds the signing screen's back control, lender name, amount and term TextViews and the sign
 * Button as final fields. The Impl subclass supplies them, and the constructor passes the root and
 * observer count to ViewDataBinding before storing them.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of cashbusactivity_sign that CashBusSignActivity reaches by field.
 */
public abstract class CashbusactivitySignBinding extends ViewDataBinding {
    @NonNull public final TextView backBtn;
    @NonNull public final TextView lenderName;
    @NonNull public final TextView signAmount;
    @NonNull public final Button signBtn;
    @NonNull public final TextView signTerm;

    /**
     * backBtn, lenderName, signAmount and signTerm are all TextViews, so misordered arguments
     * compile and show text under the wrong field.
     */
    public CashbusactivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backBtn,
            TextView lenderName, TextView signAmount, Button signBtn, TextView signTerm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.lenderName = lenderName;
        this.signAmount = signAmount;
        this.signBtn = signBtn;
        this.signTerm = signTerm;
    }
}
