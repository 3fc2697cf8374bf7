/*
 * Holds final references to nine views of the profile layout, for use in place of id lookups. Four
 * of them are text entries for about, application, help and setting. Others are the bell image, a
 * login container with name and register-date texts, and a separate text shown for the logged-out
 * case. The Impl subclass finds the views and passes them in this constructor's order.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of cashbusfragment_profile_new that CashBusProfileFragment reaches by field.
 */
public abstract class CashbusfragmentProfileNewBinding extends ViewDataBinding {
    @NonNull public final TextView aboutEntryLayout;
    @NonNull public final TextView applicationEntryLayout;
    @NonNull public final ImageView bellButton;
    @NonNull public final TextView helpEntryLayout;
    @NonNull public final LinearLayout loginLayout;
    @NonNull public final TextView registerDateText;
    @NonNull public final TextView settingEntryLayout;
    @NonNull public final TextView unLoginLayout;
    @NonNull public final TextView userNameText;

    /**
     * Arguments follow the field order. The Impl subclass passes array slots 1 through 9 in
     * sequence, so inserting a view here means shifting both the parameter list and the Impl's
     * casts. Each view is stored unchanged in its final field.
     */
    public CashbusfragmentProfileNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView aboutEntryLayout, TextView applicationEntryLayout, ImageView bellButton,
            TextView helpEntryLayout, LinearLayout loginLayout, TextView registerDateText,
            TextView settingEntryLayout, TextView unLoginLayout, TextView userNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutEntryLayout = aboutEntryLayout;
        this.applicationEntryLayout = applicationEntryLayout;
        this.bellButton = bellButton;
        this.helpEntryLayout = helpEntryLayout;
        this.loginLayout = loginLayout;
        this.registerDateText = registerDateText;
        this.settingEntryLayout = settingEntryLayout;
        this.unLoginLayout = unLoginLayout;
        this.userNameText = userNameText;
    }
}
