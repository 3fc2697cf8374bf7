package com.talbefen.zcvgkole.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_splash (placeholder, no views bound yet).
 */
public abstract class CashbusactivitySplashBinding extends ViewDataBinding {
    public CashbusactivitySplashBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
