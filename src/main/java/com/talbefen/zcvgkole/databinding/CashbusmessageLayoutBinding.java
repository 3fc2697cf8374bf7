package com.talbefen.zcvgkole.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusmessage_layout (placeholder, no views bound yet).
 */
public abstract class CashbusmessageLayoutBinding extends ViewDataBinding {
    public CashbusmessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
