/*
 * Shows, prefills and submits a personal-information form: names, birthday, four option pickers,
 * an optional ID card photo and a face photo or liveness step. onNetworkConnected reads the intent
 * extras and asks the presenter for the option lists. showPersonalInfoElements fills the lists,
 * wires the pickers, locks the form when verifyStatus is 3 and only then requests the user record,
 * which onUserInfoLoaded uses to restore saved values. Photos go through openCamera with request
 * codes 1000 (face) and 1001 (ID card), and are then compressed, base64-encoded and uploaded; the
 * upload callbacks store the returned paths in faceImg and idCardImg, which the save button sends.
 * cameraFacing and livenessPassed are shared state that decide which flow resumes after a camera
 * permission request.
 */
package com.talbefen.zcvgkole.ui.activity.personinfo;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivityPersonanInfoBinding;
import com.talbefen.zcvgkole.entity.CashBusOptionEntity;
import com.talbefen.zcvgkole.entity.CashBusPersonalInfoElementEntity;
import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;
import com.bridenia.app.ui.myview.CashBusChangeDatePopwindow2;
import com.bridenia.app.ui.myview.CashBusChoiceMessageDialog;
import com.bridenia.app.ui.myview.CashBusConnectDialog;
import com.bridenia.app.ui.myview.CashBusTipsDialog;
import com.talbefen.zcvgkole.ui.presenter.CashBusPersonalInfoPresenter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.BitmapUtils;
import unnamed.LoadingDelegate;
import unnamed.LogUtils;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import com.blankj.utilcode.util.PermissionUtils;
import unnamed.PersonalInfoView;

/**
 * Serves as the presenter's view, receiving option lists, the user record, upload results and
 * loading toggles. It is also the callback target for the camera permission request with code 159.
 */
public class CashBusPersonalInfoActivity extends CashBusBaseActivity<CashBusPersonalInfoPresenter, ViewDataBinding> implements PersonalInfoView, PermissionCallback {

    /**
     * Read from the "productId" intent extra; passed to loadUserInfo and to the connect dialog.
     */
    public String productId;
    /**
     * Defaults to -1 when the extra is missing, a value none of the checks in this class match; 3
     * locks the form and the ID card photo.
     */
    public int verifyStatus;
    /**
     * Chooses the camera output on API 29 and up: a MediaStore URI rather than a file path. It
     * also chooses how onActivityResult reads the captured image.
     */
    public boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Overwritten on every openCamera call, and set to null when no output target could be made.
     * onActivityResult reads it on API 29 and up.
     */
    public Uri imageUri;
    public CashbusactivityPersonanInfoBinding binding;
    /**
     * Absolute path of the file made for a pre-API-29 capture; onActivityResult decodes it from
     * disk.
     */
    public String imagePath;
    /**
     * Each index holds the chosen option's key parsed as an int, not its position in the list. It
     * stays 0 until a pick or a restore sets it, and is sent as is by the save button.
     */
    public int maritalIndex;
    public int educationIndex;
    public int childrenIndex;
    public int genderIndex;
    /**
     * Appended to by each showPersonalInfoElements call, so a second call with the same data would
     * list every option twice.
     */
    public List<CashBusOptionEntity> maritalOptions = new ArrayList<>();
    public List<CashBusOptionEntity> genderOptions = new ArrayList<>();
    public List<CashBusOptionEntity> childrenOptions = new ArrayList<>();
    public List<CashBusOptionEntity> educationOptions = new ArrayList<>();
    /**
     * Server-side paths from the upload callbacks or from the restored user record. validateInput
     * treats an empty or null value as no image.
     */
    public String idCardImg;
    public String faceImg;
    /**
     * Rebuilt from scratch on each successful save click.
     */
    public HashMap<String, Object> params;
    /**
     * Downsampled decode of a pre-API-29 capture; onDestroy recycles it.
     */
    public Bitmap rawBitmap;
    /**
     * Compressed face bitmap that was uploaded; deleting the photo and onDestroy both recycle it.
     */
    public Bitmap faceBitmap;
    public Bitmap idCardBitmap;
    /**
     * Raw liveness state from the user record. 2 makes a tap on the liveness photo show a final
     * tip instead of retrying.
     */
    public int livingState;
    /**
     * True for liveness states 1 and 2. It switches the photo dialog and the permission resume
     * path to startLiveness instead of the camera.
     */
    public boolean livenessPassed;

