/*
 * Holds the twenty views of the payment-method screen for one loan as final fields. They are seven
 * LinearLayouts, seven TextViews, two CheckBoxes, two ImageViews, a RecyclerView and a Button. The
 * subclass fills every field once through the constructor. The constructor's parameters must stay
 * in the exact order in which the subclass passes its slots, because many neighbouring parameters
 * share a type and a swap would still compile.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for cashbusrepayment_page_layout: the payment-method choice of one loan.
 */
public abstract class CashbusrepaymentPageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView backLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final LinearLayout tipsLayout;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final LinearLayout walletLayout;

    @NonNull
    public final LinearLayout walletBtn;

    @NonNull
    public final TextView walletTitle;

    @NonNull
    public final CheckBox walletCheck;

    @NonNull
    public final LinearLayout ussdLayout;

    @NonNull
    public final LinearLayout telephoneBtn;

    @NonNull
    public final TextView ussdTitle;

    @NonNull
    public final ImageView ussdArrow;

    @NonNull
    public final RecyclerView ussdRecycler;

    @NonNull
    public final LinearLayout bankLayout;

    @NonNull
    public final LinearLayout bankBtn;

    @NonNull
    public final TextView bankTitle;

    @NonNull
    public final CheckBox bankCheck;

    @NonNull
    public final ImageView ivQuestion;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final Button payNow;

    /**
     * The twenty view parameters follow slots 1 to 20 of the subclass's id table; for example,
     * backLayout is slot 1 and payNow is slot 20. Inserting a view means shifting both the order
     * here and the indexes there.
     */
    public CashbusrepaymentPageLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView backLayout, TextView amountText,
            LinearLayout tipsLayout, TextView tipsText, LinearLayout walletLayout,
            LinearLayout walletBtn, TextView walletTitle, CheckBox walletCheck,
            LinearLayout ussdLayout, LinearLayout telephoneBtn, TextView ussdTitle,
            ImageView ussdArrow, RecyclerView ussdRecycler, LinearLayout bankLayout,
            LinearLayout bankBtn, TextView bankTitle, CheckBox bankCheck, ImageView ivQuestion,
            TextView tvQuestion, Button payNow) {
        // _localFieldCount arrives as 0 from the subclass, since nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.amountText = amountText;
        this.tipsLayout = tipsLayout;
        this.tipsText = tipsText;
        this.walletLayout = walletLayout;
        this.walletBtn = walletBtn;
        this.walletTitle = walletTitle;
        this.walletCheck = walletCheck;
        this.ussdLayout = ussdLayout;
        this.telephoneBtn = telephoneBtn;
        this.ussdTitle = ussdTitle;
        this.ussdArrow = ussdArrow;
        this.ussdRecycler = ussdRecycler;
        this.bankLayout = bankLayout;
        this.bankBtn = bankBtn;
        this.bankTitle = bankTitle;
        this.bankCheck = bankCheck;
        this.ivQuestion = ivQuestion;
        this.tvQuestion = tvQuestion;
        this.payNow = payNow;
    }
}
