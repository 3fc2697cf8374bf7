/*
 * Builds the signing screen binding. The public constructor has mapBindings collect six views: the
 * root at index 0 and the five ids in sViewsWithIds at indices 1 to 5. The private constructor
 * then casts those views into the base's fields. There are no variables or observed fields, so one
 * dirty bit is the only state: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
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
 * Binding for cashbusactivity_sign: no variables or expressions, only the views at fixed indices (0 is the root).
 */
public class CashbusactivitySignBindingImpl extends CashbusactivitySignBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices must match the private constructor's casts: sign_btn at 4 is the only Button,
        // and the other four slots are TextViews.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.lender_name, 2);
        sViewsWithIds.put(R.id.sign_amount, 3);
        sViewsWithIds.put(R.id.sign_btn, 4);
        sViewsWithIds.put(R.id.sign_term, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1; the three methods below read
     * or write it only under this binding's monitor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CashbusactivitySignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: root slot 0 plus id slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CashbusactivitySignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast throws ClassCastException during construction.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (Button) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves exactly one dirty bit set and requests the first rebind pass.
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
        // The binding holds no variables, so any id returns true without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is all the rebind does; hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
