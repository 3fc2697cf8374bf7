/*
 * Holds final references to the eight views of one product row on the hot and recommended lists.
 * These are an icon image plus seven texts: title, expiry, limit, daily rate, borrow days, label
 * and action button. It has the same field set and order as the home product row. The Impl
 * subclass fills the fields from its slot array.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbushot_product_item: one product row on the hot and recommended lists.
 */
public abstract class CashbushotProductItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appItemImg;

    @NonNull
    public final TextView appItemLabel;

    @NonNull
    public final TextView borrowDay;

    @NonNull
    public final TextView dayRate;

    @NonNull
    public final TextView expireDate;

    @NonNull
    public final TextView itemBtn;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView loanLimit;

    /**
     * Parameters are alphabetical by field, so they differ from the Impl's slot order. For
     * example, expireDate comes fifth but is read from slot 3.
     */
    public CashbushotProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView appItemImg, TextView appItemLabel, TextView borrowDay, TextView dayRate,
            TextView expireDate, TextView itemBtn, TextView itemTitle, TextView loanLimit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appItemImg = appItemImg;
        this.appItemLabel = appItemLabel;
        this.borrowDay = borrowDay;
        this.dayRate = dayRate;
        this.expireDate = expireDate;
        this.itemBtn = itemBtn;
        this.itemTitle = itemTitle;
        this.loanLimit = loanLimit;
    }
}
