/*
 * Builds the new-product screen's view references from an inflated root and tracks a single dirty
 * flag. The public two-argument constructor runs mapBindings with sViewsWithIds to fill a
 * sixteen-slot array, then the array constructor casts slots 1 to 15 into the base fields in order
 * and keeps slot 0, the LinearLayout root, in rootLayout. invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear mDirtyFlags, since no values are bound to any view.
 */
package com.talbefen.zcvgkole.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbusnew_layout: maps view ids to the fields of its base; no variables.
 */
public class CashbusnewLayoutBindingImpl extends CashbusnewLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the base constructor's parameter order, so slot 1 becomes
        // tableButtonBackground and slot 15 becomes noContentLayout; inserting an id in the middle
        // shifts every later cast.
        sViewsWithIds.put(R.id.table_button_background, 1);
        sViewsWithIds.put(R.id.app_click_btn, 2);
        sViewsWithIds.put(R.id.application_button_text, 3);
        sViewsWithIds.put(R.id.application_image, 4);
        sViewsWithIds.put(R.id.interest_click_btn, 5);
        sViewsWithIds.put(R.id.interest_button_text, 6);
        sViewsWithIds.put(R.id.interest_image, 7);
        sViewsWithIds.put(R.id.passrate_click_btn, 8);
        sViewsWithIds.put(R.id.pass_rate_button_text, 9);
        sViewsWithIds.put(R.id.pass_image, 10);
        sViewsWithIds.put(R.id.table_button_image, 11);
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.nested_scroll_view, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.no_content_layout, 15);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CashbusnewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot, 15, which leaves room for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public CashbusnewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base to schedule a pass that calls executeBindings, which resets
        // the flag to 0.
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
        // Returning false means no observed field change ever triggers a rebind; with 0 local
        // fields passed to super, there are none to observe.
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
