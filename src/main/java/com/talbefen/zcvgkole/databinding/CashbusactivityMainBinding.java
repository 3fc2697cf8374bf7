/*
 * Holds the main screen's four bottom RadioButtons and their RadioGroup as final fields, so the
 * screen reaches them directly. The Impl subclass passes the views in; the constructor hands the
 * root and observer count to ViewDataBinding before storing them.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of cashbusactivity_main that CashBusOldMainActivity reaches by field.
 */
public abstract class CashbusactivityMainBinding extends ViewDataBinding {
    @NonNull public final RadioButton itemBottom1;
    @NonNull public final RadioButton itemBottom2;
    @NonNull public final RadioButton itemBottom3;
    @NonNull public final RadioButton itemBottom4;
    @NonNull public final RadioGroup radioGroup;

    /**
     * The four RadioButton parameters share one type, so passing them out of order still compiles
     * and binds the wrong button to a field.
     */
    public CashbusactivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton itemBottom1, RadioButton itemBottom2, RadioButton itemBottom3,
            RadioButton itemBottom4, RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBottom1 = itemBottom1;
        this.itemBottom2 = itemBottom2;
        this.itemBottom3 = itemBottom3;
        this.itemBottom4 = itemBottom4;
        this.radioGroup = radioGroup;
    }
}
