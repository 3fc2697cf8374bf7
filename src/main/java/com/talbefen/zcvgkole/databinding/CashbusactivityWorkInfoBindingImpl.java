/*
 * Holds the views of the cashbusactivity_work_info layout. mapBindings fills a ten-slot array;
 * slots 1 to 9 go to the base in ascending order, and slot 0, the root, only has its tag cleared.
 * invalidateAll, executeBindings and hasPendingBindings cycle mDirtyFlags under a lock, with no
 * variables or expressions to bind.
 */
package com.talbefen.zcvgkole.databinding;

import android.widget.Button;
import android.widget.TextView;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbusactivity_work_info: no variables, only the views at fixed indices (0 is the root).
 */
public class CashbusactivityWorkInfoBindingImpl extends CashbusactivityWorkInfoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run in the same order as the base's constructor parameters. For example, et_payday
        // at slot 5 becomes the base's etPayday, and fboxes_payday at slot 8 becomes fboxesPayday.
        sViewsWithIds.put(R.id.btn_save, 1);
        sViewsWithIds.put(R.id.connect_img, 2);
        sViewsWithIds.put(R.id.et_employment_period, 3);
        sViewsWithIds.put(R.id.et_employment_status, 4);
        sViewsWithIds.put(R.id.et_payday, 5);
        sViewsWithIds.put(R.id.fboxes_employment_period, 6);
        sViewsWithIds.put(R.id.fboxes_employment_status, 7);
        sViewsWithIds.put(R.id.fboxes_payday, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
    }

    /**
     * All bits set so the binding counts as pending until executeBindings runs. invalidateAll in
     * the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CashbusactivityWorkInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one above the highest slot index, 9 for iv_back. null means no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CashbusactivityWorkInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // here. Observed-field count 0 means nothing is tracked for changes.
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
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // Returns true for any id and keeps nothing, since this class has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, this can never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has nothing to apply beyond clearing the flag, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
