/*
 * Holds the views of the cashbusactivity_verify_lay layout. mapBindings fills a seven-slot array,
 * and slots 1 to 6 go to the base in order. Slot 0, the root, is not kept in a field; it is only
 * cast to clear its tag. The same dirty-flag cycle as the other bindings stands in for a binding
 * pass: invalidateAll sets a bit, executeBindings clears it.
 */
package com.talbefen.zcvgkole.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbusactivity_verify_lay: no variables, only the views at fixed indices (0 is the root).
 */
public class CashbusactivityVerifyLayBindingImpl extends CashbusactivityVerifyLayBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must line up with the casts in the private constructor. For example,
        // recycler is slot 4 and reaches the base cast to RecyclerView as its fourth view
        // argument.
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.connect_img, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.tv_product_desc, 5);
        sViewsWithIds.put(R.id.tv_product_name, 6);
    }

    /**
     * All bits set means pending until the first executeBindings. invalidateAll in the constructor
     * narrows this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CashbusactivityVerifyLayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // null in place of an includes table means no included layouts are mapped. The count 7
        // must stay one above the highest slot index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CashbusactivityVerifyLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized with executeBindings and hasPendingBindings, so the flag is never read or
        // written halfway across threads.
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
        // Returns true for every id without storing anything, since no variables exist here.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observed fields, no field change can ever call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flag completes the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
