/*
 * Drives the verify-list screen with three requests for one product: its product info, its verify
 * items and a verify check. Each method builds the same one-entry JSON body, applies the shared
 * RxSchedulers transform and hands either a parsed entity or a bare success signal to the view
 * held by the base presenter. The three calls share no state here, so their order is up to the
 * caller. Only loadVerifyItem and verifyProduct show a loading indicator, which they hide again in
 * onNext, onError and onComplete.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusProductInfoInfo;
import com.talbefen.zcvgkole.entity.CashBusVerifyItemInfo;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.CashBusVerifyListView;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;
import unnamed.LogUtils;
import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each request posts {"productId": ...} as JSON and routes the reply by its "code" field. "100200"
 * passes parsed data to the view, "100401" calls BitmapUtils.handleUnauthorized, and any other code toasts
 * the server's "message".
 */
public class CashBusVerifyListPresenter extends CashBusBasePresenter<CashBusVerifyListView> {

    public static final String TAG = "CashBusVerifyListPresenter";

    public CashBusVerifyListPresenter(CashBusVerifyListView view) {
        super(view);
    }

    /**
     * Runs without a loading indicator, so the screen shows no progress while this request is in
     * flight; on "100200" only the data part of the parsed reply reaches setProductInfo.
     */
    public void loadProductInfo(Context context, String productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        // Gson turns the map into a body such as {"productId":"p1"} for productId "p1", and the
        // media type makes OkHttp encode it as UTF-8.
        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().getProductInfo(body).compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() consumes the response body, so the text is read once into
                            // result and reused for both the JSONObject routing and the Gson
                            // parse.
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject resultObject = new JSONObject(result);
                            // getString also accepts a number, so a numeric code 100200 becomes
                            // "100200" and still matches; a reply with no code throws and ends in
                            // the catch.
                            String resultCode = resultObject.getString("code");
                            if (resultCode.equals("100200")) {

                                CashBusProductInfoInfo infoInfo = new Gson().fromJson(result, CashBusProductInfoInfo.class);
                                view.setProductInfo(infoInfo.getData());

                            } else if (resultCode.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // A reply without "message" makes getString throw, so that failure
                                // is only logged and no toast appears.
                                ToastUtils.showShort(resultObject.getString("message"));
                            }
                        } catch (Exception e) {
                            // Read errors, malformed JSON and exceptions thrown by the view
                            // callbacks are all logged and swallowed, so on a bad reply the view
                            // gets no callback at all.
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same request and routing as loadProductInfo, but wrapped in the loading indicator; on
     * "100200" the data from CashBusVerifyItemInfo goes to setVerifyItems.
     */
    public void loadVerifyItem(Context context, String productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().getVerifyItems(body).compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Pairs with the hideLoading calls below; a successful reply can reach
                        // hideLoading twice, first via onNext and then via onComplete, so the view
                        // must tolerate repeat calls.
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Hiding before parsing means the indicator is gone even when parsing
                        // fails and the catch only logs.
                        view.hideLoading();
                        try {
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject resultObject = new JSONObject(result);
                            String resultCode = resultObject.getString("code");
                            if (resultCode.equals("100200")) {

                                CashBusVerifyItemInfo info = new Gson().fromJson(result, CashBusVerifyItemInfo.class);
                                view.setVerifyItems(info.getData());

                            } else if (resultCode.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(resultObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Adds only hideLoading to the base error handling; without it a network
                        // failure would leave the indicator showing.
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
     * Only "code" and "message" are read from this reply, so success is reported solely through
     * onVerifySuccess and carries no data.
     */
    public void verifyProduct(Context context, String productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().checkVerify(body).compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        view.hideLoading();
                        try {
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject resultObject = new JSONObject(result);
                            String resultCode = resultObject.getString("code");
                            if (resultCode.equals("100200")) {

                                view.onVerifySuccess();

                            } else if (resultCode.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(resultObject.getString("message"));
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
