package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

/**
 * Views of cashbusactivity_bank_info that CashBusBankInfoActivity reaches by field.
 */
public abstract class CashbusactivityBankInfoBinding extends ViewDataBinding {
    @NonNull public final Button a;  // Next button
    @NonNull public final TextView b;  // help, opens the lender's contact dialog
    @NonNull public final ExtendedEditText c;  // bank account number
    @NonNull public final ExtendedEditText d;  // bank name, filled by the picker
    @NonNull public final ExtendedEditText e;  // BVN
    @NonNull public final TextFieldBoxes f;  // box of c
    @NonNull public final TextFieldBoxes g;  // box of d, opens the bank picker
    @NonNull public final TextFieldBoxes h;  // box of e
    @NonNull public final TextView i;  // add a repayment card
    @NonNull public final TextView j;  // back
    @NonNull public final TextView k;  // repayment card hint
    @NonNull public final RecyclerView l;  // repayment cards
    @NonNull public final TextView m;  // BVN notice
    @NonNull public final View n;  // repayment section divider
    @NonNull public final TextView o;  // repayment section title
    @NonNull public final TextView p;  // BVN length
    @NonNull public final TextView q;  // dials the BVN check code

    public CashbusactivityBankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button a, TextView b, ExtendedEditText c, ExtendedEditText d, ExtendedEditText e,
            TextFieldBoxes f, TextFieldBoxes g, TextFieldBoxes h, TextView i, TextView j,
            TextView k, RecyclerView l, TextView m, View n, TextView o, TextView p, TextView q) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
}
