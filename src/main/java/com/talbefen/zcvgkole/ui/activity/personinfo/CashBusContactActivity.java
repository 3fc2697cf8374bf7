/*
 * Shows a form for two contacts (a family member and another contact), a home state and city, a
 * detail address and a WhatsApp value, and submits them through the presenter. Loading runs as a
 * chain of view callbacks. onNetworkConnected reads the intent extras and asks for contact
 * elements. onContactElements fills the two relation option lists and asks for addresses, and
 * onAddresses asks for the saved user info that onUserInfo writes back into the form. Names and
 * phones come from the system contact picker behind the READ_CONTACTS permission, and
 * pickRequestCode remembers which contact row started the pick. Saving runs validateForm before it
 * builds the request map.
 */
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
 * Acts both as the contact view fed by CashBusContactPresenter and as the callback target for
 * PermissionRequester. All state is held in public fields that the click listeners and the
 * callbacks share.
 */
public class CashBusContactActivity extends CashBusBaseActivity <CashBusContactPresenter, ViewDataBinding> implements CashBusContactView, PermissionCallback {
    public CashbusactivityContactBinding contactBinding;
    public String productId;
    /**
     * Read from the intent, with -1 when the extra is absent. Only the value 3 changes behaviour:
     * it locks the form in onUserInfo.
     */
    public int verifyStatus;

    /**
     * Options for the family relation dialog, built from the element response. When an entry is
     * picked, its key is parsed as an int.
     */
    public List<CashBusOptionEntity> familyRelationOptions = new ArrayList<>();
    /**
     * Key of the chosen family relation as an int. It stays 0 until a dialog pick or a saved value
     * matches.
     */
    public int familyRelationId;
    public List<CashBusOptionEntity> otherRelationOptions = new ArrayList<>();
    public int otherRelationId;

    /**
     * Two-level state and city tree. The address dialog uses it, and onUserInfo uses it to resolve
     * saved ids.
     */
    public ArrayList<CashBusAddressEntity.DataBean> addressList = new ArrayList<>();
    /**
     * Titles and ids of the chosen state and city. They are set together by the address dialog
     * callback or by the saved-info lookup, and only the ids are submitted.
     */
    public String homeStateTitle;
    public String homeStateId;
    public String homeCityTitle;
    public String homeCityId;

    public int residentialType;
    public int stayDuration;

    public PermissionRequester permissionHelper = null;
    /**
     * Request code of the pick that was started: 1 for the family row, 2 for the other row.
     * onPermissionResult uses it to relaunch the picker for the same row after a grant.
     */
    public int pickRequestCode;

    public CashBusContactActivity() {
        new ArrayList<>();
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        // productId is later passed to the connect dialog and to loadUserInfo, and it is null if
        // the intent lacks the extra.
        productId = getIntent().getStringExtra("productId");
        verifyStatus = getIntent().getIntExtra("verifyStatus",-1);
        // Starts the load chain that continues in onContactElements and onAddresses.
        presenter.loadContactElements(this);
    }

