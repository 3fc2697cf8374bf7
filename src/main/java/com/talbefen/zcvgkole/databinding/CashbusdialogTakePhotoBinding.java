/*
 * Keeps the dialog's OK button and title text as final fields, set once by the constructor.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusdialog_take_photo: the take-photo prompt.
 */
public abstract class CashbusdialogTakePhotoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * The Button comes before the TextView here, which is the reverse of their slot order in the
     * subclass.
     */
    public CashbusdialogTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnOk, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.tvTitle = tvTitle;
    }
}
