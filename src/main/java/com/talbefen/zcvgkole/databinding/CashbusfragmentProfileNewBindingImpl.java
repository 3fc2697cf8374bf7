/*
 * Turns an inflated profile root into a binding. mapBindings fills a ten-slot array using the id
 * map, and the constructor casts slots 1 to 9 into the base fields in order. Slot 0 is kept as the
 * root LinearLayout. Because the layout declares no variables or observed fields, the binding
 * cycle reduces to setting and clearing one dirty bit.
 */
package com.talbefen.zcvgkole.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbusfragment_profile_new: no variables or expressions, only the views at fixed indices
 * (0 is the root).
 */
public class CashbusfragmentProfileNewBindingImpl extends CashbusfragmentProfileNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers here match the order of the base constructor's parameters. For example,
        // R.id.bell gets slot 3, the third view argument, which is cast to ImageView.
        sViewsWithIds.put(R.id.entry_about, 1);
        sViewsWithIds.put(R.id.entry_application, 2);
        sViewsWithIds.put(R.id.bell, 3);
        sViewsWithIds.put(R.id.entry_help, 4);
        sViewsWithIds.put(R.id.login_layout, 5);
        sViewsWithIds.put(R.id.register_date_text, 6);
        sViewsWithIds.put(R.id.entry_setting, 7);
        sViewsWithIds.put(R.id.unLogin, 8);
        sViewsWithIds.put(R.id.user_name_text, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CashbusfragmentProfileNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids. The ids here are not the field names; for example,
        // R.id.unLogin fills unLoginLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CashbusfragmentProfileNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that code holding only the view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses. Setting it and calling requestRebind
            // schedules executeBindings, which clears it.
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
        // Nothing is bound, and any variable id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
