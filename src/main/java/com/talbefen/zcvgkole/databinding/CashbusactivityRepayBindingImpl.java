/*
 * Builds the repayment screen binding. The public constructor has mapBindings collect thirteen
 * views: the root at index 0 and the twelve ids in sViewsWithIds at indices 1 to 12. The private
 * constructor then casts those views into the base's fields. The binding has no variables or
 * observed fields, so its only state is one dirty bit: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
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

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbusactivity_repay: no variables or expressions, only the views at fixed indices (0 is the root).
 */
public class CashbusactivityRepayBindingImpl extends CashbusactivityRepayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each index must match the cast at the same position in the private constructor. For
        // example, repay_all_btn maps to 8, which is cast to Button for repayAllBtn, and
        // repay_layout maps to 9, which is cast to LinearLayout.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.due_date, 2);
        sViewsWithIds.put(R.id.loan_amount, 3);
        sViewsWithIds.put(R.id.loan_term, 4);
        sViewsWithIds.put(R.id.paid_amount, 5);
        sViewsWithIds.put(R.id.product_name, 6);
        sViewsWithIds.put(R.id.remain_amount, 7);
        sViewsWithIds.put(R.id.repay_all_btn, 8);
        sViewsWithIds.put(R.id.repay_layout, 9);
        sViewsWithIds.put(R.id.repay_part_btn, 10);
        sViewsWithIds.put(R.id.repayment_amount, 11);
        sViewsWithIds.put(R.id.state_text, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 0x1. It is read and
     * written only under this binding's monitor in the three methods below.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CashbusactivityRepayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: one root slot plus twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CashbusactivityRepayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7, 11 and 12 are cast to TextView, slots 8 and 10 to Button and slot 9 to
        // LinearLayout. A view of another type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (Button) bindings[8]
            , (LinearLayout) bindings[9]
            , (Button) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root, so
        // lookups from the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves exactly one dirty bit set and asks ViewDataBinding to schedule a pass that ends
        // in executeBindings.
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
        // The binding holds no variables, so any id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so false reports no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is all a rebind does; hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
