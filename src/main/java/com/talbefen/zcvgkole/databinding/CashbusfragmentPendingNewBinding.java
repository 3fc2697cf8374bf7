/*
 * Holds final references to the six views of the pending screen layout: back and refresh buttons,
 * content frame, empty-state text, list and pull-to-refresh container. Callers can use these
 * fields directly instead of looking views up by id. The Impl subclass finds the views and passes
 * them up once.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of cashbusfragment_pending_new that CashBusPendingFragment reaches by field.
 */
public abstract class CashbusfragmentPendingNewBinding extends ViewDataBinding {
    @NonNull public final TextView backButton;
    @NonNull public final FrameLayout contentLayout;
    @NonNull public final TextView noContentLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView refreshButton;
    @NonNull public final SmartRefreshLayout refreshLayout;

    /**
     * The Impl subclass calls this after locating the views. The first three arguments go straight
     * to ViewDataBinding, and each view argument is stored unchanged in the field of the same
     * name. The fields are final, so they cannot be swapped later.
     */
    public CashbusfragmentPendingNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView backButton, FrameLayout contentLayout, TextView noContentLayout,
            RecyclerView recyclerView, TextView refreshButton, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.noContentLayout = noContentLayout;
        this.recyclerView = recyclerView;
        this.refreshButton = refreshButton;
        this.refreshLayout = refreshLayout;
    }
}
