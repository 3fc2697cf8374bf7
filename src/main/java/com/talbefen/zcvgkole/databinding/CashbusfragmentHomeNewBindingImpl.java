/*
 * Holds the views of the cashbusfragment_home_new layout. mapBindings fills a fourteen-slot array;
 * slots 1 to 13 go to the base in ascending order, and slot 0 becomes mboundView0. The fields are
 * matched by slot, not by name, so several base fields carry names that differ from their ids.
 * invalidateAll, executeBindings and hasPendingBindings share only mDirtyFlags, guarded by this
 * object's lock.
 */
package com.talbefen.zcvgkole.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbusfragment_home_new: no variables or expressions, only the views at fixed indices
 * (0 is the root).
 */
public class CashbusfragmentHomeNewBindingImpl extends CashbusfragmentHomeNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the base's alphabetical field order even where ids differ from field
        // names.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        // The id bell, slot 2, becomes the base's bellButton ImageView.
        sViewsWithIds.put(R.id.bell, 2);
        sViewsWithIds.put(R.id.cancel_search, 3);
        sViewsWithIds.put(R.id.hot_btn, 4);
        sViewsWithIds.put(R.id.new_btn, 5);
        sViewsWithIds.put(R.id.no_content_layout, 6);
        sViewsWithIds.put(R.id.product_amount, 7);
        sViewsWithIds.put(R.id.product_loan_sum, 8);
        // The id recom_btn, slot 9, becomes recommendButton; likewise product_amount becomes
        // productAmountText and repay becomes repayText.
        sViewsWithIds.put(R.id.recom_btn, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.repay, 12);
        sViewsWithIds.put(R.id.user_product_layout, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set, so the binding counts as pending from construction. The constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CashbusfragmentHomeNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is one above the highest slot, 13 for user_product_layout. null includes
        // means no nested layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CashbusfragmentHomeNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type. For example, slot 11 must be a
        // SmartRefreshLayout and slot 2 an ImageView, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (Button) bindings[9]
            , (RecyclerView) bindings[10]
            , (SmartRefreshLayout) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass, after setRootTag has tied this
        // binding to the root view.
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
            // True from construction until executeBindings clears the flag, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since the class has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With an observed-field count of 0, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock finishes the pass; no view is updated here, so all view
        // content is set by callers through the base fields.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
