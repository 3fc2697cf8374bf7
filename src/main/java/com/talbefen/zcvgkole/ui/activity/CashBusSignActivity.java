/*
 * Confirms a loan application and submits it without a presenter instance, using
 * CashBusBasePresenter's static request helper with before, after and success callbacks. initView
 * reads the chosen product, amount and term from the extras and shows them. onNetworkConnected
 * fetches the product to show the lender's name. The sign button calls submit, whose success
 * replaces this screen with the main screen and the pending list.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivitySignBinding;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusPendingFragment;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.LoadingDelegate;

/**
 * Sign screen: shows the lender, the amount and the term chosen on CashBusChooseLoanActivity (extras productId,
 * borrowAmount, Term) and submits the application; on success the pending list opens above the main screen.
 */
public class CashBusSignActivity extends CashBusBaseActivity<CashBusBasePresenter, CashbusactivitySignBinding> {
    public String productId, borrowAmount, term;

    @Override
    public int getLayoutId() {
        return R.layout.cashbusactivity_sign;
    }

    @Override
    public CashBusBasePresenter createPresenter() {
        // No presenter is created; the requests below go through static helpers.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        productId = getIntent().getStringExtra("productId");
        borrowAmount = getIntent().getStringExtra("borrowAmount");
        term = getIntent().getStringExtra("Term");
        // String.valueOf turns a missing extra into the text "null" before formatting.
        binding.signAmount.setText(getString(R.string.unit) + BitmapUtils.formatAmount(String.valueOf(borrowAmount)));
        binding.signTerm.setText(term + " days");
        binding.backBtn.setOnClickListener(v -> finish());
        binding.signBtn.setOnClickListener(v -> {
            if (!BitmapUtils.isFastClick()) {
                submit();
            }
        });
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        // No loading is shown for this request, but the after callback still hides it; optString
        // leaves the name empty instead of throwing when merchantName is absent.
        CashBusBasePresenter.request(this, CashBusApiService.getInstance().getProductInfo(CashBusBasePresenter.body(map)),
                () -> { }, () -> LoadingDelegate.hide(this),
                result -> binding.lenderName.setText(new JSONObject(result).getJSONObject("data").optString("merchantName")));
    }

    /** Sends {productId, borrowAmount, term}; the server answers with the new loan's loanSn. */
    public void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("borrowAmount", borrowAmount);
        map.put("term", term);
        CashBusBasePresenter.request(this, CashBusApiService.getInstance().submitApplication(CashBusBasePresenter.body(map)),
                () -> LoadingDelegate.show(this), () -> LoadingDelegate.hide(this), result -> {
            ToastUtils.showShort(new JSONObject(result).getString("message"));
            Intent main = new Intent(this, CashBusMainActivity.class);
            // CLEAR_TOP closes the screens above an existing main screen instead of stacking a
            // second one.
            main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent pending = new Intent(this, CashBusPendingFragment.class);
            pending.putExtra("type", "pending");
            // startActivities puts the last intent on top, so the pending list shows first and
            // back from it reaches the main screen.
            startActivities(new Intent[]{main, pending});
            // This screen closes so it is not left in the stack behind the new ones.
            finish();
        });
    }
}
