/*
 * Holds the five views of the phone code screen as final public fields, each set once by the
 * constructor. Its parameters come in layout slot order rather than alphabetically, and codeEdit
 * is a CashBusPwdEditText from the app's own view package.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.bridenia.app.ui.myview.CashBusPwdEditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_input_phone_code: the login code step.
 */
public abstract class CashbusactivityInputPhoneCodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView backBtn;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final CashBusPwdEditText codeEdit;

    @NonNull
    public final TextView resendBtn;

    @NonNull
    public final Button loginBtn;

    /**
     * A subclass must pass the views in this order (back, phone, code, resend, login), matching
     * slots 1 to 5.
     */
    public CashbusactivityInputPhoneCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backBtn, TextView phoneText, CashBusPwdEditText codeEdit, TextView resendBtn, Button loginBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.phoneText = phoneText;
        this.codeEdit = codeEdit;
        this.resendBtn = resendBtn;
        this.loginBtn = loginBtn;
    }
}
