package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivitySignBinding;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusPendingFragment;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.LoadingDelegate;
import unnamed.LogUtils;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

/**
 * Sign screen: shows the lender, the amount and the term chosen on CashBusChooseLoanActivity (extras productId,
 * borrowAmount, Term) and submits the application; on success the pending list opens above the main screen.
 */
public class CashBusSignActivity extends CashBusBaseActivity<CashBusBasePresenter, CashbusactivitySignBinding> {
    public static final String TAG = "CashBusSignActivity";
    public String productId, borrowAmount, term;

    @Override
    public int getLayoutId() {
        return R.layout.cashbusactivity_sign;
    }

    @Override
    public CashBusBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        productId = getIntent().getStringExtra("productId");
        borrowAmount = getIntent().getStringExtra("borrowAmount");
        term = getIntent().getStringExtra("Term");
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
        request(CashBusApiService.getInstance().getProductInfo(body(map)), false,
                json -> binding.lenderName.setText(json.getJSONObject("data").optString("merchantName")));
    }

    /** Sends {productId, borrowAmount, term}; the stand-in answers with the new loan's loanSn. */
    public void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("borrowAmount", borrowAmount);
        map.put("term", term);
        request(CashBusApiService.getInstance().submitApplication(body(map)), true, json -> {
            ToastUtils.showShort(json.getString("message"));
            Intent main = new Intent(this, CashBusMainActivity.class);
            main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent pending = new Intent(this, CashBusPendingFragment.class);
            pending.putExtra("type", "pending");
            startActivities(new Intent[]{main, pending});
            finish();
        });
    }

    public RequestBody body(Map<String, Object> map) {
        return RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
    }

    /** Code 100200 goes to onOk, 100401 to login, any other code shows the server's message. */
    public void request(Observable<ResponseBody> call, boolean loading, OnOk onOk) {
        if (loading) {
            LoadingDelegate.show(this);
        }
        call.compose(RxSchedulers.applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody value) {
                LoadingDelegate.hide(CashBusSignActivity.this);
                try {
                    String result = value.string();
                    LogUtils.log(TAG, "result = " + result);
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    if (code.equals("100200")) {
                        onOk.run(json);
                    } else if (code.equals("100401")) {
                        BitmapUtils.handleUnauthorized(CashBusSignActivity.this);
                    } else {
                        ToastUtils.showShort(json.getString("message"));
                    }
                } catch (Exception e) {
                    LogUtils.log(TAG, e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDelegate.hide(CashBusSignActivity.this);
            }
        });
    }

    /** What a successful reply does. */
    public interface OnOk {
        void run(JSONObject json) throws Exception;
    }
}
