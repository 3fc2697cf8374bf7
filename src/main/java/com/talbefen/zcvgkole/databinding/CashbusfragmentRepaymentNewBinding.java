/*
 * Holds final references to the repayment screen's back button and its two tab groups. Each group
 * has a clickable container, a label and a separate line view, for outstanding and for paid
 * respectively. The Impl subclass supplies the views in parameter order.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusfragment_repayment_new: the outstanding/paid tabs of the repayment screen.
 */
public abstract class CashbusfragmentRepaymentNewBinding extends ViewDataBinding {
    @NonNull
    public final TextView backButton;

    @NonNull
    public final LinearLayout outstandingLayout;

    @NonNull
    public final TextView outText;

    /**
     * Typed as a plain View because only its visibility or background is reachable through this
     * field, not text.
     */
    @NonNull
    public final View outLine;

    @NonNull
    public final LinearLayout paidLayout;

    @NonNull
    public final TextView paidText;

    @NonNull
    public final View paidLine;

    /**
     * The Impl subclass passes array slots 1 to 7 here in order. Each view is kept unchanged in
     * its final field.
     */
    public CashbusfragmentRepaymentNewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView backButton, LinearLayout outstandingLayout,
            TextView outText, View outLine, LinearLayout paidLayout, TextView paidText,
            View paidLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.outstandingLayout = outstandingLayout;
        this.outText = outText;
        this.outLine = outLine;
        this.paidLayout = paidLayout;
        this.paidText = paidText;
        this.paidLine = paidLine;
    }
}
