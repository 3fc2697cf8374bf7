package com.talbefen.zcvgkole.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_loading_bind_card (placeholder, no views bound yet).
 */
public abstract class CashbusactivityLoadingBindCardBinding extends ViewDataBinding {
    public CashbusactivityLoadingBindCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
