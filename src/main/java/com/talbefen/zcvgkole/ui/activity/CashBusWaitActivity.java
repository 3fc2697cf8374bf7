package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivityWaitBinding;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusRepaymentFragment;
import com.talbefen.zcvgkole.ui.presenter.CashBusWaitPresenter;

import unnamed.CashBusWaitView;
import unnamed.UserPrefs;

/**
 * Payment submitted: waits for the bank's confirmation; the way back returns to the list the repayment
 * started from (entry type "1" repayment list, "2" applications, else the main screen).
 */
public class CashBusWaitActivity extends CashBusBaseActivity<CashBusWaitPresenter, CashbusactivityWaitBinding>
        implements CashBusWaitView {

    @Override
    public int getLayoutId() {
        CashBusBaseActivity.setStatusBarColor(this, R.color.ColorWhite);
        return R.layout.cashbusactivity_wait;
    }

    @Override
    public CashBusWaitPresenter createPresenter() {
        return new CashBusWaitPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.backBtn.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        String entry = UserPrefs.getEntryType(this);
        Class<?> list = entry.equals("1") ? CashBusRepaymentFragment.class
                : entry.equals("2") ? CashBusAppActivity.class : CashBusMainActivity.class;
        // The list is opened afresh over the payment screens it started, so it shows the new state.
        startActivity(new Intent(this, list).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