    @Override
    @Nullable
    public CashBusPersonalInfoPresenter createPresenter() {
        // The presenter gets this activity so it can call back into the PersonalInfoView methods
        // below.
        return new CashBusPersonalInfoPresenter(this);
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        productId = getIntent().getStringExtra("productId");
        verifyStatus = getIntent().getIntExtra("verifyStatus", -1);
        // Option lists load first; showPersonalInfoElements then requests the user record, since
        // restoring saved values needs the lists.
        presenter.loadPersonalInfoElements(this);
    }

    @Override
    public void initView() {
        // Inflates the layout through data binding; every listener and callback in this class
        // works through the returned binding.
        binding = DataBindingUtil.setContentView(this, R.layout.cashbusactivity_personan_info);
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // TYPE_NULL keeps the soft keyboard closed on these fields; their values come only from
        // the pickers set up in showPersonalInfoElements.
        binding.etDataOfBirth.setInputType(InputType.TYPE_NULL);
        binding.etGender.setInputType(InputType.TYPE_NULL);
        binding.etMaritalStatus.setInputType(InputType.TYPE_NULL);
        binding.etChildNum.setInputType(InputType.TYPE_NULL);
        binding.etEducation.setInputType(InputType.TYPE_NULL);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Yes and No act as a pair that is never both checked by these listeners. Choosing either
        // one clears the tvTip that validateInput shows when neither is chosen.
        binding.layoutIdCardYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.checkIdYes.setChecked(true);
                binding.checkIdNo.setChecked(false);
                binding.ivIdCardPhoto.setVisibility(View.VISIBLE);
                binding.tvTip.setVisibility(View.GONE);
            }
        });
        binding.layoutIdCardNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.checkIdYes.setChecked(false);
                binding.checkIdNo.setChecked(true);
                binding.ivIdCardPhoto.setVisibility(View.GONE);
                binding.tvTip.setVisibility(View.GONE);
            }
        });
        binding.ivIdCardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A verified record (status 3) keeps its ID card photo; the other fields are
                // locked in showPersonalInfoElements.
                if (verifyStatus == 3) return;
                // Stored so that, if permission must be asked first, onPermissionResult reopens
                // the camera with request code 1001.
                cameraFacing = 2;
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    // 1001 routes the capture result to the ID card branch of onActivityResult.
                    openCamera(1001);
                } else {
                    requestCameraPermission();
                }
            }
        });
        binding.ivSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The face photo goes through the dialog; its OK button picks liveness or camera
                // code 1000 from livenessPassed.
                cameraFacing = 1;
                showTakePhotoDialog(CashBusPersonalInfoActivity.this, getString(R.string.take_photo));
            }
        });
        binding.ivFacePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a face photo already shown starts the same capture flow again, replacing
                // the image.
                cameraFacing = 1;
                showTakePhotoDialog(CashBusPersonalInfoActivity.this, getString(R.string.take_photo));
            }
        });

        binding.ivConnectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CashBusConnectDialog(CashBusPersonalInfoActivity.this).loadProductData(productId);
            }
        });
        binding.ivLivenessPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both states 1 and 2 switch the form to liveness, but only state 1 (or any other
                // value) lets the user retry. For example, livingState 2 shows the failure tip,
                // and its button returns to the main screen.
                if (livingState != 2) {
                    cameraFacing = 0;
                    showTakePhotoDialog(CashBusPersonalInfoActivity.this, getString(R.string.liveness_tips));
                } else {
                    CashBusTipsDialog tipsDialog = new CashBusTipsDialog(CashBusPersonalInfoActivity.this);
                    tipsDialog.show(getString(R.string.liveness_faile_finally));
                    tipsDialog.setButtonListener(new CashBusTipsDialog.buttonClickListener() {
                        @Override
                        public void onClickListener() {
                            Intent intent = new Intent(CashBusPersonalInfoActivity.this, CashBusMainActivity.class);
                            // With CLEAR_TOP, activities above an existing main activity in the
                            // task are cleared; this activity is then finished as well.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }
        });
        binding.ivDeletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns the face area to the empty picker and blanks faceImg, so validateInput
                // rejects saving until a new face image is uploaded.
                binding.ivSelectPhoto.setVisibility(View.VISIBLE);
                binding.ivFacePhoto.setImageDrawable(null);
                binding.ivFacePhoto.setVisibility(View.GONE);
                binding.ivDeletePhoto.setVisibility(View.GONE);
                faceBitmap.recycle();
                faceBitmap = null;
                faceImg = "";
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless every check in validateInput passes.
                if (validateInput()) {
                    params = new HashMap<>();
                    params.put("type", 1);
                    params.put("firstName", binding.etFirstName.getText().toString().trim());
                    // The middle name is optional and is sent as an empty string when blank.
                    if (TextUtils.isEmpty(binding.etMiddleName.getText().toString().trim())) {
                        params.put("middleName", "");
                    } else {
                        params.put("middleName", binding.etMiddleName.getText().toString().trim());
                    }
                    // With No checked, any uploaded ID card path stays in idCardImg but is sent as
                    // an empty string.
                    if (binding.checkIdYes.isChecked()) {
                        params.put("idCardImg", idCardImg);
                    } else {
                        params.put("idCardImg", "");
                    }
                    params.put("lastName", binding.etLastName.getText().toString().trim());
                    params.put("birthday", binding.etDataOfBirth.getText().toString().trim());
                    // These four values are option keys taken from the picker or the restore
                    // loops, not list positions.
                    params.put("gender", genderIndex);
                    params.put("maritalStatus", maritalIndex);
                    params.put("childrenNumber", childrenIndex);
                    params.put("educationLevel", educationIndex);
                    params.put("faceImg", faceImg);
                    presenter.submitPersonalInfo(CashBusPersonalInfoActivity.this, params);
                }
            }
        });
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so only one message shows at
     * a time. For example, a filled first name with a blank last name flags fboxesLastName, shows
     * its toast and returns false without checking the birthday or anything after it. A missing ID
     * card choice scrolls to the top and focuses the tip instead of showing a toast.
     */
    public final boolean validateInput() {
        if (!binding.checkIdYes.isChecked() && !binding.checkIdNo.isChecked()) {
            binding.tvTip.setVisibility(View.VISIBLE);
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            binding.tvTip.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(binding.etFirstName.getText().toString().trim())) {
            binding.fboxesFirstName.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_user_msg_no_first_name));
            return false;
        } else if (TextUtils.isEmpty(binding.etLastName.getText().toString().trim())) {
            binding.fboxesLastName.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_user_msg_no_last_name));
            return false;
        } else if (TextUtils.isEmpty(binding.etDataOfBirth.getText().toString().trim())) {
            binding.fboxesDataOfBirth.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_user_msg_no_birth));
            return false;
        } else if (TextUtils.isEmpty(binding.etGender.getText().toString().trim())) {
            binding.fboxesGender.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_user_msg_no_gender));
            return false;
        } else if (TextUtils.isEmpty(binding.etMaritalStatus.getText().toString())) {
            binding.fboxesMaritalStatus.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_user_msg_no_marital));
            return false;
        } else if (TextUtils.isEmpty(binding.etChildNum.getText().toString())) {
            binding.fboxesChildNum.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_user_msg_no_child_num));
            return false;
        } else if (TextUtils.isEmpty(binding.etEducation.getText().toString())) {
            binding.fboxesEducation.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_user_msg_no_education));
            return false;
        } else if (binding.checkIdYes.isChecked() && TextUtils.isEmpty(idCardImg)) {
            ToastUtils.showShort(getResources().getString(R.string.t_user_msg_no_idcard));
            return false;
        } else if (TextUtils.isEmpty(faceImg)) {
            ToastUtils.showShort(getResources().getString(R.string.t_user_msg_no_face));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cashbusactivity_personan_info;
    }

    /**
     * Turns each server item's value and English name into an option. The pickers show getValue
     * and parse getKey as the integer to submit, so a non-numeric key throws NumberFormatException
     * on pick or restore.
     */
    @Override
    public void showPersonalInfoElements(CashBusPersonalInfoElementEntity.DataBean data) {
        // With null data the lists stay empty and no picker listener is set, but the lock and the
        // user-record request below still run.
        if (data != null) {
            for (int i = 0; i < data.getChildrenNumber().size(); i++) {
                childrenOptions.add(new CashBusOptionEntity(data.getChildrenNumber().get(i).getValue(), data.getChildrenNumber().get(i).getEn_name()));
            }
            for (int i = 0; i < data.getMaritalStatus().size(); i++) {
                maritalOptions.add(new CashBusOptionEntity(data.getMaritalStatus().get(i).getValue(), data.getMaritalStatus().get(i).getEn_name()));
            }
            for (int i = 0; i < data.getEducationLevel().size(); i++) {
                educationOptions.add(new CashBusOptionEntity(data.getEducationLevel().get(i).getValue(), data.getEducationLevel().get(i).getEn_name()));
            }
            for (int i = 0; i < data.getGender().size(); i++) {
                genderOptions.add(new CashBusOptionEntity(data.getGender().get(i).getValue(), data.getGender().get(i).getEn_name()));
            }

            binding.fboxesGender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(binding.etGender);
                    // Each picker hides the keyboard, opens a bottom choice dialog over its list,
                    // and on a pick writes the display text and stores the parsed key.
                    CashBusChoiceMessageDialog choiceMessageDialog = new CashBusChoiceMessageDialog(CashBusPersonalInfoActivity.this, genderOptions, getResources().getString(R.string.gender));
                    choiceMessageDialog.setOnClick(new CashBusChoiceMessageDialog.OnClick() {
                        @Override
                        public void itemClick(CashBusOptionEntity optionEntity) {
                            binding.etGender.setText(optionEntity.getValue());
                            genderIndex = Integer.parseInt(optionEntity.getKey());
                        }
                    });
                    choiceMessageDialog.bottom_show();
                }
            });
            binding.fboxesDataOfBirth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(binding.etDataOfBirth);
                    CashBusChangeDatePopwindow2 changeBirthDialog = new CashBusChangeDatePopwindow2(CashBusPersonalInfoActivity.this);
                    // Presets the picker to today's date. MONTH is zero-based in Calendar, hence
                    // the +1: March gives 2 and is passed as "3".
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DATE);
                    changeBirthDialog.setDate(year + "", month + "", day + "");
                    changeBirthDialog.showAtLocation(binding.layoutRoot, Gravity.BOTTOM, 0, 0);
                    changeBirthDialog.setBirthdayListener(new CashBusChangeDatePopwindow2.OnBirthListener() {
                        @Override
                        public void onClick(String year, String monthName, String month, String day) {
                            // Pads to two digits: year "1990", month "3", day "7" become
                            // "07-03-1990".
                            if (day.length() == 1) {
                                day = "0" + day;
                            }
                            if (month.length() == 1) {
                                month = "0" + month;
                            }

                            binding.etDataOfBirth.setText(day + "-" + month + "-" + year);
                        }
                    });
                }
            });
            binding.fboxesMaritalStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.fboxesMaritalStatus.requestFocus();
                    hideKeyboard(binding.etMaritalStatus);
                    CashBusChoiceMessageDialog choiceMessageDialog = new CashBusChoiceMessageDialog(CashBusPersonalInfoActivity.this, maritalOptions, getResources().getString(R.string.marital_status));
                    choiceMessageDialog.setOnClick(new CashBusChoiceMessageDialog.OnClick() {
                        @Override
                        public void itemClick(CashBusOptionEntity optionEntity) {
                            binding.etMaritalStatus.setText(optionEntity.getValue());
                            maritalIndex = Integer.parseInt(optionEntity.getKey());
                        }
                    });
                    choiceMessageDialog.bottom_show();
                }
            });
            binding.fboxesChildNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.fboxesChildNum.requestFocus();
                    hideKeyboard(binding.etChildNum);
                    CashBusChoiceMessageDialog choiceMessageDialog = new CashBusChoiceMessageDialog(CashBusPersonalInfoActivity.this, childrenOptions, getResources().getString(R.string.number_of_children));
                    choiceMessageDialog.setOnClick(new CashBusChoiceMessageDialog.OnClick() {
                        @Override
                        public void itemClick(CashBusOptionEntity optionEntity) {
                            binding.etChildNum.setText(optionEntity.getValue());
                            childrenIndex = Integer.parseInt(optionEntity.getKey());
                        }
                    });
                    choiceMessageDialog.bottom_show();
                }
            });
            binding.fboxesEducation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.fboxesEducation.requestFocus();
                    hideKeyboard(binding.etEducation);
                    CashBusChoiceMessageDialog choiceMessageDialog = new CashBusChoiceMessageDialog(CashBusPersonalInfoActivity.this, educationOptions, getResources().getString(R.string.level_of_education));
                    choiceMessageDialog.setOnClick(new CashBusChoiceMessageDialog.OnClick() {
                        @Override
                        public void itemClick(CashBusOptionEntity optionEntity) {
                            binding.etEducation.setText(optionEntity.getValue());
                            educationIndex = Integer.parseInt(optionEntity.getKey());
                        }
                    });
                    choiceMessageDialog.bottom_show();
                }
            });
        }
        // A verified record gets its name, birthday and picker fields disabled, along with the
        // face photo buttons. Save is greyed out and disabled; the ID card photo is locked by its
        // own listener.
        if (verifyStatus == 3) {
            binding.fboxesFirstName.setEnabled(false);
            binding.etFirstName.setEnabled(false);
            binding.fboxesMiddleName.setEnabled(false);
            binding.etMiddleName.setEnabled(false);
            binding.etLastName.setEnabled(false);
            binding.fboxesLastName.setEnabled(false);
            binding.fboxesDataOfBirth.setEnabled(false);
            binding.etDataOfBirth.setEnabled(false);
            binding.fboxesGender.setEnabled(false);
            binding.etGender.setEnabled(false);
            binding.fboxesMaritalStatus.setEnabled(false);
            binding.etMaritalStatus.setEnabled(false);
            binding.fboxesChildNum.setEnabled(false);
            binding.etChildNum.setEnabled(false);
            binding.fboxesEducation.setEnabled(false);
            binding.etEducation.setEnabled(false);
            binding.ivSelectPhoto.setEnabled(false);
            binding.ivFacePhoto.setEnabled(false);
            binding.ivDeletePhoto.setVisibility(View.GONE);
            binding.btnSave.setBackground(getResources().getDrawable(R.drawable.cashbusbg_bcbcbc_12));
            binding.btnSave.setEnabled(false);
        }
        // Requested only after the lists are filled, so the restore loops in onUserInfoLoaded find
        // matching keys.
        presenter.loadUserInfo(this, productId);
    }

    @Override
    public void onUserInfoLoaded(CashBusUserInfoEntity.DataBean user) {
        if (user != null) {
            livingState = user.getCheckLivingState();
            // States 1 and 2 show the liveness layout; any other state shows the plain photo
            // picker.
            if (user.getCheckLivingState() == 1 || user.getCheckLivingState() == 2) {
                livenessPassed = true;
                binding.layoutLiveness.setVisibility(View.VISIBLE);
                binding.layoutPhoto.setVisibility(View.GONE);
                binding.tvPhotoTip.setText(getString(R.string.liveness_tips));
                // A saved face is shown only when both the face image and a first name exist. Its
                // URL is the files_host string followed by the stored path.
                if (!TextUtils.isEmpty(user.getFaceImg()) && !TextUtils.isEmpty(user.getFirstName())) {
                    faceImg = user.getFaceImg();
                    binding.ivLivenessPhoto.setVisibility(View.GONE);
                    binding.ivLivenessFacePhoto.setVisibility(View.VISIBLE);
                    Glide.with(this).load(getString(R.string.files_host) + user.getFaceImg()).into(binding.ivLivenessFacePhoto);
                }
            } else {
                livenessPassed = false;
                binding.layoutPhoto.setVisibility(View.VISIBLE);
                binding.layoutLiveness.setVisibility(View.GONE);
                binding.tvPhotoTip.setText(getString(R.string.select_photo));
                if (!TextUtils.isEmpty(user.getFaceImg()) && !TextUtils.isEmpty(user.getFirstName())) {
                    faceImg = user.getFaceImg();
                    binding.ivSelectPhoto.setVisibility(View.GONE);
                    binding.ivFacePhoto.setVisibility(View.VISIBLE);
                    Glide.with(this).load(getString(R.string.files_host) + user.getFaceImg()).into(binding.ivFacePhoto);
                }
            }

            if (!TextUtils.isEmpty(user.getBirthday())) {
                // Keeps the first 10 characters; a non-empty birthday shorter than that throws
                // StringIndexOutOfBoundsException.
                String date = user.getBirthday().substring(0, 10);
                binding.etDataOfBirth.setText(date);
            }
            if (!TextUtils.isEmpty(user.getIdCardImg())) {
                idCardImg = user.getIdCardImg();
                binding.checkIdYes.setChecked(true);
                binding.ivIdCardPhoto.setVisibility(View.VISIBLE);
                Glide.with(this).load(getString(R.string.files_host) + user.getIdCardImg()).into(binding.ivIdCardPhoto);
            }
            // No is pre-checked only for a saved record (first name present) without an ID image.
            // A fresh record leaves both boxes unchecked, so validateInput asks for a choice.
            if (TextUtils.isEmpty(user.getIdCardImg()) && !TextUtils.isEmpty(user.getFirstName())) {
                binding.checkIdNo.setChecked(true);
            }
            binding.etFirstName.setText(user.getFirstName());
            binding.etMiddleName.setText(user.getMiddleName());
            binding.etLastName.setText(user.getLastName());

            // Matches stored strings against option keys with equals. With no match the field
            // stays empty and the index keeps its old value; the loop does not stop, so with
            // duplicate keys the last match wins.
            for (int i = 0; i < genderOptions.size(); i++) {
                if (genderOptions.get(i).getKey().equals(user.getGender())) {
                    binding.etGender.setText(genderOptions.get(i).getValue());
                    genderIndex = Integer.parseInt(genderOptions.get(i).getKey());
                }
            }
            for (int i = 0; i < maritalOptions.size(); i++) {
                if (maritalOptions.get(i).getKey().equals(user.getMaritalStatus())) {
                    binding.etMaritalStatus.setText(maritalOptions.get(i).getValue());
                    maritalIndex = Integer.parseInt(maritalOptions.get(i).getKey());
                }
            }
            for (int i = 0; i < childrenOptions.size(); i++) {
                if (childrenOptions.get(i).getKey().equals(user.getChildrenNumber())) {
                    binding.etChildNum.setText(childrenOptions.get(i).getValue());
                    childrenIndex = Integer.parseInt(childrenOptions.get(i).getKey());
                }
            }
            for (int i = 0; i < educationOptions.size(); i++) {
                if (educationOptions.get(i).getKey().equals(user.getEducationLevel())) {
                    binding.etEducation.setText(educationOptions.get(i).getValue());
                    educationIndex = Integer.parseInt(educationOptions.get(i).getKey());
                }
            }
        }
    }

    @Override
    public void onFaceImageUploaded(String imageUrl) {
        faceImg = imageUrl;
        // Re-enables and recolours the save button that uploadFaceImage disabled when the upload
        // started.
        binding.btnSave.setEnabled(true);
        binding.btnSave.setBackgroundResource(R.drawable.cashbusbg_f27502_10);
    }

    @Override
    public void onIdCardImageUploaded(String idCard) {
        // Unlike the face upload, this leaves the save button as it is.
        idCardImg = idCard;
    }

    @Override
    public void onFinishRequested() {
        this.finish();
    }

    @Override
    public void showLoading() {
        LoadingDelegate.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDelegate.hide(this);
    }

    /**
     * Sends the bitmap as base64 under the "file" key. A null bitmap sends nothing and leaves the
     * button unchanged. Save stays disabled until onFaceImageUploaded runs.
     */
    public final void uploadFaceImage(Bitmap bitmap) {
        if (bitmap != null) {
            HashMap<String, Object> photoMap = new HashMap<>();
            String base64 = BitmapUtils.toBase64(bitmap);
            photoMap.put("file", base64);
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundResource(R.drawable.cashbusbg_bcbcbc_10);
            presenter.uploadFace(CashBusPersonalInfoActivity.this, photoMap);
        }
    }

    public final void uploadIdCardImage(Bitmap bitmap) {
        if (bitmap != null) {
            HashMap<String, Object> photoMap = new HashMap<>();
            String base64 = BitmapUtils.toBase64(bitmap);
            photoMap.put("file", base64);
            presenter.uploadIdCard(CashBusPersonalInfoActivity.this, photoMap);
        }
    }

    /**
     * Request code 1000 is the face capture and 1001 the ID card capture; a non-OK result changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // On API 29 and up the view loads the MediaStore URI. Earlier versions decode the
                // file instead.
                if (isAndroidQ) {
                    binding.ivSelectPhoto.setVisibility(View.GONE);
                    binding.ivFacePhoto.setVisibility(View.VISIBLE);
                    binding.ivFacePhoto.setImageURI(imageUri);
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes at 1/16 of each dimension: a 4000x3000 photo becomes 250x187.
                    options.inSampleSize = 16;
                    rawBitmap = BitmapFactory.decodeFile(imagePath, options);
                    binding.ivSelectPhoto.setVisibility(View.GONE);
                    binding.ivFacePhoto.setVisibility(View.VISIBLE);
                    binding.ivFacePhoto.setImageBitmap(rawBitmap);
                }
                binding.ivDeletePhoto.setVisibility(View.VISIBLE);
                // The bitmap is read back from the ImageView so that both capture paths feed the
                // same compress-and-upload step.
                BitmapDrawable drawable = (BitmapDrawable) binding.ivFacePhoto.getDrawable();
                faceBitmap = BitmapUtils.compress(drawable.getBitmap(), 100);
                uploadFaceImage(faceBitmap);
            }
        } else if (requestCode == 1123) {
            if (resultCode == RESULT_OK) {
            }
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (isAndroidQ) {
                    binding.ivIdCardPhoto.setImageURI(imageUri);
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 16;
                    rawBitmap = BitmapFactory.decodeFile(imagePath, options);
                    binding.ivIdCardPhoto.setImageBitmap(rawBitmap);
                }
                // Same read-back as the face path, but the result goes to the ID card upload and
                // no delete button is shown.
                BitmapDrawable drawable = (BitmapDrawable) binding.ivIdCardPhoto.getDrawable();
                idCardBitmap = BitmapUtils.compress(drawable.getBitmap(), 100);
                uploadIdCardImage(idCardBitmap);
            }
        }
    }


    /**
     * Builds a timestamped .jpg name in the app-specific Pictures directory. It returns null
     * unless the storage holding that file is mounted. mkdir creates only the last directory
     * level.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir != null && !dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, timeStamp + ".jpg");
        String storageState = EnvironmentCompat.getStorageState(file);
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            return file;
        } else {
            return null;
        }
    }

    /**
     * Inserts an empty image row into external MediaStore when external storage is mounted,
     * otherwise into internal. The camera then writes into the returned row's URI.
     */
    public final Uri createImageUri() {
        ContentResolver resolver = getContentResolver();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return resolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both bitmaps are checked for isRecycled because deleting the photo may already have
        // recycled the face bitmap.
        if (rawBitmap != null && !rawBitmap.isRecycled()) {
            rawBitmap.recycle();
            rawBitmap = null;
        }
        if (faceBitmap != null && !faceBitmap.isRecycled()) {
            faceBitmap.recycle();
            faceBitmap = null;
        }
    }

    public int cameraFacing = 0;// 0 liveness, 1 face photo (front camera), 2 ID card (rear camera)

    /**
     * Does nothing when no app handles ACTION_IMAGE_CAPTURE, or when no output URI could be made.
     * Otherwise the photo goes to the target URI and comes back in onActivityResult under
     * requestCode.
     */
    public void openCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri uri = null;
            if (isAndroidQ) {
                uri = createImageUri();
            } else {
                File file = null;
                try {
                    file = createImageFile();
                } catch (IOException ex) {
                    LogUtils.log("openCamera", ex.toString());
                }
                if (file != null) {
                    imagePath = file.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// FileProvider content URI
                        // The authority is the package name plus ".fileprovider", which must match
                        // a declared provider or getUriForFile throws.
                        uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                }
            }
            // Stored even when null, so onActivityResult on API 29 and up always sees the URI from
            // this call.
            imageUri = uri;
            if (uri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Lets the camera app write the photo into a content URI it does not own.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // cameraFacing 2 requests facing 0 and 1 requests facing 1; for 0 no facing extra
                // is added.
                if (cameraFacing == 2) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
                } else if (cameraFacing == 1) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                }
                startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Creates the requester once and reuses it afterwards. A call made while a request is in
     * flight returns early, so taps cannot stack requests. Code 159 is the one onPermissionResult
     * checks.
     */
    public void requestCameraPermission() {
        String tip = getString(R.string.permission_tishi);
        if (permissionRequester == null) {
            permissionRequester = new PermissionRequester(this, this, this, true, tip);
        }
        if (permissionRequester.isRequesting())
            return;
        permissionRequester.request(159, Manifest.permission.CAMERA);
    }

    @Override
    public void onPermissionResult(int what, String permission, int result) {
        // Result 1 resumes the interrupted flow and result 2 asks again. Other results, or other
        // request codes, are ignored.
        if (what == 159) {
            if (result == 1) {
                if (permissionRequester != null) {
                    // Released after a grant but kept in the field, so a later
                    // requestCameraPermission reuses the same instance.
                    permissionRequester.release();
                    // Liveness takes priority over cameraFacing, except for the ID card (2), whose
                    // camera always opens. Without liveness, cameraFacing 0 resumes nothing.
                    if (livenessPassed && cameraFacing != 2) {
                        showTakePhotoDialog(CashBusPersonalInfoActivity.this, getString(R.string.liveness_tips));
                    } else {
                        if (cameraFacing == 1) {
                            showTakePhotoDialog(CashBusPersonalInfoActivity.this, getString(R.string.take_photo));
                        } else if (cameraFacing == 2) {
                            openCamera(1001);
                        }
                    }
                }
            }
            if (result == 2) {
                requestCameraPermission();
            }
        }
    }

    public PermissionRequester permissionRequester = null;

    /**
     * OK dismisses the dialog before doing anything else. With livenessPassed it starts liveness,
     * otherwise it opens the camera with code 1000; either way it asks for camera permission first
     * when missing. Cancelling the dialog starts nothing.
     */
    public final void showTakePhotoDialog(Context context, String title) {
        final Dialog dialog = new Dialog(context, R.style.mydialogstyle);
        View v = View.inflate(context, R.layout.cashbusdialog_take_photo, null);
        dialog.setCancelable(true);
        dialog.setContentView(v);
        TextView tv_title = v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        View btn_ok = v.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (livenessPassed) {
                    if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                        dialog.dismiss();
                        startLiveness();
                    } else {
                        dialog.dismiss();
                        requestCameraPermission();
                    }
                } else {
                    if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                        dialog.dismiss();
                        openCamera(1000);
                    } else {
                        dialog.dismiss();
                        requestCameraPermission();
                    }
                }
            }
        });
        dialog.show();
    }

    public final void startLiveness() {
    }

}
