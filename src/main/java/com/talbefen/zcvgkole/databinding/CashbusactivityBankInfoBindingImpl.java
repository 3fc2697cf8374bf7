/*
 * Puts the views of the bank info layout into the typed fields of CashbusactivityBankInfoBinding
 * and tracks a dirty flag, with no data to bind. The public constructor has mapBindings walk the
 * inflated tree and fill an 18-slot array: index 0 is the root LinearLayout, and 1 to 17 are the
 * views that sViewsWithIds lists. The private constructor casts each slot, in order, to its
 * base-class parameter. invalidateAll marks the binding dirty and asks for a rebind, while
 * executeBindings only clears the flag, so hasPendingBindings turns false after the first pass.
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
import androidx.recyclerview.widget.RecyclerView;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbusactivity_bank_info: no variables or expressions, only the views at fixed indices
 * (0 is the root).
 */
public class CashbusactivityBankInfoBindingImpl extends CashbusactivityBankInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; for example, R.id.tv_check_bvn goes to
     * slot 17, which becomes the last argument to the base constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.connect_img, 2);
        sViewsWithIds.put(R.id.et_bank_account, 3);
        sViewsWithIds.put(R.id.et_bank_name, 4);
        sViewsWithIds.put(R.id.et_bvn, 5);
        sViewsWithIds.put(R.id.fboxes_bank_account, 6);
        sViewsWithIds.put(R.id.fboxes_bank_name, 7);
        sViewsWithIds.put(R.id.fboxes_bvn, 8);
        sViewsWithIds.put(R.id.tv_add_card, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_repay_tips, 11);
        sViewsWithIds.put(R.id.rv_repay_card, 12);
        sViewsWithIds.put(R.id.tv_bvn_notice, 13);
        sViewsWithIds.put(R.id.repay_line, 14);
        sViewsWithIds.put(R.id.tv_repay_title, 15);
        sViewsWithIds.put(R.id.tv_bvn_count, 16);
        sViewsWithIds.put(R.id.tv_check_bvn, 17);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CashbusactivityBankInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one above the highest slot in sViewsWithIds (17), so that every listed
        // view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private CashbusactivityBankInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, so onFieldChange never has
        // work. A slot that nothing filled stays null, and its cast still succeeds.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (ExtendedEditText) bindings[3]
            , (ExtendedEditText) bindings[4]
            , (ExtendedEditText) bindings[5]
            , (TextFieldBoxes) bindings[6]
            , (TextFieldBoxes) bindings[7]
            , (TextFieldBoxes) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[13]
            , (View) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        // This cast throws ClassCastException if the layout's root is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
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
        // Returns true for any id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view is written here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
