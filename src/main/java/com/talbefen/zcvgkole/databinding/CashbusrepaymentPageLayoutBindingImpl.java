/*
 * Resolves the payment-method screen. The first constructor asks mapBindings for a 21-slot array,
 * with the root LinearLayout in slot 0 and the twenty ids of the static table in slots 1 to 20.
 * The second constructor casts each slot to its view type and passes slots 1 to 20 to the base in
 * index order. The only mutable state, mDirtyFlags, is set to 1 by invalidateAll, tested by
 * hasPendingBindings and zeroed by executeBindings, always under this object's lock. There are no
 * variables, so rebinding writes nothing to the views.
 */
package com.talbefen.zcvgkole.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbusrepayment_page_layout: maps view ids to the fields of its base; no variables.
 */
public class CashbusrepaymentPageLayoutBindingImpl extends CashbusrepaymentPageLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the index used by the constructor's casts; R.id.pay_now at 20 becomes
        // bindings[20], the Button passed last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 1);
        sViewsWithIds.put(R.id.amount_text, 2);
        sViewsWithIds.put(R.id.tips_layout, 3);
        sViewsWithIds.put(R.id.tips_text, 4);
        sViewsWithIds.put(R.id.wallet_layout, 5);
        sViewsWithIds.put(R.id.wallet_btn, 6);
        sViewsWithIds.put(R.id.wallet_title, 7);
        sViewsWithIds.put(R.id.wallet_check, 8);
        sViewsWithIds.put(R.id.ussd_layout, 9);
        sViewsWithIds.put(R.id.telephone_btn, 10);
        sViewsWithIds.put(R.id.ussd_title, 11);
        sViewsWithIds.put(R.id.ussd_arrow, 12);
        sViewsWithIds.put(R.id.ussd_recycler, 13);
        sViewsWithIds.put(R.id.bank_layout, 14);
        sViewsWithIds.put(R.id.bank_btn, 15);
        sViewsWithIds.put(R.id.bank_title, 16);
        sViewsWithIds.put(R.id.bank_check, 17);
        sViewsWithIds.put(R.id.iv_question, 18);
        sViewsWithIds.put(R.id.tv_question, 19);
        sViewsWithIds.put(R.id.pay_now, 20);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CashbusrepaymentPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is twenty ids plus the root slot; it must stay above the highest index in the table,
        // or the array has no room for slot 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public CashbusrepaymentPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[20]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the views are resolved; setRootTag below then records this
        // binding on root.
        this.rootLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any id while ignoring the value, since there is no variable to set.
     */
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
