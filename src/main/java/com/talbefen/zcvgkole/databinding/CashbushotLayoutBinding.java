/*
 * Holds final references to the 21 views of the sortable product list screen, in four groups.
 * These are a title bar with back, title and search texts; a search bar with an edit field and a
 * cancel text; three sort controls; and a list area with refresh container, recycler and empty
 * text. Callers reach each view by field instead of by id. The Impl subclass supplies them in
 * parameter order.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for cashbushot_layout: the sortable product list (all, used, recommended, search).
 */
public abstract class CashbushotLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView backLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Sits in the title bar, so it is separate from searchLayout below.
     */
    @NonNull
    public final TextView idSearchImg;

    /**
     * The search bar's container, holding searchEdit and idCancel.
     */
    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final TextView idCancel;

    /**
     * Container for the three sort controls that follow. Each control is a clickable LinearLayout
     * with a TextView and an ImageView, for app, interest and pass rate.
     */
    @NonNull
    public final LinearLayout sortLayout;

    @NonNull
    public final LinearLayout appClickBtn;

    @NonNull
    public final TextView appSortText;

    @NonNull
    public final ImageView appSortImg;

    @NonNull
    public final LinearLayout interestClickBtn;

    @NonNull
    public final TextView interestSortText;

    @NonNull
    public final ImageView interestSortImg;

    @NonNull
    public final LinearLayout passrateClickBtn;

    @NonNull
    public final TextView passRateSortText;

    @NonNull
    public final ImageView passRateSortImg;

    /**
     * Frame wrapping the refresh container and recycler. emptyLayout is the text shown when the
     * list has nothing to display.
     */
    @NonNull
    public final FrameLayout productListLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView productRecycler;

    @NonNull
    public final TextView emptyLayout;

    /**
     * The Impl subclass passes slots 1 to 21 in this exact order, so the parameter sequence must
     * match the id map's numbering. Each view is stored unchanged in its final field.
     */
    public CashbushotLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout titleLayout, TextView backLayout, TextView titleText,
            TextView idSearchImg, LinearLayout searchLayout, EditText searchEdit,
            TextView idCancel, LinearLayout sortLayout, LinearLayout appClickBtn,
            TextView appSortText, ImageView appSortImg, LinearLayout interestClickBtn,
            TextView interestSortText, ImageView interestSortImg, LinearLayout passrateClickBtn,
            TextView passRateSortText, ImageView passRateSortImg, FrameLayout productListLayout,
            SmartRefreshLayout refreshLayout, RecyclerView productRecycler, TextView emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.backLayout = backLayout;
        this.titleText = titleText;
        this.idSearchImg = idSearchImg;
        this.searchLayout = searchLayout;
        this.searchEdit = searchEdit;
        this.idCancel = idCancel;
        this.sortLayout = sortLayout;
        this.appClickBtn = appClickBtn;
        this.appSortText = appSortText;
        this.appSortImg = appSortImg;
        this.interestClickBtn = interestClickBtn;
        this.interestSortText = interestSortText;
        this.interestSortImg = interestSortImg;
        this.passrateClickBtn = passrateClickBtn;
        this.passRateSortText = passRateSortText;
        this.passRateSortImg = passRateSortImg;
        this.productListLayout = productListLayout;
        this.refreshLayout = refreshLayout;
        this.productRecycler = productRecycler;
        this.emptyLayout = emptyLayout;
    }
}
