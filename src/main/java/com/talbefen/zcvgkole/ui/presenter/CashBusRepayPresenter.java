/*
 * Sends two loan requests to CashBusApiService and turns each JSON reply into calls on a
 * RepayView: loadLoanInfo fetches a loan's details and submitRepayment posts a repayment amount.
 * Both build a small map, serialize it with Gson into a UTF-8 JSON body, and subscribe an
 * RxObserver that shows loading on subscribe and hides it in onNext, onError and onComplete. Each
 * reply is read once into a string. Its "code" then chooses between a parsed entity for the view,
 * BitmapUtils.handleUnauthorized, or a toast of "message". Any exception while reading or
 * dispatching is only logged. The two methods share no state apart from the inherited view.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusCheckRepayEntity;
import com.talbefen.zcvgkole.entity.CashBusLoanInfoEntity;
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
import unnamed.RepayView;

public class CashBusRepayPresenter extends CashBusBasePresenter<RepayView> {

    /**
     * Log tag equal to the simple class name; every result and caught exception in this presenter
     * is logged under it.
     */
    public static final String TAG = CashBusRepayPresenter.class.getSimpleName();

    /**
     * The callbacks below read view, which this class does not declare and takes from
     * CashBusBasePresenter through this constructor.
     */
    public CashBusRepayPresenter(RepayView view) {
        super(view);
    }

    /**
     * Posts {"loanSn": loanSn} as a JSON body. Only code 100200 reaches showLoanInfo. Code 100401
     * hands off to BitmapUtils.handleUnauthorized, and any other code toasts the server's "message".
     */
    public void loadLoanInfo(Context context, String loanSn) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("loanSn", loanSn);
        // Map keys become JSON field names, so loanSn "L1" sends {"loanSn":"L1"}.
        String j = new Gson().toJson(params);
        RequestBody body = RequestBody.create(j, MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().getLoanInfo(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Loading is hidden before parsing, so it goes away even when the reply is
                        // malformed and the catch below swallows the error.
                        view.hideLoading();
                        try {
                            // OkHttp lets a body be read only once, so the text is kept in result
                            // and parsed twice: by JSONObject for the code and by Gson for the
                            // entity.
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject obj = new JSONObject(result);
                            String code = obj.getString("code");
                            if (code.equals("100200")) {
                                CashBusLoanInfoEntity entity = new Gson().fromJson(result, CashBusLoanInfoEntity.class);
                                view.showLoanInfo(entity.getData());
                            } else if (code.equals("100401")) {
                                // context is used only here, but the anonymous observer keeps it
                                // referenced until the request finishes.
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // getString throws if "message" is absent, so such a reply shows
                                // no toast and only reaches the log below.
                                ToastUtils.showShort(obj.getString("message"));
                            }
                        } catch (Exception e) {
                            // This catch also covers exceptions thrown by view.showLoanInfo, since
                            // that call sits inside the try.
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This override adds only the hide; everything else about the error is
                        // left to RxObserver.onError.
                        super.onError(t);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // After a normal reply, hideLoading runs in onNext and again here when the
                        // stream completes, so the view must tolerate repeated hides.
                        view.hideLoading();
                    }
                });
    }

    /**
     * Posts loanSn and repay_amount, for example {"loanSn":"L1","repayAmount":"500.00"}, with key
     * order set by the HashMap. The amount stays a JSON string because it arrives as a String.
     * Code 100200 passes the whole parsed entity, not its data, to showRepayResult, 100401 goes to
     * BitmapUtils.handleUnauthorized, and other codes toast "message".
     */
    public void submitRepayment(Context context, String loanSn, String repay_amount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("loanSn", loanSn);
        params.put("repayAmount", repay_amount);
        String j = new Gson().toJson(params);
        RequestBody body = RequestBody.create(j, MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().checkRepay(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Hidden before parsing, as in loadLoanInfo, so a malformed reply still
                        // clears the indicator.
                        view.hideLoading();
                        try {
                            // The body can be read only once, so this string feeds both the code
                            // check and the Gson parse.
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject obj = new JSONObject(result);
                            String code = obj.getString("code");
                            if (code.equals("100200")) {
                                CashBusCheckRepayEntity entity = new Gson().fromJson(result, CashBusCheckRepayEntity.class);
                                view.showRepayResult(entity);
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(obj.getString("message"));
                            }
                        } catch (Exception e) {
                            // Exceptions from showRepayResult land here too and are only logged.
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
                        // Runs after onNext on a normal reply, so the view sees hideLoading twice
                        // for one request.
                        view.hideLoading();
                    }
                });
    }

}
