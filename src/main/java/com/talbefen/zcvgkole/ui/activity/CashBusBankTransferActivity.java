/*
 * Shows the bank account that a repayment should be transferred to. When the network is available,
 * it reads the loan number, card id and amount from the launching intent. It submits them to the
 * presenter as repayment method "3", and showRepaymentInfo then fills in the bank details. The
 * confirm button only opens the waiting screen and sends no request itself.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivityBankTransferBinding;
import com.talbefen.zcvgkole.entity.CashBusRepaymentEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.presenter.CashBusBankTransferPresenter;

import java.util.HashMap;

import unnamed.BankTransferView;
import unnamed.LoadingDelegate;

/**
 * 银行卡转账界面
 */
public class CashBusBankTransferActivity extends CashBusBaseActivity<CashBusBankTransferPresenter, ViewDataBinding> implements BankTransferView {
    /**
     * Set in initView from the layout inflated there; every other method reaches the views through
     * it.
     */
    public CashbusactivityBankTransferBinding transferBinding;
    public String repaymentAmount;

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        // getStringExtra returns null for a missing extra, so an absent value goes into the
        // request map as null.
        String loanSN = getIntent().getStringExtra("loanSn");
        String thirdPartInfo = getIntent().getStringExtra("cardId");
        repaymentAmount = getIntent().getStringExtra("repaymentAmount");
        HashMap<String, Object> params = new HashMap<>();
        params.put("loanSn", loanSN);
        params.put("repaymentMethod", "3");
        params.put("cardId", thirdPartInfo);
        // ussdType is sent as an empty string for this repayment method.
        params.put("ussdType", "");
        params.put("repaymentAmount", repaymentAmount);
        presenter.submitRepayment(this, params);
    }

    @Override
    public void initData() {
        super.initData();
        transferBinding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CashBusBankTransferActivity.this, CashBusWaitActivity.class);
                startActivity(intent);
            }
        });
        transferBinding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // Assigned before super.initView() so transferBinding is already set when the base class
        // continues.
        transferBinding = DataBindingUtil.setContentView(this, R.layout.cashbusactivity_bank_transfer);
        super.initView();
    }

    @Override
    public int getLayoutId() {
        // Also sets the status bar color each time it is called.
        CashBusBaseActivity.setStatusBarColor(this, R.color.ColorWhite);
        return R.layout.cashbusactivity_bank_transfer;
    }

    @Nullable
    @Override
    public CashBusBankTransferPresenter createPresenter() {
        return new CashBusBankTransferPresenter(this);
    }

    @Override
    public void showRepaymentInfo(CashBusRepaymentEntity.DataBean data) {
        // A null response leaves the fields unchanged; the amount shown is the intent extra kept
        // in onNetworkConnected, while the bank name, account number and holder come from the
        // response.
        if (data != null) {
            transferBinding.repaymentAmount.setText(getResources().getString(R.string.unit)+ repaymentAmount);
            transferBinding.bankName.setText(data.getBankName());
            transferBinding.accountNumber.setText(data.getAccountNumber());
            transferBinding.accountName.setText(data.getAccountName());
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
