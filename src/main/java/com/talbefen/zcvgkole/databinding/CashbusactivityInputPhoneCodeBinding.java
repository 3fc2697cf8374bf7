package com.talbefen.zcvgkole.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_input_phone_code (placeholder, no views bound yet).
 */
public abstract class CashbusactivityInputPhoneCodeBinding extends ViewDataBinding {
    public CashbusactivityInputPhoneCodeBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
