package com.talbefen.zcvgkole.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_loan_detail (placeholder, no views bound yet).
 */
public abstract class CashbusactivityLoanDetailBinding extends ViewDataBinding {
    public CashbusactivityLoanDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
