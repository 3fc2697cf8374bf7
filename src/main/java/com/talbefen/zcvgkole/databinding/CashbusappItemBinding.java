/*
 * Holds the thirteen views of one cashbusapp_item row as final public fields, assigned once in the
 * constructor. The fields cover an image, a title, status texts, amount and date groups, a reapply
 * group and an item button. Callers fill and show them directly, since the subclass binds nothing
 * itself.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusapp_item: one row of the application list.
 */
public abstract class CashbusappItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appItemImg;

    @NonNull
    public final TextView date;

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final TextView dateName;

    @NonNull
    public final TextView idProStatusText;

    @NonNull
    public final TextView itemBtn;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final LinearLayout itemView;

    @NonNull
    public final TextView loanState;

    @NonNull
    public final TextView money;

    @NonNull
    public final LinearLayout moneyLayout;

    @NonNull
    public final TextView otherState;

    @NonNull
    public final LinearLayout reapply;

    /**
     * The parameters run in alphabetical order of field name, not in the order the views appear in
     * the layout. The subclass must therefore pick each slot by id rather than by position.
     */
    public CashbusappItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView appItemImg, TextView date, LinearLayout dateLayout, TextView dateName,
            TextView idProStatusText, TextView itemBtn, TextView itemTitle, LinearLayout itemView,
            TextView loanState, TextView money, LinearLayout moneyLayout, TextView otherState,
            LinearLayout reapply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appItemImg = appItemImg;
        this.date = date;
        this.dateLayout = dateLayout;
        this.dateName = dateName;
        this.idProStatusText = idProStatusText;
        this.itemBtn = itemBtn;
        this.itemTitle = itemTitle;
        this.itemView = itemView;
        this.loanState = loanState;
        this.money = money;
        this.moneyLayout = moneyLayout;
        this.otherState = otherState;
        this.reapply = reapply;
    }
}
