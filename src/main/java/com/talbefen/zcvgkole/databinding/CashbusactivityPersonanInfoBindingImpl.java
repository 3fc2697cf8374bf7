/*
 * Links the inflated personal-information layout to the view references held by
 * CashbusactivityPersonanInfoBinding. The public constructor runs mapBindings over the root with a
 * fifty-slot array and the static id-to-slot table. The second constructor casts every slot to its
 * widget type and passes them positionally to the parent constructor. It then tags the root and
 * marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object's lock. Because no variables or observables are bound, a rebind only clears
 * that flag.
 */
package com.talbefen.zcvgkole.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.R;

public class CashbusactivityPersonanInfoBindingImpl extends CashbusactivityPersonanInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // A null sIncludes tells mapBindings that the layout has no included layouts needing their
        // own bindings.
        sIncludes = null;
        // Slot numbers run from 1 to 49 with none repeated; slot 0 is left for the root view,
        // which mapBindings places there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.connect_img, 3);
        sViewsWithIds.put(R.id.id_scrollview, 4);
        sViewsWithIds.put(R.id.guideline1, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.layout_info_tips, 8);
        sViewsWithIds.put(R.id.guideline5, 9);
        sViewsWithIds.put(R.id.guideline6, 10);
        sViewsWithIds.put(R.id.tv_info_tips, 11);
        sViewsWithIds.put(R.id.id_card_title, 12);
        sViewsWithIds.put(R.id.check_layout, 13);
        sViewsWithIds.put(R.id.guideline7, 14);
        sViewsWithIds.put(R.id.guideline8, 15);
        sViewsWithIds.put(R.id.id_card_yes_layout, 16);
        sViewsWithIds.put(R.id.id_check_yes, 17);
        sViewsWithIds.put(R.id.tv_yes, 18);
        sViewsWithIds.put(R.id.id_card_no_layout, 19);
        sViewsWithIds.put(R.id.id_check_no, 20);
        sViewsWithIds.put(R.id.tv_no, 21);
        sViewsWithIds.put(R.id.tv_tip, 22);
        sViewsWithIds.put(R.id.iv_id_card_photo, 23);
        // Each form entry takes two consecutive slots, box then edit text, through 38 and 39 for
        // education.
        sViewsWithIds.put(R.id.fboxes_first_name, 24);
        sViewsWithIds.put(R.id.et_first_name, 25);
        sViewsWithIds.put(R.id.fboxes_middle_name, 26);
        sViewsWithIds.put(R.id.et_middle_name, 27);
        sViewsWithIds.put(R.id.fboxes_last_name, 28);
        sViewsWithIds.put(R.id.et_last_name, 29);
        sViewsWithIds.put(R.id.fboxes_data_of_birth, 30);
        sViewsWithIds.put(R.id.et_data_of_birth, 31);
        sViewsWithIds.put(R.id.fboxes_gender, 32);
        sViewsWithIds.put(R.id.et_gender, 33);
        sViewsWithIds.put(R.id.fboxes_marital_status, 34);
        sViewsWithIds.put(R.id.et_marital_status, 35);
        sViewsWithIds.put(R.id.fboxes_child_num, 36);
        sViewsWithIds.put(R.id.et_child_num, 37);
        sViewsWithIds.put(R.id.fboxes_education, 38);
        sViewsWithIds.put(R.id.et_education, 39);
        sViewsWithIds.put(R.id.tv_photo_tip, 40);
        sViewsWithIds.put(R.id.layout_face_root, 41);
        sViewsWithIds.put(R.id.layout_photo, 42);
        sViewsWithIds.put(R.id.iv_select_photo, 43);
        sViewsWithIds.put(R.id.iv_face_photo, 44);
        sViewsWithIds.put(R.id.iv_delete_photo, 45);
        sViewsWithIds.put(R.id.layout_liveness, 46);
        sViewsWithIds.put(R.id.iv_liveness_photo, 47);
        sViewsWithIds.put(R.id.iv_liveness_face_photo, 48);
        // R.id.btn_save has the highest slot, 49, so the array built in the constructor needs 50
        // entries.
        sViewsWithIds.put(R.id.btn_save, 49);
    }

    public CashbusactivityPersonanInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 slots cover indices 0 through 49; a table entry at 50 or above would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must follow the parent constructor's parameters exactly; for example, the
     * fourth argument, etChildNum, is slot 37 because R.id.et_child_num maps to 37, and a swapped
     * index would either throw ClassCastException on a type mismatch or silently bind the wrong
     * view.
     */
    public CashbusactivityPersonanInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[37]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[31]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[39]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[25]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[33]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[29]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[35]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[27]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[36]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[30]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[38]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[24]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[32]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[28]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[34]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[7]
            );
        // layoutRoot is the slot-0 root view; its tag is cleared before setRootTag stores this
        // binding on that view, so a later lookup from the root returns this binding.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings once the constructor has finished
        // wiring every field.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then calls requestRebind outside it, which lets
     * ViewDataBinding run executeBindings later.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use, so the
     * answer reflects their latest write.
     */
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

    /**
     * Returns false for every change, because with a local field count of 0 no observable is ever
     * registered to report one.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting mDirtyFlags to 0 is the whole rebind, since there are no expressions to evaluate;
     * hasPendingBindings returns false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
