/*
 * Fills the fields of CashbusactivityContactBinding from the inflated contact layout and tracks a
 * dirty flag, with nothing to bind. The public constructor has mapBindings fill a 22-slot array,
 * with the root at 0 and the twenty-one listed ids at 1 to 21. The private constructor casts them
 * in base-parameter order, clears the root tag, records the binding on the root and requests a
 * rebind. executeBindings only resets mDirtyFlags, so hasPendingBindings becomes false after the
 * first pass.
 */
package com.talbefen.zcvgkole.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbusactivity_contact: no variables or expressions, only the views at fixed indices
 * (0 is the root).
 */
public class CashbusactivityContactBindingImpl extends CashbusactivityContactBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot; for example, R.id.et_whatsapp_detail goes to slot 11, cast to
     * ExtendedEditText, and R.id.whatsapp_layout goes to slot 21, cast to TextFieldBoxes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_save, 1);
        sViewsWithIds.put(R.id.connect_img, 2);
        sViewsWithIds.put(R.id.et_address, 3);
        sViewsWithIds.put(R.id.et_address_detail, 4);
        sViewsWithIds.put(R.id.et_family_full_name, 5);
        sViewsWithIds.put(R.id.et_family_phone_num, 6);
        sViewsWithIds.put(R.id.et_family_relationship, 7);
        sViewsWithIds.put(R.id.et_other_full_name, 8);
        sViewsWithIds.put(R.id.et_other_phone_num, 9);
        sViewsWithIds.put(R.id.et_other_relationship, 10);
        sViewsWithIds.put(R.id.et_whatsapp_detail, 11);
        sViewsWithIds.put(R.id.fboxes_address, 12);
        sViewsWithIds.put(R.id.fboxes_address_detail, 13);
        sViewsWithIds.put(R.id.fboxes_family_full_name, 14);
        sViewsWithIds.put(R.id.fboxes_family_phone_num, 15);
        sViewsWithIds.put(R.id.fboxes_family_relationship, 16);
        sViewsWithIds.put(R.id.fboxes_other_full_name, 17);
        sViewsWithIds.put(R.id.fboxes_other_phone_num, 18);
        sViewsWithIds.put(R.id.fboxes_other_relationship, 19);
        sViewsWithIds.put(R.id.iv_back, 20);
        sViewsWithIds.put(R.id.whatsapp_layout, 21);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set; invalidateAll narrows it to 0x1 and executeBindings clears it, and
     * any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CashbusactivityContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots: the root plus twenty-one ids, so the size must stay one above the
        // highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CashbusactivityContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map one-to-one to the base parameters. If a layout view is missing, its slot
        // stays null, and the null cast succeeds, leaving that field null.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (ExtendedEditText) bindings[3]
            , (ExtendedEditText) bindings[4]
            , (ExtendedEditText) bindings[5]
            , (ExtendedEditText) bindings[6]
            , (ExtendedEditText) bindings[7]
            , (ExtendedEditText) bindings[8]
            , (ExtendedEditText) bindings[9]
            , (ExtendedEditText) bindings[10]
            , (ExtendedEditText) bindings[11]
            , (TextFieldBoxes) bindings[12]
            , (TextFieldBoxes) bindings[13]
            , (TextFieldBoxes) bindings[14]
            , (TextFieldBoxes) bindings[15]
            , (TextFieldBoxes) bindings[16]
            , (TextFieldBoxes) bindings[17]
            , (TextFieldBoxes) bindings[18]
            , (TextFieldBoxes) bindings[19]
            , (TextView) bindings[20]
            , (TextFieldBoxes) bindings[21]
            );
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag, which mapBindings has already read.
        this.mboundView0.setTag(null);
        // Makes the binding retrievable from the root through DataBindingUtil.getBinding.
        setRootTag(root);
        // Comes after every field assignment, so the requested rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Held under the binding's lock, like every read and write of the flag here.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reached with real work, since zero local fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The whole pass: the flag is cleared and no view changes.
            mDirtyFlags = 0;
        }
    }
}
