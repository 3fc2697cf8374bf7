/*
 * Exposes the thirteen views of the home fragment layout as final public fields, assigned once in
 * the constructor. They cover a material AppBarLayout header, three Buttons and a bell ImageView.
 * Below those sit product amount and loan-sum texts, a repay text and a user-product panel, plus a
 * RecyclerView inside a SmartRefreshLayout and a no-content TextView.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of cashbusfragment_home_new that CashBusHomeFragment reaches by field.
 */
public abstract class CashbusfragmentHomeNewBinding extends ViewDataBinding {
    /**
     * Comes from the material components library.
     */
    @NonNull public final AppBarLayout appBarLayout;
    @NonNull public final ImageView bellButton;
    @NonNull public final TextView cancelSearchText;
    @NonNull public final Button hotButton;
    @NonNull public final Button newButton;
    @NonNull public final TextView noContentLayout;
    @NonNull public final TextView productAmountText;
    @NonNull public final TextView productLoanSumText;
    @NonNull public final Button recommendButton;
    @NonNull public final RecyclerView recyclerView;
    /**
     * From the scwang smart refresh library.
     */
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final TextView repayText;
    @NonNull public final LinearLayout userProductLayout;

    /**
     * The parameters run in alphabetical order of field name, matching the ascending slot numbers
     * the subclass assigns. Any new view must keep both orders aligned, or later arguments shift
     * into the wrong fields.
     */
    public CashbusfragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, ImageView bellButton, TextView cancelSearchText,
            Button hotButton, Button newButton, TextView noContentLayout,
            TextView productAmountText, TextView productLoanSumText, Button recommendButton,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView repayText,
            LinearLayout userProductLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bellButton = bellButton;
        this.cancelSearchText = cancelSearchText;
        this.hotButton = hotButton;
        this.newButton = newButton;
        this.noContentLayout = noContentLayout;
        this.productAmountText = productAmountText;
        this.productLoanSumText = productLoanSumText;
        this.recommendButton = recommendButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.repayText = repayText;
        this.userProductLayout = userProductLayout;
    }
}
