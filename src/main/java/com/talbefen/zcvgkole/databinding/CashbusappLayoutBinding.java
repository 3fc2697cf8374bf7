/*
 * Exposes the eight views of the cashbusapp_layout screen as final public fields, assigned once in
 * the constructor. There are two RecyclerViews, a SmartRefreshLayout from the scwang refresh
 * library, and a filter row inside a FrameLayout. Alongside them sit three TextViews: the back
 * button, the state check and the empty view.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of cashbusapp_layout that CashBusAppActivity reaches by field.
 */
public abstract class CashbusappLayoutBinding extends ViewDataBinding {
    @NonNull public final RecyclerView appRecyclerView;
    @NonNull public final TextView backBtn;
    @NonNull public final TextView checkState;
    @NonNull public final TextView emptyLayout;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final LinearLayout stateFilter;
    @NonNull public final FrameLayout stateLayout;
    @NonNull public final RecyclerView stateRecyclerView;

    /**
     * Parameter order and types must match the casts in the subclass. Two RecyclerView parameters
     * sit in positions 1 and 8, so swapping their slots would compile yet mix up the lists.
     */
    public CashbusappLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView appRecyclerView, TextView backBtn, TextView checkState,
            TextView emptyLayout, SmartRefreshLayout refreshLayout, LinearLayout stateFilter,
            FrameLayout stateLayout, RecyclerView stateRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appRecyclerView = appRecyclerView;
        this.backBtn = backBtn;
        this.checkState = checkState;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.stateFilter = stateFilter;
        this.stateLayout = stateLayout;
        this.stateRecyclerView = stateRecyclerView;
    }
}
