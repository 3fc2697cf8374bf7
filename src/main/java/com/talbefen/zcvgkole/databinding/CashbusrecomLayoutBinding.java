/*
 * Keeps the four views of the recommended-products screen as final fields that the subclass fills
 * once in its constructor. The parameter order after _localFieldCount is the order in which the
 * subclass passes its cast slots, so the two TextView parameters must not be swapped.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for cashbusrecom_layout: the recommended-products list.
 */
public abstract class CashbusrecomLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView backLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyLayout;

    /**
     * The subclass passes 0 for _localFieldCount, because the layout observes no fields.
     */
    public CashbusrecomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backLayout,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TextView emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }
}
