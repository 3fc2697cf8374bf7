/*
 * Loads and saves the work details shown on the work-info screen. loadWorkInfoElements fetches
 * elements for three fixed keys, loadUserInfo fetches user info for a product, and submitWorkInfo
 * posts the caller's field map. Each routes the reply by its "code" string: "100200" feeds the
 * view, "100401" goes to BitmapUtils.handleUnauthorized, and any other code toasts the server
 * message. Only submitWorkInfo shows a loading indicator, so the two loads run without one and may
 * finish in either order.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;
import com.talbefen.zcvgkole.entity.CashBusWorkInfoElementEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CashBusWorkInfoView;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;
import unnamed.LogUtils;
import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CashBusWorkInfoPresenter extends CashBusBasePresenter<CashBusWorkInfoView> {

    public static final String TAG = "CashBusWorkInfoPresenter";

    public CashBusWorkInfoPresenter(CashBusWorkInfoView view) {
        super(view);
    }

    public void loadWorkInfoElements(Context context) {
        // The keys are sent as one comma-joined string, so requesting another element means
        // extending this literal.
        CashBusApiService.getInstance().getElements("employmentStatus,employmentPeriod,payday").compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is read once here, because string() consumes it; the same
                            // text serves both parses below.
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject resultObject = new JSONObject(result);
                            // getString turns a numeric code into its text, so 100200 and "100200"
                            // both match; a missing code throws and ends in the catch.
                            String resultCode = resultObject.getString("code");
                            if (resultCode.equals("100200")) {

                                // The reply is parsed twice: once as a JSONObject for routing, and
                                // again by Gson into the entity whose data goes to the view.
                                CashBusWorkInfoElementEntity infoResult = new Gson().fromJson(result, CashBusWorkInfoElementEntity.class);
                                view.setWorkInfoElements(infoResult.getData());

                            } else if (resultCode.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // If "message" is absent, getString throws and the catch only
                                // logs, so no toast appears.
                                ToastUtils.showShort(resultObject.getString("message"));
                            }
                        } catch (Exception e) {
                            // Every failure in this block is swallowed after logging, so the view
                            // is never told that loading failed.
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
     * Builds the same {"productId": ...} body as the verify-list requests, for example
     * {"productId":"p1"}.
     */
    public void loadUserInfo(Context context, String productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().getUserInfo(body).compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject resultObject = new JSONObject(result);
                            String resultCode = resultObject.getString("code");
                            if (resultCode.equals("100200")) {

                                CashBusUserInfoEntity infoEntity = new Gson().fromJson(result, CashBusUserInfoEntity.class);
                                // If the reply has no data field, Gson leaves it null and
                                // setUserInfo receives null.
                                view.setUserInfo(infoEntity.getData());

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
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * params is sent as a flat JSON object, for example {"payday":"15"} for a one-entry map;
     * nothing such as productId is added here.
     */
    public void submitWorkInfo(Context context, Map<String, String> params) {
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().saveUserInfo(body).compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Matches the hideLoading calls in onNext, onError and onComplete; on
                        // success the indicator can be hidden twice.
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Hidden before parsing, so a malformed reply still clears the indicator
                        // before the catch logs it.
                        view.hideLoading();
                        try {
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject resultObject = new JSONObject(result);
                            String resultCode = resultObject.getString("code");
                            if (resultCode.equals("100200")) {
                                // onSubmitSuccess runs only for "100200". A toast or a handleUnauthorized
                                // call ends the other outcomes, and the view gets no failure
                                // callback.
                                view.onSubmitSuccess();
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
                        // Without this call a failed submit would leave the loading indicator on
                        // screen.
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
