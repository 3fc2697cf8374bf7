/*
 * Sends a logout request for a mobile number to CashBusApiService and reports the parsed reply to
 * a SettingView. The map is serialized with Gson into a UTF-8 JSON body, and loading is shown on
 * subscribe. The reply text is read once and branched on its "code" between onLogoutResult,
 * BitmapUtils.handleUnauthorized and a toast of "message".
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusLogOutEntity;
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
import unnamed.SettingView;

public class CashBusSettingPresenter extends CashBusBasePresenter<SettingView> {

    /**
     * Log tag equal to the simple class name, used for the logged result and any caught exception.
     */
    public static final String TAG = CashBusSettingPresenter.class.getSimpleName();

    /**
     * The view field used in the callbacks is not declared here; it comes from
     * CashBusBasePresenter through this constructor.
     */
    public CashBusSettingPresenter(SettingView view) {
        super(view);
    }

    /**
     * Posts {"mobile": mobile} and passes the parsed entity to onLogoutResult on code 100200.
     */
    public void requestLogOut(Context context, String mobile) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // For mobile "M1" this sends {"mobile":"M1"}.
        String j = new Gson().toJson(params);
        RequestBody body = RequestBody.create(j, MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().logOut(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Unlike the other presenters, this onNext does not hide loading. The
                        // indicator stays up until onLogoutResult hides it, or onError or onComplete
                        // clears it.
                        try {
                            // The body can be read only once, so this string feeds both the
                            // JSONObject code check and the Gson parse.
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject obj = new JSONObject(result);
                            String code = obj.getString("code");
                            if (code.equals("100200")) {
                                CashBusLogOutEntity entity = new Gson().fromJson(result, CashBusLogOutEntity.class);
                                // An exception thrown inside onLogoutResult is also caught below
                                // and only logged.
                                view.onLogoutResult(entity);
                            } else if (code.equals("100401")) {
                                // Code 100401 goes to BitmapUtils.handleUnauthorized instead of
                                // onLogoutResult.
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // This branch gives the view no callback, so only the toast and
                                // the later hide from onComplete change what the user sees.
                                ToastUtils.showShort(obj.getString("message"));
                            }
                        } catch (Exception e) {
                            // A missing "code" or "message", or a body that is not JSON, is only
                            // logged here, and onLogoutResult is not called.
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
                        // On a normal reply this is the presenter's first hideLoading for the
                        // request, since onNext leaves the indicator alone.
                        view.hideLoading();
                    }
                });
    }
}
