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
import unnamed.RxDisposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;
import unnamed.LogUtils;
import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.eq;
import unnamed.ne;
import unnamed.xp;

public class CashBusWorkInfoPresenter extends CashBusBasePresenter<CashBusWorkInfoView> {

    public static final String TAG = "CashBusWorkInfoPresenter";

    public CashBusWorkInfoPresenter(CashBusWorkInfoView view) {
        super(view);
    }

    /**
     * All three element lists come back from one call. The keys go as a single comma-separated
     * string, so every key the view needs must appear here.
     */
    public void loadWorkInfoElements(Context context) {
        CashBusApiService.getApi().getElements("employmentStatus,employmentPeriod,payday").compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<eq>() {

                    @Override
                    public void onSubscribe(RxDisposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(eq responseBody) {
                        try {
                            String result = responseBody.string();
                            LogUtils.d(TAG, "result = " + result);
                            JSONObject resultObject = new JSONObject(result);
                            String resultCode = resultObject.getString("code");
                            // Only this code reaches setWorkInfoElements. Any other code leaves
                            // the element pickers as they were.
                            if (resultCode.equals("100200")) {

                                CashBusWorkInfoElementEntity infoResult = new Gson().fromJson(result, CashBusWorkInfoElementEntity.class);
                                view.setWorkInfoElements(infoResult.getData());

                            } else if (resultCode.equals("100401")) {
                                BitmapUtils.toLogin(context);
                            } else {
                                ToastUtils.s(resultObject.getString("message"));
                            }
                        } catch (Exception e) {
                            // A parse failure or missing field is only logged, and the view is not
                            // told.
                            LogUtils.d(TAG, e.toString());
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
     * productId goes in the JSON body. No loading indicator is shown for this call.
     */
    public void loadUserInfo(Context context, String productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        xp body = xp.create(new Gson().toJson(map), ne.f("application/json; charset=utf-8"));
        CashBusApiService.getApi().getUserInfo(body).compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<eq>() {

                    @Override
                    public void onSubscribe(RxDisposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(eq responseBody) {
                        try {
                            String result = responseBody.string();
                            LogUtils.d(TAG, "result = " + result);
                            JSONObject resultObject = new JSONObject(result);
                            String resultCode = resultObject.getString("code");
                            if (resultCode.equals("100200")) {

                                CashBusUserInfoEntity infoEntity = new Gson().fromJson(result, CashBusUserInfoEntity.class);
                                view.setUserInfo(infoEntity.getData());

                            } else if (resultCode.equals("100401")) {
                                BitmapUtils.toLogin(context);
                            } else {
                                ToastUtils.s(resultObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.d(TAG, e.toString());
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
     * params are serialized exactly as given, so the key names must be the ones the server
     * expects. An empty map still posts "{}".
     */
    public void submitWorkInfo(Context context, Map<String, String> params) {
        xp body = xp.create(new Gson().toJson(params), ne.f("application/json; charset=utf-8"));
        CashBusApiService.getApi().submitWorkInfo(body).compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<eq>() {

                    @Override
                    public void onSubscribe(RxDisposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(eq responseBody) {
                        // The indicator is hidden before parsing so an exception cannot leave it
                        // showing. onComplete or onError hides it again, so repeated hideLoading
                        // calls must be harmless.
                        view.hideLoading();
                        try {
                            String result = responseBody.string();
                            LogUtils.d(TAG, "result = " + result);
                            JSONObject resultObject = new JSONObject(result);
                            String resultCode = resultObject.getString("code");
                            if (resultCode.equals("100200")) {
                                // onSubmitSuccess runs only for "100200". A toast or a toLogin
                                // call ends the other outcomes, and the view gets no failure
                                // callback.
                                view.onSubmitSuccess();
                            } else if (resultCode.equals("100401")) {
                                BitmapUtils.toLogin(context);
                            } else {
                                ToastUtils.s(resultObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.d(TAG, e.toString());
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
