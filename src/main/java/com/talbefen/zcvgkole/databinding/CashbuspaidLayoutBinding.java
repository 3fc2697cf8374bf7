/*
 * Holds the paid-loan list's pull-to-refresh container, scroll view, RecyclerView and empty-state
 * text as final fields assigned once.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for cashbuspaid_layout: the paid-loan list.
 */
public abstract class CashbuspaidLayoutBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView noContent;

    /**
     * Same parameter order as the outstanding list binding: refreshLayout, nestedScrollView,
     * recycler, noContent. All are stored unchanged, and _localFieldCount passes through to
     * ViewDataBinding.
     */
    public CashbuspaidLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout refreshLayout, NestedScrollView nestedScrollView,
            RecyclerView recycler, TextView noContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.nestedScrollView = nestedScrollView;
        this.recycler = recycler;
        this.noContent = noContent;
    }
}
