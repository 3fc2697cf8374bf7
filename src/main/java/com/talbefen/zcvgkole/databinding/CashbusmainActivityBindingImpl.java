/*
 * Turns an inflated drawer screen into typed view references and tracks whether a rebind is
 * pending. The public constructor calls mapBindings with the id table below to fill an 18-slot
 * array whose slot 0 is the DrawerLayout root, and the second constructor casts each slot into the
 * base's fields. mDirtyFlags is the only mutable state: invalidateAll sets it and asks the base to
 * schedule executeBindings, executeBindings clears it, and hasPendingBindings reports it. No
 * binding expressions run, so a rebind changes no view.
 */
package com.talbefen.zcvgkole.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbusmain_activity: maps view ids to the fields of its base; no variables.
 */
public class CashbusmainActivityBindingImpl extends CashbusmainActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout id to its slot in the bindings array. Slots 1 to 17 are used
        // and slot 0 is reserved for the root, which is why the size passed below is 18; for
        // example, R.id.bell lands in slot 2 and is cast to ImageView in the array constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_layout_img, 1);
        sViewsWithIds.put(R.id.bell, 2);
        sViewsWithIds.put(R.id.announcement_text, 3);
        sViewsWithIds.put(R.id.all_btn, 4);
        sViewsWithIds.put(R.id.pending_btn, 5);
        sViewsWithIds.put(R.id.recom_btn, 6);
        sViewsWithIds.put(R.id.used_btn, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.empty_view, 10);
        sViewsWithIds.put(R.id.navigation_view, 11);
        sViewsWithIds.put(R.id.username_text, 12);
        sViewsWithIds.put(R.id.id_allapp_lay, 13);
        sViewsWithIds.put(R.id.id_repayment_lay, 14);
        sViewsWithIds.put(R.id.id_helpcenter_lay, 15);
        sViewsWithIds.put(R.id.id_about_us_lay, 16);
        sViewsWithIds.put(R.id.id_setting_lay, 17);
    }

    public CashbusmainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 must stay one above the largest slot in sViewsWithIds, so adding an id with
        // a new slot means raising this number too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public CashbusmainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // drawerLayout is slot 0, the root; its tag is cleared before setRootTag attaches this
        // binding to the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after the super call, so mDirtyFlags is all ones here;
        // invalidateAll narrows it to 1 and queues the first pass.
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
