/*
 * Fetches the privacy agreement data with a single parameterless call to
 * CashBusApiService.queryPrivacyAgreeUrl, observed through RxSchedulers.applySchedulers and an
 * RxObserver. A reply whose "code" is 100200 is mapped by Gson, and only its data part goes to
 * view.showPrivacyAgreeUrl. On 100401 the context is passed to BitmapUtils.handleUnauthorized, and
 * any other code shows the server message as a toast. No loading indicator is shown.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusPrivacyAgreeUrlEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.CashBusPermissionView;
import okhttp3.ResponseBody;
import unnamed.LogUtils;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

public class CashBusPermissionPresenter extends CashBusBasePresenter<CashBusPermissionView> {
    public static final String TAG = "CashBusPermissionPresenter";

    public CashBusPermissionPresenter(CashBusPermissionView view) {
        super(view);
    }

    /**
     * Failures in reading or parsing, and errors reaching onError, leave the view without any
     * callback, so the screen cannot count on showPrivacyAgreeUrl arriving.
     */
    public void loadPrivacyAgreeUrl(Context context) {
        CashBusApiService.getInstance().queryPrivacyAgreeUrl()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody httpResponseBody) {
                        try {
                            String result = httpResponseBody.string();
                            LogUtils.log(TAG, "result = " + result);

                            JSONObject jsonObject = new JSONObject(result);
                            // A missing "code" throws into the catch, which only logs.
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                CashBusPrivacyAgreeUrlEntity entity = new Gson().fromJson(result, CashBusPrivacyAgreeUrlEntity.class);
                                view.showPrivacyAgreeUrl(entity.getData());
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // getString throws if "message" is absent, which is logged by the
                                // catch, so no toast appears.
                                ToastUtils.showShort(jsonObject.getString("message"));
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
}
