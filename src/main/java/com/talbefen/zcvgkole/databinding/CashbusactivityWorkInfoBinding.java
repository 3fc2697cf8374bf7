/*
 * Exposes the nine views of the work-info layout as final public fields, set once in the
 * constructor. Three of them are ExtendedEditText inputs and three are TextFieldBoxes from the
 * textfieldboxes library. Each input has a box field with the matching suffix (period, status,
 * payday). The remaining three are the save button and two TextViews.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of cashbusactivity_work_info that CashBusWorkInfoActivity reaches by field.
 */
public abstract class CashbusactivityWorkInfoBinding extends ViewDataBinding {
    @NonNull public final Button btnSave;
    @NonNull public final TextView connectImg;
    @NonNull public final ExtendedEditText etEmploymentPeriod;
    @NonNull public final ExtendedEditText etEmploymentStatus;
    @NonNull public final ExtendedEditText etPayday;
    @NonNull public final TextFieldBoxes fboxesEmploymentPeriod;
    @NonNull public final TextFieldBoxes fboxesEmploymentStatus;
    @NonNull public final TextFieldBoxes fboxesPayday;
    @NonNull public final TextView ivBack;

    /**
     * Parameter order is a contract with the subclass, whose casts must name the same types in the
     * same positions. Swapping two ExtendedEditText arguments would compile but put each view in
     * the wrong field.
     */
    public CashbusactivityWorkInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSave,
            TextView connectImg,
            ExtendedEditText etEmploymentPeriod,
            ExtendedEditText etEmploymentStatus,
            ExtendedEditText etPayday,
            TextFieldBoxes fboxesEmploymentPeriod,
            TextFieldBoxes fboxesEmploymentStatus,
            TextFieldBoxes fboxesPayday,
            TextView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.connectImg = connectImg;
        this.etEmploymentPeriod = etEmploymentPeriod;
        this.etEmploymentStatus = etEmploymentStatus;
        this.etPayday = etPayday;
        this.fboxesEmploymentPeriod = fboxesEmploymentPeriod;
        this.fboxesEmploymentStatus = fboxesEmploymentStatus;
        this.fboxesPayday = fboxesPayday;
        this.ivBack = ivBack;
    }
}
