/*
 * Holds the permission screen's views as final fields: the accept and reject Buttons and their
 * LinearLayout, a CheckBox, the title and tips TextViews, a CashBusMyWebview, the title
 * RelativeLayout and a ProgressBar. The constructor passes the root and observer count to
 * ViewDataBinding, then stores each view.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bridenia.app.ui.myview.CashBusMyWebview;

/**
 * Base binding for cashbusactivity_permission; the constructor order is the one its Impl passes.
 */
public abstract class CashbusactivityPermissionBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAccept;

    @NonNull
    public final LinearLayout btnLayout;

    @NonNull
    public final Button btnReject;

    @NonNull
    public final CheckBox idCheck;

    @NonNull
    public final TextView idTitle;

    @NonNull
    public final CashBusMyWebview idWebview;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final TextView loanTips;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Views are matched to fields by position alone. The two Buttons (btnAccept and btnReject) and
     * the two TextViews (idTitle and loanTips) can be swapped without a compile error, which would
     * reverse which button accepts and which rejects.
     */
    public CashbusactivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnAccept, LinearLayout btnLayout, Button btnReject, CheckBox idCheck,
            TextView idTitle, CashBusMyWebview idWebview, RelativeLayout layoutTitle,
            TextView loanTips, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.btnLayout = btnLayout;
        this.btnReject = btnReject;
        this.idCheck = idCheck;
        this.idTitle = idTitle;
        this.idWebview = idWebview;
        this.layoutTitle = layoutTitle;
        this.loanTips = loanTips;
        this.progressBar = progressBar;
    }
}
