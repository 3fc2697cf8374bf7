package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivityUssdBinding;
import com.talbefen.zcvgkole.entity.CashBusRepaymentEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.presenter.CashBusBankTransferPresenter;

import java.util.HashMap;

import unnamed.BankTransferView;
import unnamed.BitmapUtils;
import unnamed.LoadingDelegate;

/**
 * USSD repayment: asks the server for the code of the chosen bank (extras loanSn, ussdType,
 * repaymentAmount), lets the user copy or dial it, then "paid" opens the wait screen.
 */
public class CashBusUssdActivity extends CashBusBaseActivity<CashBusBankTransferPresenter, CashbusactivityUssdBinding>
        implements BankTransferView {
    public String ussdCode = "";

    @Override
    public int getLayoutId() {
        CashBusBaseActivity.setStatusBarColor(this, R.color.ColorWhite);
        return R.layout.cashbusactivity_ussd;
    }

    @Override
    public CashBusBankTransferPresenter createPresenter() {
        return new CashBusBankTransferPresenter(this);
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        String repaymentAmount = getIntent().getStringExtra("repaymentAmount");
        binding.amountText.setText(getString(R.string.unit) + repaymentAmount);
        HashMap<String, Object> params = new HashMap<>();
        params.put("loanSn", getIntent().getStringExtra("loanSn"));
        // "2" is the USSD method code; ussdType is the bank picked on the repayment page.
        params.put("repaymentMethod", "2");
        params.put("ussdType", getIntent().getStringExtra("ussdType"));
        params.put("repaymentAmount", repaymentAmount);
        presenter.submitRepayment(this, params);
    }

    @Override
    public void initData() {
        super.initData();
        binding.backBtn.setOnClickListener(v -> finish());
        binding.copyBtn.setOnClickListener(v -> {
            BitmapUtils.copyText(this, ussdCode);
            ToastUtils.showShort("Copied");
        });
        // ACTION_DIAL only fills in the dialer; Uri.encode keeps '#' from being read as a fragment.
        binding.dialBtn.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(ussdCode)))));
        binding.paidBtn.setOnClickListener(v -> startActivity(new Intent(this, CashBusWaitActivity.class)));
    }

    @Override
    public void showRepaymentInfo(CashBusRepaymentEntity.DataBean data) {
        if (data != null) {
            ussdCode = data.getUssdCode();
            binding.ussdCode.setText(ussdCode);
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
