/*
 * Keeps the single Button of the wait layout as a final field set once by the constructor. The
 * component, root and observed-field count go on to ViewDataBinding.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of cashbusactivity_wait that its screen reaches by field.
 */
public abstract class CashbusactivityWaitBinding extends ViewDataBinding {
    @NonNull public final Button backBtn;

    public CashbusactivityWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button backBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
    }
}
