/*
 * Exposes the six views of the verify-list layout as final public fields. Each field is set once
 * in the constructor and cannot be reassigned.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of cashbusactivity_verify_lay that CashBusVerifyListActivity reaches by field.
 */
public abstract class CashbusactivityVerifyLayBinding extends ViewDataBinding {
    @NonNull public final Button btnNext;
    @NonNull public final TextView connectImg;
    @NonNull public final TextView ivBack;
    @NonNull public final RecyclerView recycler;
    @NonNull public final TextView tvProductDesc;
    @NonNull public final TextView tvProductName;

    /**
     * Subclasses must pass the views in exactly this parameter order. _localFieldCount goes to
     * ViewDataBinding as the number of observed fields, and the subclass shown passes 0.
     */
    public CashbusactivityVerifyLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnNext,
            TextView connectImg,
            TextView ivBack,
            RecyclerView recycler,
            TextView tvProductDesc,
            TextView tvProductName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.connectImg = connectImg;
        this.ivBack = ivBack;
        this.recycler = recycler;
        this.tvProductDesc = tvProductDesc;
        this.tvProductName = tvProductName;
    }
}
