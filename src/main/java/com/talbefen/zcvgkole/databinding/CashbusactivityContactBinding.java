/*
 * Holds the twenty-one views of the contact form as final public fields, each set once by the
 * constructor from views a subclass found. They comprise one Button, two TextViews, nine
 * ExtendedEditText inputs and nine TextFieldBoxes from the textfieldboxes library. ViewDataBinding
 * keeps the root and the local field count.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

/**
 * Views of cashbusactivity_contact that CashBusContactActivity reaches by field.
 */
public abstract class CashbusactivityContactBinding extends ViewDataBinding {
    @NonNull public final Button btnSave;
    /**
     * Typed as TextView, so the layout view in this slot must be a TextView.
     */
    @NonNull public final TextView connectImg;
    /**
     * The ExtendedEditText fields are the text inputs; read what the user typed from them.
     */
    @NonNull public final ExtendedEditText etAddress;
    @NonNull public final ExtendedEditText etAddressDetail;
    @NonNull public final ExtendedEditText etFamilyFullName;
    @NonNull public final ExtendedEditText etFamilyPhoneNum;
    @NonNull public final ExtendedEditText etFamilyRelationship;
    @NonNull public final ExtendedEditText etOtherFullName;
    @NonNull public final ExtendedEditText etOtherPhoneNum;
    @NonNull public final ExtendedEditText etOtherRelationship;
    @NonNull public final ExtendedEditText etWhatsappDetail;
    /**
     * The TextFieldBoxes fields are the box widgets from the same library.
     */
    @NonNull public final TextFieldBoxes fboxesAddress;
    @NonNull public final TextFieldBoxes fboxesAddressDetail;
    @NonNull public final TextFieldBoxes fboxesFamilyFullName;
    @NonNull public final TextFieldBoxes fboxesFamilyPhoneNum;
    @NonNull public final TextFieldBoxes fboxesFamilyRelationship;
    @NonNull public final TextFieldBoxes fboxesOtherFullName;
    @NonNull public final TextFieldBoxes fboxesOtherPhoneNum;
    @NonNull public final TextFieldBoxes fboxesOtherRelationship;
    @NonNull public final TextView ivBack;
    /**
     * Typed TextFieldBoxes, making it the ninth box field even though it sits last in the list.
     */
    @NonNull public final TextFieldBoxes whatsappLayout;

    /**
     * The parameters follow alphabetical field order, except whatsappLayout, which comes last.
     * Nine ExtendedEditText and nine TextFieldBoxes parameters sit in runs of the same type, so a
     * swap within a run compiles and runs but mixes up the fields.
     */
    public CashbusactivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSave, TextView connectImg, ExtendedEditText etAddress,
            ExtendedEditText etAddressDetail, ExtendedEditText etFamilyFullName,
            ExtendedEditText etFamilyPhoneNum, ExtendedEditText etFamilyRelationship,
            ExtendedEditText etOtherFullName, ExtendedEditText etOtherPhoneNum,
            ExtendedEditText etOtherRelationship, ExtendedEditText etWhatsappDetail,
            TextFieldBoxes fboxesAddress, TextFieldBoxes fboxesAddressDetail,
            TextFieldBoxes fboxesFamilyFullName, TextFieldBoxes fboxesFamilyPhoneNum,
            TextFieldBoxes fboxesFamilyRelationship, TextFieldBoxes fboxesOtherFullName,
            TextFieldBoxes fboxesOtherPhoneNum, TextFieldBoxes fboxesOtherRelationship,
            TextView ivBack, TextFieldBoxes whatsappLayout) {
        // Must run before any field is assigned; it also hands the local field count to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.connectImg = connectImg;
        this.etAddress = etAddress;
        this.etAddressDetail = etAddressDetail;
        this.etFamilyFullName = etFamilyFullName;
        this.etFamilyPhoneNum = etFamilyPhoneNum;
        this.etFamilyRelationship = etFamilyRelationship;
        this.etOtherFullName = etOtherFullName;
        this.etOtherPhoneNum = etOtherPhoneNum;
        this.etOtherRelationship = etOtherRelationship;
        this.etWhatsappDetail = etWhatsappDetail;
        this.fboxesAddress = fboxesAddress;
        this.fboxesAddressDetail = fboxesAddressDetail;
        this.fboxesFamilyFullName = fboxesFamilyFullName;
        this.fboxesFamilyPhoneNum = fboxesFamilyPhoneNum;
        this.fboxesFamilyRelationship = fboxesFamilyRelationship;
        this.fboxesOtherFullName = fboxesOtherFullName;
        this.fboxesOtherPhoneNum = fboxesOtherPhoneNum;
        this.fboxesOtherRelationship = fboxesOtherRelationship;
        this.ivBack = ivBack;
        this.whatsappLayout = whatsappLayout;
    }
}
