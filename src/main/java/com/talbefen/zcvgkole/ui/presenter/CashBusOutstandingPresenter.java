package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusCheckRepayEntity;
import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.LogUtils;
import unnamed.RepayCallback;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

/**
 * Presenter behind the outstanding-loans list: loads a page of loans and checks a repayment.
 * 100401 goes to BitmapUtils.handleUnauthorized, other failure codes show the server's message.
 */
public class CashBusOutstandingPresenter extends CashBusBasePresenter<RepayCallback> {
    public static final String TAG = "CashBusOutstandingPresenter";

    public CashBusOutstandingPresenter(RepayCallback view) {
        super(view);
    }

    /** Loads one page ({p, s, type}); the view gets the list, or null for any reply but success. */
    public void loadOutstanding(final Context context, Map<String, Object> params) {
        CashBusApiService.getInstance().queryPendingAndRepay(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String result = value.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                view.onOutstandingList(new Gson().fromJson(result, CashBusPendingAndRepayEntity.class));
                            } else if (code.equals("100401")) {
                                view.onOutstandingList(null);
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                view.onOutstandingList(null);
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onOutstandingList(null);
                    }
                });
    }

    /** Checks a full repayment of loanSn; only a success reply reaches the view. */
    public void repay(final Context context, String loanSn, String repayAmount) {
        Map<String, Object> params = new HashMap<>();
        params.put("loanSn", loanSn);
        params.put("repayAmount", repayAmount);
        RequestBody body = RequestBody.create(new Gson().toJson(params),
                MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().checkRepay(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        view.hideLoading();
                        try {
                            String result = value.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                view.onCheckRepay(new Gson().fromJson(result, CashBusCheckRepayEntity.class));
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideLoading();
                    }
                });
    }
}
