/*
 * Collects three work answers, each picked from a dialog, and saves them as the type 3 step. The
 * static arrays, boxes(), fields(), options and chosen share one index order: 0 employment status,
 * 1 time in the job, 2 payday. onNetworkConnected reads the extras and loads the option lists;
 * setWorkInfoElements fills options and only then loads the saved record, which setUserInfo maps
 * back to labels and keys. Save checks chosen in validateForm, sends the keys and finishes on
 * success.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bridenia.app.ui.myview.CashBusChoiceMessageDialog;
import com.bridenia.app.ui.myview.CashBusConnectDialog;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivityWorkInfoBinding;
import com.talbefen.zcvgkole.entity.CashBusOptionEntity;
import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;
import com.talbefen.zcvgkole.entity.CashBusWorkInfoElementEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.presenter.CashBusWorkInfoPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;
import unnamed.CashBusWorkInfoView;
import unnamed.LoadingDelegate;

/**
 * Work-info step (form type 3): employment status, time in the job and payday, each picked from the
 * server's options, prefilled from the saved record; verifyStatus 3 opens it read-only.
 */
public class CashBusWorkInfoActivity extends CashBusBaseActivity<CashBusWorkInfoPresenter, CashbusactivityWorkInfoBinding>
        implements CashBusWorkInfoView {

    /**
     * Parameter names sent on save, at the same index as TITLES, ERRORS and the views.
     */
    private static final String[] KEYS = {"employmentStatus", "employmentPeriod", "payday"};
    private static final String[] TITLES = {"Employment status", "Time in this job", "Payday"};
    private static final String[] ERRORS = {"Please choose your employment status",
            "Please choose how long you have been in this job", "Please choose your payday"};

    public String productId;
    /**
     * -1 when the extra is absent; 3 disables editing.
     */
    public int verifyStatus;
    /**
     * One list per field, cleared and refilled in place by setWorkInfoElements rather than
     * replaced.
     */
    public List<List<CashBusOptionEntity>> options = Arrays.asList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    /** The chosen option keys, "" until chosen. */
    public String[] chosen = {"", "", ""};

    @Override
    public int getLayoutId() {
        return R.layout.cashbusactivity_work_info;
    }

    @Nullable
    @Override
    public CashBusWorkInfoPresenter createPresenter() {
        return new CashBusWorkInfoPresenter(this);
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        productId = getIntent().getStringExtra("productId");
        verifyStatus = getIntent().getIntExtra("verifyStatus", -1);
        presenter.loadWorkInfoElements(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivBack.setOnClickListener(v -> finish());
        binding.connectImg.setOnClickListener(v -> new CashBusConnectDialog(this).loadProductData(productId));
        TextFieldBoxes[] boxes = boxes();
        EditText[] fields = fields();
        for (int i = 0; i < KEYS.length; i++) {
            final int n = i;
            // TYPE_NULL keeps the keyboard away, so values come only from the dialog.
            fields[i].setInputType(InputType.TYPE_NULL);
            boxes[i].setOnClickListener(v -> {
                // The dialog is built on each tap, so it shows whatever options have loaded by
                // then, and an empty list before they arrive.
                CashBusChoiceMessageDialog dialog = new CashBusChoiceMessageDialog(this, options.get(n), TITLES[n]);
                dialog.setOnClick(option -> {
                    // The label is shown while the key is kept for saving.
                    fields[n].setText(option.getValue());
                    chosen[n] = option.getKey();
                });
                dialog.bottom_show();
            });
            boxes[i].setEnabled(verifyStatus != 3);
            fields[i].setEnabled(verifyStatus != 3);
        }
        if (verifyStatus == 3) {
            binding.btnSave.setBackgroundResource(R.drawable.cashbusbg_bcbcbc_12);
            binding.btnSave.setEnabled(false);
        }
        binding.btnSave.setOnClickListener(v -> {
            if (validateForm()) {
                Map<String, String> params = new HashMap<>();
                params.put("type", "3");
                for (int i = 0; i < KEYS.length; i++) {
                    // chosen[i] goes under KEYS[i]; for example the key picked for time in the job
                    // is sent as employmentPeriod.
                    params.put(KEYS[i], chosen[i]);
                }
                presenter.submitWorkInfo(this, params);
            }
        });
    }

    /** Stops at the first field not chosen, marks it and says which. */
    public final boolean validateForm() {
        // Checks in field order and stops at the first gap: with status chosen but time in the job
        // empty, only box 1 is marked and its message shown, and payday is not looked at.
        for (int i = 0; i < KEYS.length; i++) {
            if (TextUtils.isEmpty(chosen[i])) {
                // An empty error text marks the box without a message; the toast carries the text.
                boxes()[i].setError("", false);
                ToastUtils.showShort(ERRORS[i]);
                return false;
            }
        }
        return true;
    }

    /**
     * New arrays on each call, in KEYS order; the click handlers keep the array made in initData.
     */
    private TextFieldBoxes[] boxes() {
        return new TextFieldBoxes[]{binding.fboxesEmploymentStatus, binding.fboxesEmploymentPeriod, binding.fboxesPayday};
    }

    private EditText[] fields() {
        return new EditText[]{binding.etEmploymentStatus, binding.etEmploymentPeriod, binding.etPayday};
    }

    @Override
    public void setWorkInfoElements(CashBusWorkInfoElementEntity.DataBean data) {
        // With null data the option lists stay as they were, but the saved record is still
        // requested.
        if (data != null) {
            List<List<CashBusWorkInfoElementEntity.DataBean.OptionBean>> lists =
                    Arrays.asList(data.getEmploymentStatus(), data.getEmploymentPeriod(), data.getPayday());
            for (int i = 0; i < KEYS.length; i++) {
                options.get(i).clear();
                if (lists.get(i) != null) {
                    for (CashBusWorkInfoElementEntity.DataBean.OptionBean bean : lists.get(i)) {
                        options.get(i).add(new CashBusOptionEntity(bean.getValue(), bean.getEn_name()));
                    }
                }
            }
        }
        // The saved codes are shown by their labels, so the record is read after the options.
        presenter.loadUserInfo(this, productId);
    }

    @Override
    public void setUserInfo(CashBusUserInfoEntity.DataBean data) {
        // No saved record leaves the fields empty and chosen unchanged.
        if (data == null) {
            return;
        }
        String[] saved = {data.getEmploymentStatus(), data.getEmploymentPeriod(), data.getPayday()};
        EditText[] fields = fields();
        for (int i = 0; i < KEYS.length; i++) {
            for (CashBusOptionEntity option : options.get(i)) {
                // A saved code with no matching option leaves that field as it was; a match sets
                // both label and key, so a prefilled form passes validateForm without new picks.
                if (option.getKey().equals(saved[i])) {
                    fields[i].setText(option.getValue());
                    chosen[i] = option.getKey();
                }
            }
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Closing returns to the step list, which reloads the states in its onResume.
        finish();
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
