package com.talbefen.zcvgkole.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_sign (placeholder, no views bound yet).
 */
public abstract class CashbusactivitySignBinding extends ViewDataBinding {
    public CashbusactivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
