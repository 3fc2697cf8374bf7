/*
 * Holds the views of an about-screen layout as final public fields. The binding implementation
 * pulls each view out of the inflated hierarchy and passes it in through the constructor. Each
 * field is set once and never changes. Extending ViewDataBinding lets the library's inflate
 * helpers return this type.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of cashbusabout_layout that CashBusAboutUsActivity reaches by field.
 */
public abstract class CashbusaboutLayoutBinding extends ViewDataBinding {
    @NonNull public final TextView backBtn;
    @NonNull public final TextView checkAppUpdates;
    @NonNull public final TextView faceBook;
    @NonNull public final TextView hotLine;
    /**
     * The only field that is a LinearLayout rather than a TextView; it fills slot 5 of the
     * implementation's map.
     */
    @NonNull public final LinearLayout rlWhatsapp;
    @NonNull public final TextView supportEmail;
    @NonNull public final TextView versionText;
    @NonNull public final TextView webSite;
    @NonNull public final TextView whatsappText;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the implementation
     * passes 0.
     */
    public CashbusaboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView backBtn, TextView checkAppUpdates, TextView faceBook, TextView hotLine,
            LinearLayout rlWhatsapp, TextView supportEmail, TextView versionText, TextView webSite,
            TextView whatsappText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.checkAppUpdates = checkAppUpdates;
        this.faceBook = faceBook;
        this.hotLine = hotLine;
        this.rlWhatsapp = rlWhatsapp;
        this.supportEmail = supportEmail;
        this.versionText = versionText;
        this.webSite = webSite;
        this.whatsappText = whatsappText;
    }
}
