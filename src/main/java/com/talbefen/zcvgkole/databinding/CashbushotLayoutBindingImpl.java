/*
 * Builds the sortable-list binding from an inflated root. mapBindings walks the tree and uses the
 * id map to fill 22 slots, the root at 0 and the rest at 1 to 21. The constructor then casts slots
 * 1 to 21 in order into the base fields. The layout has no variables or observed fields, so the
 * binding lifecycle is a single dirty bit. invalidateAll sets that bit, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package com.talbefen.zcvgkole.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbushot_layout: maps view ids to the fields of its base; no variables.
 */
public class CashbushotLayoutBindingImpl extends CashbushotLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers rise in the same order as the base constructor's parameters. For example,
        // title_layout is 1 and the first argument, and empty_layout is 21 and the last.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.back_layout, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.id_search_img, 4);
        sViewsWithIds.put(R.id.search_layout, 5);
        sViewsWithIds.put(R.id.search_edit, 6);
        sViewsWithIds.put(R.id.id_cancel, 7);
        sViewsWithIds.put(R.id.sort_layout, 8);
        sViewsWithIds.put(R.id.app_click_btn, 9);
        sViewsWithIds.put(R.id.app_sort_text, 10);
        sViewsWithIds.put(R.id.app_sort_img, 11);
        sViewsWithIds.put(R.id.interest_click_btn, 12);
        sViewsWithIds.put(R.id.interest_sort_text, 13);
        sViewsWithIds.put(R.id.interest_sort_img, 14);
        sViewsWithIds.put(R.id.passrate_click_btn, 15);
        sViewsWithIds.put(R.id.pass_rate_sort_text, 16);
        sViewsWithIds.put(R.id.pass_rate_sort_img, 17);
        sViewsWithIds.put(R.id.product_list_layout, 18);
        sViewsWithIds.put(R.id.refresh_layout, 19);
        sViewsWithIds.put(R.id.product_recycler, 20);
        sViewsWithIds.put(R.id.empty_layout, 21);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CashbushotLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus 21 ids. A new id needs both a new entry above and a larger count
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public CashbushotLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the real view types in the layout. For example, slot 19 must be a
        // SmartRefreshLayout and slot 6 an EditText, otherwise construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 is the root, kept as a LinearLayout. Its tag is cleared after mapping, and the
        // binding is then attached to it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0. requestRebind then schedules a
                // pass that will reset the bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after every
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored. Every id is still answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so there is no observable change to react to.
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
