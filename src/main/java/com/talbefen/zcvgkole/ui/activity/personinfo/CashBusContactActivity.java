package com.talbefen.zcvgkole.ui.activity.personinfo;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivityContactBinding;
import com.talbefen.zcvgkole.entity.CashBusAddressEntity;
import com.talbefen.zcvgkole.entity.CashBusContactElementEntity;
import com.talbefen.zcvgkole.entity.CashBusOptionEntity;
import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.bridenia.app.ui.myview.CashBusChoiceMessageDialog;
import com.bridenia.app.ui.myview.CashBusChoiceStateAddress;
import com.bridenia.app.ui.myview.CashBusConnectDialog;
import com.talbefen.zcvgkole.ui.presenter.CashBusContactPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CashBusContactView;
import unnamed.LoadingDelegate;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Collects a family contact, another contact, a home address and a WhatsApp value, pre-fills them
 * from saved user info, and sends them to the presenter.
 */
public class CashBusContactActivity extends CashBusBaseActivity <CashBusContactPresenter, ViewDataBinding> implements CashBusContactView, PermissionCallback {
    public CashbusactivityContactBinding binding8;
    public String productId;
    public int verifyStatus;

    public List<CashBusOptionEntity> familyRelationOptions = new ArrayList<>();
    public int familyRelationId;
    public List<CashBusOptionEntity> otherRelationOptions = new ArrayList<>();
    public int otherRelationId;

    public ArrayList<CashBusAddressEntity.DataBean> addressList = new ArrayList<>();
    public String homeStateTitle;
    public String homeStateId;
    public String homeCityTitle;
    public String homeCityId;

    public int residentialType;
    public int stayDuration;

    public PermissionRequester permissionHelper = null;
    public int pickRequestCode;

    public CashBusContactActivity() {
        new ArrayList<>();
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        productId = getIntent().getStringExtra("productId");
        // The value is read here, before loading starts, because onUserInfo uses it to decide
        // whether the form is locked.
        verifyStatus = getIntent().getIntExtra("verifyStatus",-1);
        presenter.loadContactElements(this);
    }

