/*
 * Holds the views of the login screen's mobile number step as final fields, so a screen reaches
 * them by field instead of by lookup. The Impl subclass finds each view and passes it in; the
 * constructor first gives the root and observer count to ViewDataBinding, then stores the views.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_login: the mobile number step of login.
 */
public abstract class CashbusactivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView backBtn;

    @NonNull
    public final EditText mobileEdit;

    @NonNull
    public final Button getCodeBtn;

    public CashbusactivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backBtn, EditText mobileEdit, Button getCodeBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.mobileEdit = mobileEdit;
        this.getCodeBtn = getCodeBtn;
    }
}
