/*
 * Shows one loan's figures and starts full or partial repayment. onResume asks the presenter for
 * the loan by loanSn, and showLoanInfo fills the screen and keeps productId and remainAmount,
 * which the repay-all button later sends to the repay check. The check's answer comes to
 * showRepayResult, which hands it to openRepayment. That static method is also used by the partial
 * screen, so both flows branch the same way.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivityRepayBinding;
import com.talbefen.zcvgkole.entity.CashBusCheckRepayEntity;
import com.talbefen.zcvgkole.entity.CashBusLoanInfoEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;
import com.talbefen.zcvgkole.ui.presenter.CashBusRepayPresenter;

import unnamed.BitmapUtils;
import unnamed.DateUtils;
import unnamed.LoadingDelegate;
import unnamed.RepayView;

/**
 * Loan detail (extra loanSn): the loan's figures, repay in full through the repay check, or part.
 */
public class CashBusRepayActivity extends CashBusBaseActivity<CashBusRepayPresenter, CashbusactivityRepayBinding>
        implements RepayView, View.OnClickListener {
    /**
     * remainAmount stays null until showLoanInfo has run, and productId is replaced by the loan's
     * own product id once it has.
     */
    public String loanSn, productId, remainAmount;

    /**
     * The repay check's branch, as the loan lists take it: "" opens the in-app repayment page for the
     * amount, anything else is the lender's page, opened in the web screen.
     */
    public static void openRepayment(Activity from, CashBusCheckRepayEntity result, String loanSn, String productId,
                                     String amount, String repayment) {
        Intent intent;
        // Only an exactly empty data string opens the in-app page: data "" with amount "500" opens
        // the repayment page with totalMoney "500", while any other text is trimmed and used as
        // the URL.
        if (result.getData().equals("")) {
            intent = new Intent(from, CashBusRepaymentPageActivity.class);
            intent.putExtra("loanSn", loanSn);
            intent.putExtra("productId", productId);
            intent.putExtra("totalMoney", amount);
            // repayment tells the repayment page which flow it came from: "allRepayment" from this
            // screen, "partRepayment" from the partial screen.
            intent.putExtra("repayment", repayment);
        } else {
            intent = new Intent(from, CashBusCreditScoreWebActivity.class);
            intent.putExtra("url", result.getData().trim());
        }
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        CashBusBaseActivity.setStatusBarColor(this, R.color.ColorWhite);
        return R.layout.cashbusactivity_repay;
    }

    @Override
    public CashBusRepayPresenter createPresenter() {
        return new CashBusRepayPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        loanSn = getIntent().getStringExtra("loanSn");
        // This extra is what the part button passes on until the loan info arrives and replaces
        // it.
        productId = getIntent().getStringExtra("productId");
        binding.backBtn.setOnClickListener(this);
        binding.repayAllBtn.setOnClickListener(this);
        binding.repayPartBtn.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each return, so a part payment made meanwhile shows.
        presenter.loadLoanInfo(this, loanSn);
    }

    @Override
    public void showLoanInfo(CashBusLoanInfoEntity.DataBean data) {
        String unit = getString(R.string.unit);
        // The server's productId wins over the extra, so later repayment screens get the loan's
        // product.
        productId = data.productId;
        remainAmount = data.remainRepaymentAmount;
        binding.productName.setText(data.productName);
        binding.stateText.setText(data.loanStateStr);
        binding.remainAmount.setText(unit + data.remainRepaymentAmount);
        binding.loanAmount.setText(unit + data.loanAmount);
        binding.repaymentAmount.setText(unit + data.repaymentAmount);
        binding.paidAmount.setText(unit + data.paidAmount);
        binding.loanTerm.setText(data.loanTerm + " days");
        binding.dueDate.setText(DateUtils.formatDate(data.dueDate, 11));
        // Only a repaying (1200) or overdue (1300) loan can be repaid.
        binding.repayLayout.setVisibility(data.loanState == 1200 || data.loanState == 1300 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRepayResult(CashBusCheckRepayEntity entity) {
        openRepayment(this, entity, loanSn, productId, remainAmount, "allRepayment");
    }

    @Override
    public void onClick(View v) {
        if (BitmapUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.repay_all_btn:
                // Repay all always asks for the whole remaining amount; the answer goes to
                // showRepayResult.
                presenter.submitRepayment(this, loanSn, remainAmount);
                break;
            case R.id.repay_part_btn:
                // The partial screen loads its own figures, so only the ids are passed.
                Intent part = new Intent(this, CashBusRepayPartActivity.class);
                part.putExtra("loanSn", loanSn);
                part.putExtra("productId", productId);
                startActivity(part);
                break;
            case R.id.back_btn:
                // Unless the opener asked for backPrevious, the main screen is started before this
                // one closes, so back lands there instead of on the previous screen.
                if (!"backPrevious".equals(getIntent().getStringExtra("backStyle"))) {
                    startActivity(new Intent(this, CashBusMainActivity.class));
                }
                finish();
                break;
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