    @Override
    public void initData() {
        super.initData();
        // TYPE_NULL keeps the soft keyboard from editing these fields; they are filled only by the
        // contact picker, the choice dialogs or onUserInfo.
        binding8.etFamilyRelationship.setInputType(InputType.TYPE_NULL);
        binding8.etFamilyFullName.setInputType(InputType.TYPE_NULL);
        binding8.etFamilyPhoneNum.setInputType(InputType.TYPE_NULL);
        binding8.etOtherFullName.setInputType(InputType.TYPE_NULL);
        binding8.etOtherPhoneNum.setInputType(InputType.TYPE_NULL);
        binding8.etOtherRelationship.setInputType(InputType.TYPE_NULL);
        binding8.etAddress.setInputType(InputType.TYPE_NULL);


        binding8.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding8.fboxesFamilyFullName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot is recorded before the permission check so onPermissionResult can open
                // the picker for the same slot after a grant. 1 is the family contact and 2 the
                // other contact, matching the cases in onActivityResult.
                pickRequestCode = 1;
                if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                    startContactPick(1);
                } else {

                    requestContactPermission();
                }
            }
        });

        binding8.connectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CashBusConnectDialog connectDialog = new CashBusConnectDialog(CashBusContactActivity.this);
                connectDialog.loadProductData(productId);
            }
        });

        binding8.fboxesFamilyPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickRequestCode = 1;
                if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                    startContactPick(1);
                } else {

                    requestContactPermission();
                }
            }
        });
        binding8.fboxesOtherFullName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickRequestCode = 2;
                if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                    startContactPick(2);
                } else {
                    requestContactPermission();
                }
            }
        });
        binding8.fboxesOtherPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickRequestCode = 2;
                if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                    startContactPick(2);
                } else {
                    requestContactPermission();
                }
            }
        });
        binding8.fboxesFamilyRelationship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding8.fboxesFamilyRelationship.requestFocus();
                // The list is empty until onContactElements has filled it, so an early tap shows
                // no choices.
                CashBusChoiceMessageDialog choiceMessageDialog = new CashBusChoiceMessageDialog(CashBusContactActivity.this, familyRelationOptions, getResources().getString(R.string.relationship));

                choiceMessageDialog.setOnClick(new CashBusChoiceMessageDialog.OnClick() {
                    @Override
                    public void itemClick(CashBusOptionEntity messageChoiceEntity) {
                        binding8.etFamilyRelationship.setText(messageChoiceEntity.getValue());
                        // The option key must be a numeric string; parseInt throws
                        // NumberFormatException otherwise.
                        familyRelationId = Integer.parseInt(messageChoiceEntity.getKey());
                    }
                });
                choiceMessageDialog.bottom_show();
            }
        });
        binding8.fboxesOtherRelationship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding8.fboxesOtherRelationship.requestFocus();
                CashBusChoiceMessageDialog choiceMessageDialog = new CashBusChoiceMessageDialog(CashBusContactActivity.this, otherRelationOptions, getResources().getString(R.string.relationship));

                choiceMessageDialog.setOnClick(new CashBusChoiceMessageDialog.OnClick() {
                    @Override
                    public void itemClick(CashBusOptionEntity messageChoiceEntity) {
                        binding8.etOtherRelationship.setText(messageChoiceEntity.getValue());
                        otherRelationId = Integer.parseInt(messageChoiceEntity.getKey());
                    }
                });
                choiceMessageDialog.bottom_show();
            }
        });

        binding8.fboxesAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is empty until onAddresses has filled it.
                CashBusChoiceStateAddress choiceStateAddress = new CashBusChoiceStateAddress(CashBusContactActivity.this, addressList);
                choiceStateAddress.setOnChoiceAddress(new CashBusChoiceStateAddress.OnChoiceAddress() {
                    @Override
                    public void choice_address(String first_title, String second_title, String first_id, String second_id) {
                        // The text is shown as "state/city", for example "A/B" for state A and
                        // city B; onUserInfo builds the same format.
                        binding8.etAddress.setText(first_title + "/" + second_title);
                        homeStateTitle = first_title;
                        homeCityTitle = second_title;
                        homeStateId = first_id;
                        homeCityId = second_id;
                    }

                    @Override
                    public void onDismiss() {

                    }
                });

                choiceStateAddress.show();
            }
        });

        binding8.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateForm()) { // 校验
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("type", 2);
                    // The relationship text that validateForm requires is only set together with
                    // its id, either in the choice dialogs or in onUserInfo. The ids sent
                    // therefore come from a pick or a restored match.
                    params.put("familyContactRelation", familyRelationId);
                    params.put("familyContactFullName", binding8.etFamilyFullName.getText().toString().trim());
                    params.put("familyContactPhone", binding8.etFamilyPhoneNum.getText().toString().trim());
                    params.put("otherContactRelation", otherRelationId);
                    params.put("otherContactFullName", binding8.etOtherFullName.getText().toString().trim());
                    params.put("otherContactPhone", binding8.etOtherPhoneNum.getText().toString().trim());
                    // The state and city ids are set together with the address text that
                    // validateForm requires, either from the address dialog or from onUserInfo.
                    params.put("homeStateId", homeStateId);
                    params.put("homeCityId", homeCityId);
                    params.put("homeDetailAddr", binding8.etAddressDetail.getText().toString().trim());
                    params.put("residentialType", residentialType);
                    params.put("stayDuration", stayDuration);
                    params.put("whatsapp", binding8.etWhatsappDetail.getText().toString().trim());
                    presenter.submitContacts(CashBusContactActivity.this,params);
                }
            }
        });
    }

    @Override
    public void initView() {
        // binding8 is assigned here, before the base call; every listener in initData and every
        // view callback below reads it, so it must already be set when they run.
        binding8 =  DataBindingUtil.setContentView(this,R.layout.cashbusactivity_contact);
        super.initView();
    }

    @Override
    public int getLayoutId() {
        // Besides returning the layout id, this also sets the status bar color.
        setStatusBarColor(CashBusContactActivity.this,R.color.ColorWhite);
        return R.layout.cashbusactivity_contact;
    }

    @Override
    public void onContactElements(CashBusContactElementEntity.DataBean data) {
        if (data!=null){
            // The loading chain runs contact elements, then addresses, then user info, each
            // started from the previous callback. A null response here stops the chain, so
            // onUserInfo is never called and the form is not pre-filled or locked.
            presenter.loadAddresses(this);
            // Options are appended and never cleared, so a second call to this method would list
            // every relationship twice.
            for (CashBusContactElementEntity.DataBean.FamilyContactRelationBean familyContactRelationBean: data.getFamilyContactRelation()){
                familyRelationOptions.add(new CashBusOptionEntity(familyContactRelationBean.getValue(),familyContactRelationBean.getEn_name()));
            }
            for (CashBusContactElementEntity.DataBean.OtherContactRelationBean otherContactRelationBean : data.getOtherContactRelation()) {
                otherRelationOptions.add(new CashBusOptionEntity(otherContactRelationBean.getValue(), otherContactRelationBean.getEn_name()));
            }
        }
    }

    @Override
    public void onAddresses(List<CashBusAddressEntity.DataBean> data) {
        // onUserInfo matches the saved state and city against addressList, so addressList must
        // hold the addresses by the time that callback runs; it is filled in this method right
        // after the request is issued.
        presenter.loadUserInfo(this,productId);
        addressList.addAll(data);
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * Checks stop at the first empty field, which decides the error shown. The WhatsApp field is
     * checked first even though it appears last in the request.
     */
    public final boolean validateForm() {
        if (TextUtils.isEmpty(binding8.etWhatsappDetail.getText().toString())) {
            binding8.whatsappLayout.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_home_whatsapp_detail));
            return false;
        }
        if (TextUtils.isEmpty(binding8.etFamilyRelationship.getText().toString().trim())) {
            binding8.fboxesFamilyRelationship.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_family_relationship));
            return false;
        }
        if (TextUtils.isEmpty(binding8.etFamilyFullName.getText().toString().trim())) {
            binding8.fboxesFamilyFullName.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_family));
            return false;
        }

        if (TextUtils.isEmpty(binding8.etFamilyPhoneNum.getText().toString().trim())) {
            binding8.fboxesFamilyPhoneNum.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_family));
            return false;
        }
        // From here on the fields are checked without trim(), so text made only of spaces passes
        // these checks.
        if (TextUtils.isEmpty(binding8.etOtherRelationship.getText().toString())) {
            binding8.fboxesOtherRelationship.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_other_relationship));
            return false;
        }

        if (TextUtils.isEmpty(binding8.etOtherFullName.getText().toString())) {
            binding8.fboxesOtherFullName.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_other));
            return false;
        }

        if (TextUtils.isEmpty(binding8.etOtherPhoneNum.getText().toString())) {
            binding8.fboxesOtherPhoneNum.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_other));
            return false;
        }
        if (TextUtils.isEmpty(binding8.etAddress.getText().toString())) {
            binding8.fboxesAddress.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_home_address));
            return false;
        }
        if (TextUtils.isEmpty(binding8.etAddressDetail.getText().toString())) {
            binding8.fboxesAddressDetail.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_home_address_detail));
            return false;
        }
        // Only reached once both phones are non-empty. The comparison is exact and untrimmed, so
        // "0812" and "0812 " count as different numbers.
        if (binding8.etFamilyPhoneNum.getText().toString().equals(binding8.etOtherPhoneNum.getText().toString())) {
            binding8.fboxesFamilyPhoneNum.setError("", false);
            binding8.fboxesOtherPhoneNum.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_same_contact));
            return false;
        }
        return true;
    }

    @Nullable
    @Override
    public CashBusContactPresenter createPresenter() {
        return new CashBusContactPresenter(this);
    }

    /**
     * 读取电话联系人信息
     */
    public final String readPhoneNumber(Cursor cursor) {
        String phoneNumber = "";
        if (cursor != null && cursor.getCount() != 0) {
            // Returns "" when the cursor is null or empty, or when the contact has no phone
            // number. If the contact has several numbers, the loop keeps the last row's number.
            if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
                if (phones.moveToFirst()) {
                    while (!phones.isAfterLast()) {
                        int phoneNumberIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        int phoneTypeIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                        phones.getInt(phoneTypeIndex);
                        phoneNumber = phones.getString(phoneNumberIndex);
                        phones.moveToNext();
                    }
                    if (!phones.isClosed()) {
                        phones.close();
                    }
                }
            }
        }
        return phoneNumber;
    }

    /**
     * 请求联系人权限
     */
    public void requestContactPermission() {
        String tishi = getString(R.string.permission_tishi);
        if (permissionHelper == null) {
            permissionHelper = new PermissionRequester(this, this, this, true, tishi);
        }
        // Returns while a request is already in progress, so repeated taps do not stack permission
        // prompts.
        if (permissionHelper.isRequesting()) {
            return;
        }
        permissionHelper.request(160, Manifest.permission.READ_CONTACTS);
    }

    /**
     * 启动联系人
     */
    public final void startContactPick(int requestCode) {
        // The request code comes back in onActivityResult and selects which pair of fields the
        // picked contact fills.
        Intent contactPickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(contactPickIntent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 回调
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Only reached on RESULT_OK, so a cancelled pick leaves both fields unchanged.
                    Uri contactUri = data.getData();
                    Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                    if (cursor != null) {
                        // A query cursor starts before the first row; readPhoneNumber and the
                        // DISPLAY_NAME read both use the current row.
                        cursor.moveToFirst();
                        String phoneNumber = readPhoneNumber(cursor);
                        if (!"".equals(phoneNumber)) {
                        }
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                        // Name and phone are both overwritten. A contact with no number gives an
                        // empty phone, which validateForm then rejects.
                        binding8.etFamilyFullName.setText(name);
                        binding8.etFamilyPhoneNum.setText(phoneNumber);
                        cursor.close();

                    }
                }

                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    Uri contactUri = data.getData();
                    Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        String phoneNumber = readPhoneNumber(cursor);
                        if (!"".equals(phoneNumber)) {
                        }
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        binding8.etOtherFullName.setText(name);
                        binding8.etOtherPhoneNum.setText(phoneNumber);
                        cursor.close();

                    }
                }
                break;
        }

    }

    @Override
    public void onPermissionResult(int requestCode, String permission, int grantPermState) {
        // 160 is the request code passed in requestContactPermission. A state of 1 releases the
        // helper and opens the picker for the slot last tapped. A state of 2 asks again. Any other
        // state is ignored.
        if (requestCode == 160) {
            // contact
            if (grantPermState == 1) {
                if (permissionHelper != null) {
                    permissionHelper.release();
                    // allow contact
                    Intent contactPickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(contactPickIntent, pickRequestCode);
                }
            }
            if (grantPermState == 2) {
                requestContactPermission();
            }
        }
    }

    @Override
    public void onUserInfo(CashBusUserInfoEntity.DataBean data) {

        if (data!=null){
            binding8.etFamilyFullName.setText(data.getFamilyContactFullName());
            binding8.etFamilyPhoneNum.setText(data.getFamilyContactPhone());

            binding8.etOtherFullName.setText(data.getOtherContactFullName());
            binding8.etOtherPhoneNum.setText(data.getOtherContactPhone());
            binding8.etAddressDetail.setText(data.getHomeDetailAddr());
            binding8.etWhatsappDetail.setText(data.getWhatsapp());
            //家庭关系
            for (CashBusOptionEntity familyRelation:familyRelationOptions){
                if (familyRelation.getKey().equals(data.getFamilyContactRelation())){
                    binding8.etFamilyRelationship.setText(familyRelation.getValue());
                    familyRelationId = Integer.parseInt(familyRelation.getKey());
                }
            }
            //其他亲戚关系
            for (CashBusOptionEntity otherRelation:otherRelationOptions){
                if (otherRelation.getKey().equals(data.getOtherContactRelation())){
                    binding8.etOtherRelationship.setText(otherRelation.getValue());
                    otherRelationId = Integer.parseInt(otherRelation.getKey());
                }
            }
            //地址
            for(CashBusAddressEntity.DataBean firstLevelAddress : addressList) { // 遍历一级地址

                // The city is looked up only among the matched state's children. The address text
                // changes only when both the state and the city match. If only the state matches,
                // homeStateId is set and the shown text stays as it was.
                if(firstLevelAddress.getId().equals(data.getHomeStateId())) {
                    homeStateTitle = firstLevelAddress.getTitle();
                    homeStateId = firstLevelAddress.getId();

                    for (CashBusAddressEntity.DataBean.ChildrenBean secondLevelAddress : firstLevelAddress.getChildren()) { // 遍历二级地址
                        if(secondLevelAddress.getId().equals(data.getHomeCityId())){
                            homeCityTitle = secondLevelAddress.getTitle();
                            homeCityId = secondLevelAddress.getId();
                            binding8.etAddress.setText(homeStateTitle+"/"+homeCityTitle);
                        }
                    }
                }
            }


        }


        // This runs even when data is null. 3 disables every input and the save button; the value
        // defaults to -1 when the extra is absent.
        if (verifyStatus== 3) {
            binding8.fboxesFamilyRelationship.setEnabled(false);
            binding8.etFamilyRelationship.setEnabled(false);
            binding8.fboxesFamilyFullName.setEnabled(false);
            binding8.etFamilyFullName.setEnabled(false);
            binding8.fboxesFamilyPhoneNum.setEnabled(false);
            binding8.etFamilyPhoneNum.setEnabled(false);
            binding8.fboxesOtherRelationship.setEnabled(false);
            binding8.etOtherRelationship.setEnabled(false);
            binding8.fboxesOtherFullName.setEnabled(false);
            binding8.etOtherFullName.setEnabled(false);
            binding8.fboxesOtherPhoneNum.setEnabled(false);
            binding8.etOtherPhoneNum.setEnabled(false);

            binding8.fboxesAddress.setEnabled(false);
            binding8.etAddress.setEnabled(false);
            binding8.fboxesAddressDetail.setEnabled(false);
            binding8.etAddressDetail.setEnabled(false);
            binding8.etWhatsappDetail.setEnabled(false);
            binding8.whatsappLayout.setEnabled(false);
            binding8.btnSave.setBackground(getResources().getDrawable(R.drawable.cashbusbg_bcbcbc_12));
            binding8.btnSave.setEnabled(false);

        }


    }
    @Override
    public void showLoading() {
        LoadingDelegate.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDelegate.hide(this);
    }

}
