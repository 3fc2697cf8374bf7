/*
 * Fills the fields of CashbusactivityChooseLoanBinding from the inflated loan choice layout and
 * keeps a dirty flag, with no expression to evaluate. mapBindings fills a 12-slot array, with the
 * root at 0 and the eleven listed ids at 1 to 11. The private constructor casts each slot to the
 * matching base parameter, tags the root and calls invalidateAll, which asks for a rebind that
 * only clears mDirtyFlags.
 */
package com.talbefen.zcvgkole.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.R;

/**
 * Binding for cashbusactivity_choose_loan: no variables or expressions, only the views at fixed indices
 * (0 is the root).
 */
public class CashbusactivityChooseLoanBindingImpl extends CashbusactivityChooseLoanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps ids to slots; for example, R.id.amount_seek_bar goes to slot 1, cast to SeekBar,
        // and R.id.term_recycler_view goes to slot 11, cast to RecyclerView.
        sViewsWithIds.put(R.id.amount_seek_bar, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.bell_icon, 3);
        sViewsWithIds.put(R.id.loan_amount, 4);
        sViewsWithIds.put(R.id.loan_term, 5);
        sViewsWithIds.put(R.id.max_amount, 6);
        sViewsWithIds.put(R.id.min_amount, 7);
        sViewsWithIds.put(R.id.next_btn, 8);
        sViewsWithIds.put(R.id.product_name, 9);
        sViewsWithIds.put(R.id.seek_amount, 10);
        sViewsWithIds.put(R.id.term_recycler_view, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CashbusactivityChooseLoanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus eleven listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CashbusactivityChooseLoanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout; for example, slot 3 must be an
        // ImageView for bellIcon, or ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (SeekBar) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (Button) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[11]
            );
        // Throws ClassCastException if the root is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly one bit, enough for hasPendingBindings to report true until the rebind
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and drops the value, since there are no variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag and writes no view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
