/*
 * Holds the message detail screen's back control and one message's title, date and content
 * TextViews as final fields. The Impl subclass supplies the views, and the constructor passes the
 * root and observer count to ViewDataBinding before storing them.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_message_detail: one message.
 */
public abstract class CashbusactivityMessageDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView backBtn;

    @NonNull
    public final TextView detailTitle;

    @NonNull
    public final TextView detailDate;

    @NonNull
    public final TextView detailContent;

    /**
     * All four parameters are TextViews, so their position alone ties each view to its field; a
     * swap compiles and shows text in the wrong place.
     */
    public CashbusactivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backBtn, TextView detailTitle, TextView detailDate, TextView detailContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.detailTitle = detailTitle;
        this.detailDate = detailDate;
        this.detailContent = detailContent;
    }
}