    @Override
    public void initData() {
        super.initData();
        // TYPE_NULL stops keyboard typing into these fields, so they are filled only by the
        // picker, the choice dialogs and onUserInfo. The WhatsApp and address detail fields stay
        // typeable.
        contactBinding.etFamilyRelationship.setInputType(InputType.TYPE_NULL);
        contactBinding.etFamilyFullName.setInputType(InputType.TYPE_NULL);
        contactBinding.etFamilyPhoneNum.setInputType(InputType.TYPE_NULL);
        contactBinding.etOtherFullName.setInputType(InputType.TYPE_NULL);
        contactBinding.etOtherPhoneNum.setInputType(InputType.TYPE_NULL);
        contactBinding.etOtherRelationship.setInputType(InputType.TYPE_NULL);
        contactBinding.etAddress.setInputType(InputType.TYPE_NULL);


        contactBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        contactBinding.fboxesFamilyFullName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the permission check so that a later grant fills the right row. The
                // family name box and phone box share code 1.
                pickRequestCode = 1;
                if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                    startContactPick(1);
                } else {

                    // Without the permission, the picker is launched later from onPermissionResult
                    // using pickRequestCode.
                    requestContactPermission();
                }
            }
        });

        contactBinding.connectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CashBusConnectDialog connectDialog = new CashBusConnectDialog(CashBusContactActivity.this);
                // Hands productId to the dialog.
                connectDialog.loadProductData(productId);
            }
        });

        // Same flow as the name box: either box opens the picker for the family row, and the
        // result fills both the name and the phone.
        contactBinding.fboxesFamilyPhoneNum.setOnClickListener(new View.OnClickListener() {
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
        // Code 2 routes the pick result to the other-contact fields in onActivityResult.
        contactBinding.fboxesOtherFullName.setOnClickListener(new View.OnClickListener() {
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
        contactBinding.fboxesOtherPhoneNum.setOnClickListener(new View.OnClickListener() {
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
        contactBinding.fboxesFamilyRelationship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves focus to this box before the dialog opens.
                contactBinding.fboxesFamilyRelationship.requestFocus();
                // The dialog lists familyRelationOptions as they are at this moment. Before the
                // element data arrives, the list is empty.
                CashBusChoiceMessageDialog choiceMessageDialog = new CashBusChoiceMessageDialog(CashBusContactActivity.this, familyRelationOptions, getResources().getString(R.string.relationship));

                choiceMessageDialog.setOnClick(new CashBusChoiceMessageDialog.OnClick() {
                    @Override
                    public void itemClick(CashBusOptionEntity messageChoiceEntity) {
                        contactBinding.etFamilyRelationship.setText(messageChoiceEntity.getValue());
                        // The key is parsed to an int, so a key of "4" sets familyRelationId to 4.
                        // A non-numeric key throws NumberFormatException.
                        familyRelationId = Integer.parseInt(messageChoiceEntity.getKey());
                    }
                });
                choiceMessageDialog.bottom_show();
            }
        });
        contactBinding.fboxesOtherRelationship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactBinding.fboxesOtherRelationship.requestFocus();
                CashBusChoiceMessageDialog choiceMessageDialog = new CashBusChoiceMessageDialog(CashBusContactActivity.this, otherRelationOptions, getResources().getString(R.string.relationship));

                choiceMessageDialog.setOnClick(new CashBusChoiceMessageDialog.OnClick() {
                    @Override
                    public void itemClick(CashBusOptionEntity messageChoiceEntity) {
                        contactBinding.etOtherRelationship.setText(messageChoiceEntity.getValue());
                        // Same steps as the family dialog, but the result goes to otherRelationId.
                        otherRelationId = Integer.parseInt(messageChoiceEntity.getKey());
                    }
                });
                choiceMessageDialog.bottom_show();
            }
        });

        contactBinding.fboxesAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CashBusChoiceStateAddress choiceStateAddress = new CashBusChoiceStateAddress(CashBusContactActivity.this, addressList);
                choiceStateAddress.setOnChoiceAddress(new CashBusChoiceStateAddress.OnChoiceAddress() {
                    @Override
                    public void choice_address(String first_title, String second_title, String first_id, String second_id) {
                        // Joins the two titles with a slash, so state "X" and city "Y" show as
                        // "X/Y". The ids are stored for the save request.
                        contactBinding.etAddress.setText(first_title + "/" + second_title);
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

        contactBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateForm stops at the first problem, so each tap shows at most one error.
                if (validateForm()) { // 校验
                    HashMap<String, Object> params = new HashMap<>();
                    // The form always sends type 2.
                    params.put("type", 2);
                    params.put("familyContactRelation", familyRelationId);
                    // Texts are trimmed when sent, but validateForm does not trim every field it
                    // checks.
                    params.put("familyContactFullName", contactBinding.etFamilyFullName.getText().toString().trim());
                    params.put("familyContactPhone", contactBinding.etFamilyPhoneNum.getText().toString().trim());
                    params.put("otherContactRelation", otherRelationId);
                    params.put("otherContactFullName", contactBinding.etOtherFullName.getText().toString().trim());
                    params.put("otherContactPhone", contactBinding.etOtherPhoneNum.getText().toString().trim());
                    // The address field is written only by the dialog callback or by onUserInfo,
                    // and each of them also sets both ids. A form that passes validation therefore
                    // carries both ids.
                    params.put("homeStateId", homeStateId);
                    params.put("homeCityId", homeCityId);
                    params.put("homeDetailAddr", contactBinding.etAddressDetail.getText().toString().trim());
                    params.put("residentialType", residentialType);
                    params.put("stayDuration", stayDuration);
                    params.put("whatsapp", contactBinding.etWhatsappDetail.getText().toString().trim());
                    presenter.submitContacts(CashBusContactActivity.this,params);
                }
            }
        });
    }

    @Override
    public void initView() {
        // contactBinding is assigned here, before the base call; every listener in initData and every
        // view callback below reads it, so it must already be set when they run.
        contactBinding =  DataBindingUtil.setContentView(this,R.layout.cashbusactivity_contact);
        super.initView();
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar color as a side effect before it returns the layout id.
        setStatusBarColor(CashBusContactActivity.this,R.color.ColorWhite);
        return R.layout.cashbusactivity_contact;
    }

    @Override
    public void onContactElements(CashBusContactElementEntity.DataBean data) {
        // A null result leaves the options empty and does not go on to request addresses or user
        // info.
        if (data!=null){
            // The addresses are requested before the loops run. Each call appends to the option
            // lists without clearing them first.
            presenter.loadAddresses(this);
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
        // Requests the saved user info, then appends the address tree. onUserInfo can resolve a
        // saved address only against entries already in addressList.
        presenter.loadUserInfo(this,productId);
        addressList.addAll(data);
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * Checks the fields in a fixed order: WhatsApp, family relation, family name, family phone,
     * other relation, other name, other phone, home address, address detail, and finally that the
     * two phones differ. The first failure marks its layout with an empty error, shows a toast and
     * returns false.
     */
    public final boolean validateForm() {
        // This check does not trim, so a value of only spaces counts as filled. The family checks
        // below do trim.
        if (TextUtils.isEmpty(contactBinding.etWhatsappDetail.getText().toString())) {
            contactBinding.whatsappLayout.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_home_whatsapp_detail));
            return false;
        }
        if (TextUtils.isEmpty(contactBinding.etFamilyRelationship.getText().toString().trim())) {
            contactBinding.fboxesFamilyRelationship.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_family_relationship));
            return false;
        }
        if (TextUtils.isEmpty(contactBinding.etFamilyFullName.getText().toString().trim())) {
            contactBinding.fboxesFamilyFullName.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_family));
            return false;
        }

        // The name and phone of the same contact share one toast message.
        if (TextUtils.isEmpty(contactBinding.etFamilyPhoneNum.getText().toString().trim())) {
            contactBinding.fboxesFamilyPhoneNum.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_family));
            return false;
        }
        if (TextUtils.isEmpty(contactBinding.etOtherRelationship.getText().toString())) {
            contactBinding.fboxesOtherRelationship.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_other_relationship));
            return false;
        }

        if (TextUtils.isEmpty(contactBinding.etOtherFullName.getText().toString())) {
            contactBinding.fboxesOtherFullName.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_other));
            return false;
        }

        if (TextUtils.isEmpty(contactBinding.etOtherPhoneNum.getText().toString())) {
            contactBinding.fboxesOtherPhoneNum.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_other));
            return false;
        }
        if (TextUtils.isEmpty(contactBinding.etAddress.getText().toString())) {
            contactBinding.fboxesAddress.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_home_address));
            return false;
        }
        if (TextUtils.isEmpty(contactBinding.etAddressDetail.getText().toString())) {
            contactBinding.fboxesAddressDetail.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_home_address_detail));
            return false;
        }
        // Compares the untrimmed texts exactly, so "0123" and "0123 " count as different. On a
        // match, both phone boxes are marked.
        if (contactBinding.etFamilyPhoneNum.getText().toString().equals(contactBinding.etOtherPhoneNum.getText().toString())) {
            contactBinding.fboxesFamilyPhoneNum.setError("", false);
            contactBinding.fboxesOtherPhoneNum.setError("", false);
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
        // The empty string is returned when the cursor is null or empty, or when the contact has
        // no phone number.
        String phoneNumber = "";
        // The cursor must already sit on the picked contact's row. onActivityResult moves it to
        // the first row before it calls this method.
        if (cursor != null && cursor.getCount() != 0) {
            if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Queries the phone data rows whose CONTACT_ID equals the picked contact's _ID.
                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
                if (phones.moveToFirst()) {
                    // Walks every phone row and overwrites phoneNumber each time, so the last row
                    // read is the number returned.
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
        // The requester is created once and reused on later taps.
        if (permissionHelper == null) {
            permissionHelper = new PermissionRequester(this, this, this, true, tishi);
        }
        // Returns early while a request is pending, so repeated taps do not start a second
        // request.
        if (permissionHelper.isRequesting()) {
            return;
        }
        // 160 is the code that onPermissionResult matches on.
        permissionHelper.request(160, Manifest.permission.READ_CONTACTS);
    }

    /**
     * 启动联系人
     */
    public final void startContactPick(int requestCode) {
        // Opens the contacts list with ACTION_PICK. The result comes back to onActivityResult with
        // the given code.
        Intent contactPickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(contactPickIntent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 回调
        switch (requestCode) {
            // Request codes other than 1 and 2 do nothing. Code 1 fills the family row.
            case 1:
                // A cancelled pick leaves the fields unchanged.
                if (resultCode == RESULT_OK) {
                    Uri contactUri = data.getData();
                    Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                    if (cursor != null) {
                        // Moves to the single returned contact row before readPhoneNumber and the
                        // name read use the cursor.
                        cursor.moveToFirst();
                        String phoneNumber = readPhoneNumber(cursor);
                        if (!"".equals(phoneNumber)) {
                        }
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                        contactBinding.etFamilyFullName.setText(name);
                        // An empty number from readPhoneNumber clears the phone field, and the
                        // name is written either way.
                        contactBinding.etFamilyPhoneNum.setText(phoneNumber);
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
                        // Code 2 writes the other-contact fields and otherwise follows the same
                        // steps as code 1.
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        contactBinding.etOtherFullName.setText(name);
                        contactBinding.etOtherPhoneNum.setText(phoneNumber);
                        cursor.close();

                    }
                }
                break;
        }

    }

    @Override
    public void onPermissionResult(int requestCode, String permission, int grantPermState) {
        // Only the contacts request code is handled.
        if (requestCode == 160) {
            // contact
            if (grantPermState == 1) {
                // On state 1 the requester is released and the picker opens with pickRequestCode,
                // so the row the user tapped is filled. Nothing happens if the requester is null.
                if (permissionHelper != null) {
                    permissionHelper.release();
                    // allow contact
                    Intent contactPickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(contactPickIntent, pickRequestCode);
                }
            }
            // State 2 asks again through requestContactPermission, which returns early if a
            // request is still pending.
            if (grantPermState == 2) {
                requestContactPermission();
            }
        }
    }

    @Override
    public void onUserInfo(CashBusUserInfoEntity.DataBean data) {

        if (data!=null){
            // Saved values overwrite the form, including anything picked before this callback
            // arrives.
            contactBinding.etFamilyFullName.setText(data.getFamilyContactFullName());
            contactBinding.etFamilyPhoneNum.setText(data.getFamilyContactPhone());

            contactBinding.etOtherFullName.setText(data.getOtherContactFullName());
            contactBinding.etOtherPhoneNum.setText(data.getOtherContactPhone());
            contactBinding.etAddressDetail.setText(data.getHomeDetailAddr());
            contactBinding.etWhatsappDetail.setText(data.getWhatsapp());
            //家庭关系
            for (CashBusOptionEntity familyRelation:familyRelationOptions){
                // Saved relation keys are matched against option keys by string equality. With no
                // match, the relation text stays as it was and the id keeps its previous value.
                if (familyRelation.getKey().equals(data.getFamilyContactRelation())){
                    contactBinding.etFamilyRelationship.setText(familyRelation.getValue());
                    familyRelationId = Integer.parseInt(familyRelation.getKey());
                }
            }
            //其他亲戚关系
            for (CashBusOptionEntity otherRelation:otherRelationOptions){
                if (otherRelation.getKey().equals(data.getOtherContactRelation())){
                    contactBinding.etOtherRelationship.setText(otherRelation.getValue());
                    otherRelationId = Integer.parseInt(otherRelation.getKey());
                }
            }
            //地址
            for(CashBusAddressEntity.DataBean firstLevelAddress : addressList) { // 遍历一级地址

                // The state id is stored on a match even if no city matches. The address text is
                // set only when both levels match, so otherwise validateForm still asks for an
                // address.
                if(firstLevelAddress.getId().equals(data.getHomeStateId())) {
                    homeStateTitle = firstLevelAddress.getTitle();
                    homeStateId = firstLevelAddress.getId();

                    for (CashBusAddressEntity.DataBean.ChildrenBean secondLevelAddress : firstLevelAddress.getChildren()) { // 遍历二级地址
                        if(secondLevelAddress.getId().equals(data.getHomeCityId())){
                            homeCityTitle = secondLevelAddress.getTitle();
                            homeCityId = secondLevelAddress.getId();
                            contactBinding.etAddress.setText(homeStateTitle+"/"+homeCityTitle);
                        }
                    }
                }
            }


        }


        // Status 3 disables every input and the save button and greys the button, leaving a
        // read-only form. This runs even when data is null.
        if (verifyStatus== 3) {
            contactBinding.fboxesFamilyRelationship.setEnabled(false);
            contactBinding.etFamilyRelationship.setEnabled(false);
            contactBinding.fboxesFamilyFullName.setEnabled(false);
            contactBinding.etFamilyFullName.setEnabled(false);
            contactBinding.fboxesFamilyPhoneNum.setEnabled(false);
            contactBinding.etFamilyPhoneNum.setEnabled(false);
            contactBinding.fboxesOtherRelationship.setEnabled(false);
            contactBinding.etOtherRelationship.setEnabled(false);
            contactBinding.fboxesOtherFullName.setEnabled(false);
            contactBinding.etOtherFullName.setEnabled(false);
            contactBinding.fboxesOtherPhoneNum.setEnabled(false);
            contactBinding.etOtherPhoneNum.setEnabled(false);

            contactBinding.fboxesAddress.setEnabled(false);
            contactBinding.etAddress.setEnabled(false);
            contactBinding.fboxesAddressDetail.setEnabled(false);
            contactBinding.etAddressDetail.setEnabled(false);
            contactBinding.etWhatsappDetail.setEnabled(false);
            contactBinding.whatsappLayout.setEnabled(false);
            // Swaps the background so the disabled button looks inactive.
            contactBinding.btnSave.setBackground(getResources().getDrawable(R.drawable.cashbusbg_bcbcbc_12));
            contactBinding.btnSave.setEnabled(false);

        }


    }
    @Override
    public void showLoading() {
        // The loading indicator is shown and hidden through LoadingDelegate with this activity.
        LoadingDelegate.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDelegate.hide(this);
    }

}
