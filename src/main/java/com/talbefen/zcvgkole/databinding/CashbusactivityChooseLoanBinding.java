/*
 * Holds the eleven views of the loan choice screen as final public fields, each set once by the
 * constructor. A subclass calls the constructor with the views it found, and ViewDataBinding keeps
 * the root and the local field count.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of cashbusactivity_choose_loan that CashBusChooseLoanActivity reaches by field.
 */
public abstract class CashbusactivityChooseLoanBinding extends ViewDataBinding {
    @NonNull public final SeekBar amountSeekBar;
    @NonNull public final TextView backBtn;
    @NonNull public final ImageView bellIcon;
    @NonNull public final TextView loanAmount;
    @NonNull public final TextView loanTerm;
    @NonNull public final TextView maxAmount;
    @NonNull public final TextView minAmount;
    @NonNull public final Button nextBtn;
    @NonNull public final TextView productName;
    @NonNull public final TextView seekAmount;
    @NonNull public final RecyclerView termRecyclerView;

    /**
     * Views arrive in alphabetical order of field name, from amountSeekBar to termRecyclerView.
     * Seven of them are TextViews, so a subclass that passes them out of order gets no error, only
     * wrong fields.
     */
    public CashbusactivityChooseLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SeekBar amountSeekBar, TextView backBtn, ImageView bellIcon, TextView loanAmount,
            TextView loanTerm, TextView maxAmount, TextView minAmount, Button nextBtn,
            TextView productName, TextView seekAmount, RecyclerView termRecyclerView) {
        // Passes the local field count on, so that ViewDataBinding can size its table of
        // observable listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountSeekBar = amountSeekBar;
        this.backBtn = backBtn;
        this.bellIcon = bellIcon;
        this.loanAmount = loanAmount;
        this.loanTerm = loanTerm;
        this.maxAmount = maxAmount;
        this.minAmount = minAmount;
        this.nextBtn = nextBtn;
        this.productName = productName;
        this.seekAmount = seekAmount;
        this.termRecyclerView = termRecyclerView;
    }
}
