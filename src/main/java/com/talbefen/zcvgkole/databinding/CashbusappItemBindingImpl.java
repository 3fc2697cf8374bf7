/*
 * Holds the views of the cashbusapp_item layout. mapBindings fills a fourteen-slot array by the
 * ids in sViewsWithIds, and the constructor reorders those slots to fit the base's alphabetical
 * parameter list. The root goes to the public rootLayout. mDirtyFlags is declared last but is
 * shared by invalidateAll, hasPendingBindings and executeBindings like the other bindings.
 */
package com.talbefen.zcvgkole.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbusapp_item: maps view ids to the fields of its base; no variables.
 */
public class CashbusappItemBindingImpl extends CashbusappItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout's view order, not the base's parameter order. For example,
        // itemView is slot 1 while app_item_img is slot 2, and item_btn is the highest at 13.
        sViewsWithIds.put(R.id.itemView, 1);
        sViewsWithIds.put(R.id.app_item_img, 2);
        sViewsWithIds.put(R.id.item_title, 3);
        sViewsWithIds.put(R.id.loan_state, 4);
        sViewsWithIds.put(R.id.money_layout, 5);
        sViewsWithIds.put(R.id.id_pro_status_text, 6);
        sViewsWithIds.put(R.id.money, 7);
        sViewsWithIds.put(R.id.date_layout, 8);
        sViewsWithIds.put(R.id.date_name, 9);
        sViewsWithIds.put(R.id.date, 10);
        sViewsWithIds.put(R.id.other_state, 11);
        sViewsWithIds.put(R.id.reapply, 12);
        sViewsWithIds.put(R.id.item_btn, 13);
    }
    /**
     * Slot 0 of the array, the row's root, exposed publicly.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CashbusappItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is one above the highest slot, 13 for item_btn. null means no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public CashbusappItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are chosen by slot to match the base's parameter order. For example, the first
        // argument, appItemImg, takes bindings[2], and the second, date, takes bindings[10].
        // itemView takes bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags is declared at the bottom, but its initializer runs right after super
        // returns and before this body. So invalidateAll here overwrites all ones with 0x1 as
        // intended.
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
            // Pending whenever any bit is set, from construction or from invalidateAll, until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as accepted without storing anything, because no variables exist here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (count 0), so no change can ever request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
