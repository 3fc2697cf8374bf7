package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusRepaymentEntity;
import com.talbefen.zcvgkole.entity.CashBusRepaymentMethodEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.xp;
import unnamed.ne;
import unnamed.eq;
import unnamed.RxSchedulers;
import unnamed.j8;
import unnamed.LogUtils;
import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.RxObserver;
import unnamed.RepaymentView;

/**
 * Presenter for the repayment page. It loads the repayment detail and the available repayment
 * methods for a loan.
 */
public class CashBusRepaymentPagePresenter extends CashBusBasePresenter<RepaymentView> {

    public static final String TAG = CashBusRepaymentPagePresenter.class.getSimpleName();

    public CashBusRepaymentPagePresenter(RepaymentView view) {
        super(view);
    }

    /**
     * The caller builds the whole request map, and it is serialised as is. Its keys and value
     * types must therefore match what getRepaymentDetail expects.
     */
    public void loadRepaymentDetail(Context context, HashMap<String, Object> params) {
        xp body = xp.create(new Gson().toJson(params), ne.f("application/json; charset=utf-8"));
        CashBusApiService.getInstance().getRepaymentDetail(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<eq>() {

                    @Override
                    public void onSubscribe(j8 d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(eq responseBody) {
                        // Cleared before parsing, so a malformed body still hides the indicator
                        // even though the catch below only logs.
                        view.hideLoading();
                        try {
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject obj = new JSONObject(result);
                            String code = obj.getString("code");
                            if (code.equals("100200")) {
                                CashBusRepaymentEntity entity = new Gson().fromJson(result, CashBusRepaymentEntity.class);
                                view.showRepaymentDetail(entity);
                            } else if (code.equals("100401")) {
                                BitmapUtils.toLogin(context);
                            } else {
                                // Unlike the other branches here, the error text goes to both
                                // showError and a toast, so the view can switch to its own error
                                // state.
                                String message = obj.getString("message");
                                view.showError(message);
                                ToastUtils.s(message);
                            }
                        } catch (Exception e) {
                            // On a parse failure, neither showRepaymentDetail nor showError is
                            // called, and the view keeps whatever it showed before.
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideLoading();
                    }
                });
    }

    /**
     * Posts {"loanSn": loanSn}. Code 100200 delivers the parsed method entity, 100401 goes to
     * BitmapUtils.toLogin, and any other code only toasts "message".
     */
    public void loadRepaymentMethod(Context context, String loanSn) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("loanSn", loanSn);
        xp body = xp.create(new Gson().toJson(params), ne.f("application/json; charset=utf-8"));
        CashBusApiService.getInstance().getRepaymentMethod(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<eq>() {

                    @Override
                    public void onSubscribe(j8 d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(eq responseBody) {
                        view.hideLoading();
                        try {
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject obj = new JSONObject(result);
                            String code = obj.getString("code");
                            if (code.equals("100200")) {
                                CashBusRepaymentMethodEntity entity = new Gson().fromJson(result, CashBusRepaymentMethodEntity.class);
                                view.showRepaymentMethod(entity);
                            } else if (code.equals("100401")) {
                                BitmapUtils.toLogin(context);
                            } else {
                                ToastUtils.s(obj.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // hideLoading also ran in onNext on success, so repeated calls must be
                        // harmless.
                        super.onComplete();
                        view.hideLoading();
                    }
                });
    }
}
