/*
 * Keeps the three views of the settings screen, two TextViews and a Button, as final fields. The
 * subclass sets them once in the constructor's parameter order, which must match its slots 1 to 3.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbussetting_layout: the version and logout screen.
 */
public abstract class CashbussettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView backLayout;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final Button loginOut;

    /**
     * The subclass passes 0 for _localFieldCount.
     */
    public CashbussettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView backLayout, TextView versionText, Button loginOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.versionText = versionText;
        this.loginOut = loginOut;
    }
}
