package com.talbefen.zcvgkole.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_message_detail (placeholder, no views bound yet).
 */
public abstract class CashbusactivityMessageDetailBinding extends ViewDataBinding {
    public CashbusactivityMessageDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
