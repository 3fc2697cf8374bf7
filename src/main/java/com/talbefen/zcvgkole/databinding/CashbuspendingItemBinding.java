/*
 * Holds the eight views of one pending-loan row as final fields, so callers reach them without
 * searching the tree. The subclass resolves the views and passes them in this constructor's order.
 * That order must be kept exactly, because several neighbouring parameters share the TextView type
 * and a swap would still compile.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pending loan row (cashbuspending_item); it only holds the row's views.
 */
public abstract class CashbuspendingItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionBtn;
    @NonNull
    public final TextView dateNameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView loanStateText;
    @NonNull
    public final ImageView logoImg;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0.
     */
    public CashbuspendingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView actionBtn, TextView dateNameText, TextView dateText, LinearLayout itemLayout,
            TextView loanStateText, ImageView logoImg, TextView moneyText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBtn = actionBtn;
        this.dateNameText = dateNameText;
        this.dateText = dateText;
        this.itemLayout = itemLayout;
        this.loanStateText = loanStateText;
        this.logoImg = logoImg;
        this.moneyText = moneyText;
        this.titleText = titleText;
    }
}
