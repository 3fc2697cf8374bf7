package com.talbefen.zcvgkole.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_user_info (placeholder, no views bound yet).
 */
public abstract class CashbusactivityUserInfoBinding extends ViewDataBinding {
    public CashbusactivityUserInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
