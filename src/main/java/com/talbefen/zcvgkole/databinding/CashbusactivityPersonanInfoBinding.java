/*
 * Holds the personal-information screen's view references for code that fills in and reads the
 * form. The only constructor receives every mapped view from
 * CashbusactivityPersonanInfoBindingImpl in a fixed parameter order, passes the component, root
 * and local field count to ViewDataBinding, and assigns the final fields once. After construction
 * the fields never change, so callers may keep references to them for the lifetime of the binding.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

public abstract class CashbusactivityPersonanInfoBinding extends ViewDataBinding {
  /**
   * Taken from slot 49, R.id.btn_save, in the implementation's table.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivConnectImg;

  /**
   * Each ExtendedEditText field pairs with the TextFieldBoxes field of the same suffix; in the
   * implementation's table each edit text sits one slot after its box, e.g. fboxes_first_name 24
   * and et_first_name 25.
   */
  @NonNull
  public final ExtendedEditText etChildNum;

  @NonNull
  public final ExtendedEditText etDataOfBirth;

  @NonNull
  public final ExtendedEditText etEducation;

  @NonNull
  public final ExtendedEditText etFirstName;

  @NonNull
  public final ExtendedEditText etGender;

  @NonNull
  public final ExtendedEditText etLastName;

  @NonNull
  public final ExtendedEditText etMaritalStatus;

  @NonNull
  public final ExtendedEditText etMiddleName;

  /**
   * Each box wraps the edit text with the same suffix, so its state and the text it holds belong
   * to one form entry.
   */
  @NonNull
  public final TextFieldBoxes fboxesChildNum;

  @NonNull
  public final TextFieldBoxes fboxesDataOfBirth;

  @NonNull
  public final TextFieldBoxes fboxesEducation;

  @NonNull
  public final TextFieldBoxes fboxesFirstName;

  @NonNull
  public final TextFieldBoxes fboxesGender;

  @NonNull
  public final TextFieldBoxes fboxesLastName;

  @NonNull
  public final TextFieldBoxes fboxesMaritalStatus;

  @NonNull
  public final TextFieldBoxes fboxesMiddleName;

  /**
   * The id-card "no" and "yes" containers come from slots 19 and 16, holding checkIdNo (20) and
   * checkIdYes (17) in the implementation's table.
   */
  @NonNull
  public final ConstraintLayout layoutIdCardNo;

  @NonNull
  public final ConstraintLayout layoutIdCardYes;

  /**
   * checkIdNo and checkIdYes are separate CheckBox views; nothing here keeps them mutually
   * exclusive, so the screen's own code must do that.
   */
  @NonNull
  public final CheckBox checkIdNo;

  @NonNull
  public final CheckBox checkIdYes;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The photo, face and liveness image views come from slots 1 and 43 to 48, plus 23 for the
   * id-card photo.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeletePhoto;

  @NonNull
  public final ImageView ivFacePhoto;

  @NonNull
  public final ImageView ivIdCardPhoto;

  @NonNull
  public final ImageView ivLivenessFacePhoto;

  @NonNull
  public final ImageView ivLivenessPhoto;

  @NonNull
  public final ImageView ivSelectPhoto;

  @NonNull
  public final ConstraintLayout layoutLiveness;

  @NonNull
  public final ConstraintLayout layoutPhoto;

  /**
   * This is slot 0, the root view itself, not a view found by id.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvPhotoTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Parameters are positional: each must receive the view the implementation cast from the
   * matching slot, or a field ends up holding a different widget than its name says.
   */
  public CashbusactivityPersonanInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, ConstraintLayout checkLayout, ImageView ivConnectImg,
      ExtendedEditText etChildNum, ExtendedEditText etDataOfBirth, ExtendedEditText etEducation,
      ExtendedEditText etFirstName, ExtendedEditText etGender, ExtendedEditText etLastName,
      ExtendedEditText etMaritalStatus, ExtendedEditText etMiddleName,
      TextFieldBoxes fboxesChildNum, TextFieldBoxes fboxesDataOfBirth,
      TextFieldBoxes fboxesEducation, TextFieldBoxes fboxesFirstName, TextFieldBoxes fboxesGender,
      TextFieldBoxes fboxesLastName, TextFieldBoxes fboxesMaritalStatus,
      TextFieldBoxes fboxesMiddleName, Guideline guideline, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5,
      ConstraintLayout layoutIdCardNo, TextView idCardTitle, ConstraintLayout layoutIdCardYes,
      CheckBox checkIdNo, CheckBox checkIdYes, NestedScrollView scrollView, ImageView ivBack,
      ImageView ivDeletePhoto, ImageView ivFacePhoto, ImageView ivIdCardPhoto,
      ImageView ivLivenessFacePhoto, ImageView ivLivenessPhoto, ImageView ivSelectPhoto,
      ConstraintLayout layoutFaceRoot, ConstraintLayout layoutInfoTips,
      ConstraintLayout layoutLiveness, ConstraintLayout layoutPhoto, ConstraintLayout layoutRoot,
      TextView tvInfoTips, TextView tvNo, TextView tvPhotoTip, TextView tvTip, TextView tvTitle,
      TextView tvYes, View view1) {
    // The local field count is 0 from the implementation, so ViewDataBinding tracks no observable
    // fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ivConnectImg = ivConnectImg;
    this.etChildNum = etChildNum;
    this.etDataOfBirth = etDataOfBirth;
    this.etEducation = etEducation;
    this.etFirstName = etFirstName;
    this.etGender = etGender;
    this.etLastName = etLastName;
    this.etMaritalStatus = etMaritalStatus;
    this.etMiddleName = etMiddleName;
    this.fboxesChildNum = fboxesChildNum;
    this.fboxesDataOfBirth = fboxesDataOfBirth;
    this.fboxesEducation = fboxesEducation;
    this.fboxesFirstName = fboxesFirstName;
    this.fboxesGender = fboxesGender;
    this.fboxesLastName = fboxesLastName;
    this.fboxesMaritalStatus = fboxesMaritalStatus;
    this.fboxesMiddleName = fboxesMiddleName;
    this.layoutIdCardNo = layoutIdCardNo;
    this.layoutIdCardYes = layoutIdCardYes;
    this.checkIdNo = checkIdNo;
    this.checkIdYes = checkIdYes;
    this.scrollView = scrollView;
    this.ivBack = ivBack;
    this.ivDeletePhoto = ivDeletePhoto;
    this.ivFacePhoto = ivFacePhoto;
    this.ivIdCardPhoto = ivIdCardPhoto;
    this.ivLivenessFacePhoto = ivLivenessFacePhoto;
    this.ivLivenessPhoto = ivLivenessPhoto;
    this.ivSelectPhoto = ivSelectPhoto;
    this.layoutLiveness = layoutLiveness;
    this.layoutPhoto = layoutPhoto;
    this.layoutRoot = layoutRoot;
    this.tvPhotoTip = tvPhotoTip;
    this.tvTip = tvTip;
  }
}
