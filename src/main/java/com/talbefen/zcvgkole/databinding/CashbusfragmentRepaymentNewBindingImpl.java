/*
 * Builds the repayment binding from an inflated root. mapBindings fills an eight-slot array from
 * the id map, and slots 1 to 7 are cast in order into the base fields. The root LinearLayout from
 * slot 0 is kept in a public field. The layout has no variables or observed fields, so binding
 * work is limited to a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.talbefen.zcvgkole.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbusfragment_repayment_new: maps view ids to the fields of its base; no variables.
 */
public class CashbusfragmentRepaymentNewBindingImpl extends CashbusfragmentRepaymentNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id names are shorter than the field names. For example, R.id.outstanding fills
        // outstandingLayout and R.id.back_btn fills backButton.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.outstanding, 2);
        sViewsWithIds.put(R.id.out_text, 3);
        sViewsWithIds.put(R.id.out_line, 4);
        sViewsWithIds.put(R.id.paid, 5);
        sViewsWithIds.put(R.id.paid_text, 6);
        sViewsWithIds.put(R.id.paid_line, 7);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CashbusfragmentRepaymentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids. The count must be raised along with any new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Expects an array already filled by mapBindings. A view whose type differs from its cast,
     * such as slot 4 not being a View subclass expected here, fails with ClassCastException.
     */
    public CashbusfragmentRepaymentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clearing the tag on the root removes the layout marker it carried, now that mapBindings
        // has read it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones starting value. hasPendingBindings then
                // stays true until executeBindings resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
