package com.talbefen.zcvgkole.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_verify_lay (placeholder, no views bound yet).
 */
public abstract class CashbusactivityVerifyLayBinding extends ViewDataBinding {
    public CashbusactivityVerifyLayBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
