/*
 * Keeps the five views of the product search screen as final fields: a TextView, an EditText, a
 * SmartRefreshLayout, a RecyclerView and a second TextView. The subclass passes them in this
 * constructor's order, which must match its slot indexes 1 to 5.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for cashbussearch_layout: the product search.
 */
public abstract class CashbussearchLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView backBtn;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView productRecycler;

    @NonNull
    public final TextView emptyLayout;

    /**
     * _localFieldCount arrives as 0 from the subclass.
     */
    public CashbussearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView backBtn, EditText searchEdit, SmartRefreshLayout refreshLayout,
            RecyclerView productRecycler, TextView emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.searchEdit = searchEdit;
        this.refreshLayout = refreshLayout;
        this.productRecycler = productRecycler;
        this.emptyLayout = emptyLayout;
    }
}
