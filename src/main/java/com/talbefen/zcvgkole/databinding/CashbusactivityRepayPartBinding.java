package com.talbefen.zcvgkole.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_repay_part (placeholder, no views bound yet).
 */
public abstract class CashbusactivityRepayPartBinding extends ViewDataBinding {
    public CashbusactivityRepayPartBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
