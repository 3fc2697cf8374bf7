/*
 * Loads data for a RepaymentView from CashBusApiService: loadRepaymentDetail posts a caller-built
 * parameter map and loadRepaymentMethod posts a single loanSn. Each serializes its map with Gson
 * into a UTF-8 JSON body, shows loading on subscribe and hides it in onNext, onError and
 * onComplete. The reply text is parsed once for its "code". That code picks a Gson-parsed entity
 * for the view, BitmapUtils.handleUnauthorized, or an error path. Exceptions while reading or
 * dispatching are caught and logged. Only the detail call also hands error text to the view, so
 * the two methods differ on failure.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusRepaymentEntity;
import com.talbefen.zcvgkole.entity.CashBusRepaymentMethodEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;

import org.json.JSONObject;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import unnamed.RxSchedulers;
import io.reactivex.disposables.Disposable;
import unnamed.LogUtils;
import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.RxObserver;
import unnamed.RepaymentView;

public class CashBusRepaymentPagePresenter extends CashBusBasePresenter<RepaymentView> {

    /**
     * Log tag equal to the simple class name, shared by both requests' result and exception
     * logging.
     */
    public static final String TAG = CashBusRepaymentPagePresenter.class.getSimpleName();

    /**
     * The view field read by the callbacks is not declared here; it comes from
     * CashBusBasePresenter through this constructor.
     */
    public CashBusRepaymentPagePresenter(RepaymentView view) {
        super(view);
    }

    /**
     * params is serialized as given, with no keys added or checked, so the caller decides every
     * request field; an empty map sends {}. Code 100200 delivers the parsed entity to
     * onCardRepayResult.
     */
    public void loadRepaymentDetail(Context context, HashMap<String, Object> params) {
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().getRepaymentDetail(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Loading is hidden before parsing, so the indicator clears even when the
                        // catch below swallows a parse error.
                        view.hideLoading();
                        try {
                            // OkHttp bodies are single-read, so the text is kept for both the
                            // JSONObject code check and the Gson parse.
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject obj = new JSONObject(result);
                            String code = obj.getString("code");
                            if (code.equals("100200")) {
                                CashBusRepaymentEntity entity = new Gson().fromJson(result, CashBusRepaymentEntity.class);
                                // Exceptions thrown by onCardRepayResult are caught by the same
                                // catch as parse failures and are only logged.
                                view.onCardRepayResult(entity);
                            } else if (code.equals("100401")) {
                                // context is used only on this branch, yet the anonymous observer
                                // holds it until the request ends.
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // Unlike the other branches here, the error text goes to both
                                // showRunningLowTips and a toast, so the view can switch to its own error
                                // state.
                                String message = obj.getString("message");
                                view.showRunningLowTips(message);
                                ToastUtils.showShort(message);
                            }
                        } catch (Exception e) {
                            // On a parse failure, neither onCardRepayResult nor showRunningLowTips is
                            // called, and the view keeps whatever it showed before.
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // This override adds only the hide; all other error handling is left to
                        // RxObserver.onError.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // On a normal reply this is the second hideLoading after the one in
                        // onNext, so repeated hides must be harmless for the view.
                        view.hideLoading();
                    }
                });
    }

    /**
     * Posts {"loanSn": loanSn}. Code 100200 delivers the parsed method entity, 100401 goes to
     * BitmapUtils.handleUnauthorized, and any other code only toasts "message".
     */
    public void loadRepaymentMethod(Context context, String loanSn) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("loanSn", loanSn);
        // For loanSn "L1" this sends {"loanSn":"L1"}.
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().getRepaymentMethod(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Same ordering as the detail call: the indicator clears before any
                        // parsing can fail.
                        view.hideLoading();
                        try {
                            // Read once and reused for both parses, because the body cannot be
                            // read a second time.
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject obj = new JSONObject(result);
                            String code = obj.getString("code");
                            if (code.equals("100200")) {
                                CashBusRepaymentMethodEntity entity = new Gson().fromJson(result, CashBusRepaymentMethodEntity.class);
                                // Exceptions from showRepaymentMethods are also swallowed by the
                                // catch below.
                                view.showRepaymentMethods(entity);
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // A reply without "message" makes getString throw, so nothing is
                                // toasted and the catch only logs it.
                                ToastUtils.showShort(obj.getString("message"));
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
                        super.onComplete();
                        // Follows onNext on a normal reply, so hideLoading runs twice per request.
                        view.hideLoading();
                    }
                });
    }
}
