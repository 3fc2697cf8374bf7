package com.talbefen.zcvgkole.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_ussd (placeholder, no views bound yet).
 */
public abstract class CashbusactivityUssdBinding extends ViewDataBinding {
    public CashbusactivityUssdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
