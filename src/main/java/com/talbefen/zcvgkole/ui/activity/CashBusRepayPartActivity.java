/*
 * Shows a loan's remaining amount and its smallest part, then sends the typed amount to the repay
 * check and routes the answer through CashBusRepayActivity.openRepayment. The extras are read in
 * onNetworkConnected, which also starts the load that showRepayPart answers. The submit button
 * stores the trimmed text in amount before the requests, so showCheckRepay later passes that same
 * figure on as totalMoney.
 */
package com.talbefen.zcvgkole.ui.activity;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivityRepayPartBinding;
import com.talbefen.zcvgkole.entity.CashBusCheckRepayEntity;
import com.talbefen.zcvgkole.entity.CashBusRepayPartEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.presenter.CashBusPartPresenter;

import unnamed.BitmapUtils;
import unnamed.CashBusPartView;
import unnamed.LoadingDelegate;

/**
 * Partial repayment of loan extra loanSn: shows what is owed and the smallest part, submits the amount
 * typed through the repay check.
 */
public class CashBusRepayPartActivity extends CashBusBaseActivity<CashBusPartPresenter, CashbusactivityRepayPartBinding>
        implements CashBusPartView {
    /**
     * amount holds the last submitted text, not a parsed number.
     */
    public String loanSn, productId, amount;

    @Override
    public int getLayoutId() {
        CashBusBaseActivity.setStatusBarColor(this, R.color.ColorWhite);
        return R.layout.cashbusactivity_repay_part;
    }

    @Override
    public CashBusPartPresenter createPresenter() {
        return new CashBusPartPresenter(this);
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        loanSn = getIntent().getStringExtra("loanSn");
        productId = getIntent().getStringExtra("productId");
        presenter.loadRepayPart(this, loanSn);
    }

    @Override
    public void initData() {
        super.initData();
        binding.backBtn.setOnClickListener(v -> finish());
        binding.submitBtn.setOnClickListener(v -> {
            if (BitmapUtils.isFastClick()) return;
            // Trimmed text is sent as is, with no check here; for example " 200 " is sent as
            // "200".
            amount = binding.amountEdit.getText().toString().trim();
            presenter.submitRepayPart(this, loanSn, amount);
            // A second call reports the same amount alongside the submit.
            presenter.sendPartRepayNote(amount);
        });
    }

    @Override
    public void showRepayPart(CashBusRepayPartEntity.DataBean data) {
        binding.remainAmount.setText(getString(R.string.unit) + data.remainRepaymentAmount);
        binding.minAmount.setText(getString(R.string.unit) + data.minRepayAmount);
        // The hint shows the range: a minimum of 100 with 500 owed reads "100 - 500".
        binding.amountEdit.setHint(data.minRepayAmount + " - " + data.remainRepaymentAmount);
    }

    @Override
    public void showCheckRepay(CashBusCheckRepayEntity entity) {
        CashBusRepayActivity.openRepayment(this, entity, loanSn, productId, amount, "partRepayment");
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
