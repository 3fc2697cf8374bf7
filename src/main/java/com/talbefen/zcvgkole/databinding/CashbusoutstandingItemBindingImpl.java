/*
 * Fills the outstanding-loan row's views from an inflated row root and tracks one dirty flag.
 * mapBindings builds an eight-slot array, and the array constructor reorders the slots into the
 * base's parameter order, with the root LinearLayout becoming itemLayout. The flag is set by
 * invalidateAll and cleared by executeBindings; nothing is written to the views.
 */
package com.talbefen.zcvgkole.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbusoutstanding_item: no variables or expressions; it resolves the root (index 0) and
 * seven ids (1 to 7).
 */
public class CashbusoutstandingItemBindingImpl extends CashbusoutstandingItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the entries here, from app_item_img at 1 to item_btn at
        // 7, and the array size of 8 below depends on that highest slot.
        sViewsWithIds.put(R.id.app_item_img, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.loan_state, 3);
        sViewsWithIds.put(R.id.money, 4);
        sViewsWithIds.put(R.id.date_name, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.item_btn, 7);
    }

    public CashbusoutstandingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CashbusoutstandingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base's parameter order, not slot order: slot 7 (item_btn) becomes
        // actionBtn, slot 5 (date_name) dateNameText, slot 0 the root itemLayout, and slot 2
        // (item_title) titleText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // itemLayout is the root here, so this clears the root's own tag before setRootTag
        // attaches the binding.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while the flag is nonzero, that is, from construction until executeBindings
            // has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
