package com.talbefen.zcvgkole.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_login (placeholder, no views bound yet).
 */
public abstract class CashbusactivityLoginBinding extends ViewDataBinding {
    public CashbusactivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
