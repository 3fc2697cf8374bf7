/*
 * Serves the pending page with two requests through CashBusApiService,
 * RxSchedulers.applySchedulers and an RxObserver. checkUser posts a product id as JSON, and
 * loadPendingAndRepay forwards a parameter map. Each shows a loading indicator on subscribe and
 * hides it in onNext, onError and onComplete. Each branches on the response's "code" string to
 * call the view, BitmapUtils.handleUnauthorized or a toast. Both behave as the methods of the same
 * names in CashBusPaidPresenter but report to a CashBusPendingPageView, and neither keeps state,
 * so they may run together or repeatedly.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.CashBusPendingPageView;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import unnamed.LogUtils;
import okhttp3.MediaType;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

public class CashBusPendingPagePresenter extends CashBusBasePresenter<CashBusPendingPageView> {
    public static final String TAG = "CashBusPendingPagePresenter";

    public CashBusPendingPagePresenter(CashBusPendingPageView view) {
        super(view);
    }

    /**
     * The result comes back through showCheckUser. The third argument is productId on 100200 and
     * the server message on 100400; 100401 and other codes produce no view callback.
     */
    public void checkUser(Context context, final String productId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        // For example productId "7" is sent as {"productId":"7"} with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().checkUser(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody httpResponseBody) {
                        // Hidden before parsing so a logged failure below still clears the
                        // indicator; onComplete calls hideLoading again.
                        view.hideLoading();
                        try {
                            String result = httpResponseBody.string();
                            LogUtils.log(TAG, "result = " + result);

                            JSONObject jsonObject = new JSONObject(result);
                            // A missing "code" throws into the catch; a numeric 100200 is coerced
                            // to "100200", so the comparisons still match.
                            String code = jsonObject.getString("code");
                            // An absent message reads as empty, so every branch below still runs.
                            String message = jsonObject.optString("message");
                            if (code.equals("100200")) {
                                // Gson maps the entire response text onto the entity.
                                CashBuscheckUserEntity checkUserEntity = new Gson().fromJson(result, CashBuscheckUserEntity.class);
                                view.showCheckUser(code, checkUserEntity, productId);
                            } else if (code.equals("100400")) {
                                view.showCheckUser(code, null, message);
                            } else if (code.equals("100401")) {
                                // Only the context is passed on here; the view is not told about
                                // this code.
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(message);
                            }
                        } catch (Exception e) {
                            // Any read, parse or mapping failure is only logged, and showCheckUser
                            // is never called.
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // onNext may not run on a failed request, so loading is hidden here too.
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
     * params is forwarded as-is to queryPendingAndRepay. Every parsed reply calls
     * showPendingAndRepay, with the entity on 100200 and null otherwise, so the view can always
     * drop stale data.
     */
    public void loadPendingAndRepay(Context context, Map<String,Object> params) {
        CashBusApiService.getInstance().queryPendingAndRepay(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody httpResponseBody) {
                        view.hideLoading();
                        try {
                            String result = httpResponseBody.string();
                            LogUtils.log(TAG, "result = " + result);

                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                CashBusPendingAndRepayEntity entity = new Gson().fromJson(result, CashBusPendingAndRepayEntity.class);
                                view.showPendingAndRepay(entity);
                            } else if (code.equals("100401")) {
                                // Null is delivered before handleUnauthorized runs.
                                view.showPendingAndRepay(null);
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                view.showPendingAndRepay(null);
                                // getString throws if "message" is absent. The catch logs it; null
                                // was already delivered, but no toast is shown.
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
