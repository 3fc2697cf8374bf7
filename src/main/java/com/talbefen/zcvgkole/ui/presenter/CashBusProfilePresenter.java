/*
 * Fetches data for the profile screen, a help URL and the current user's info, and hands it to a
 * ProfileView. Both methods call CashBusApiService, compose RxSchedulers.applySchedulers and, in
 * onNext, read the body as text and branch on its code field. A 100200 reply is parsed with Gson
 * and the entity's data goes to the view, 100401 goes to BitmapUtils.handleUnauthorized, and any
 * other code toasts the message field. Neither method shows or hides a loading indicator, and any
 * error while reading or parsing is only logged.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusHelpUrlEntity;
import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CashBusApiService;
import unnamed.BitmapUtils;
import unnamed.LogUtils;
import okhttp3.MediaType;
import unnamed.ProfileView;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

public class CashBusProfilePresenter extends CashBusBasePresenter<ProfileView> {
    private static final String TAG = CashBusProfilePresenter.class.getSimpleName();

    public CashBusProfilePresenter(ProfileView view) {
        super(view);
    }

    /**
     * Sends no request body: getHelpUrl takes no arguments, and the parsed CashBusHelpUrlEntity
     * data goes to showHelpUrl.
     */
    public void loadHelpUrl(Context context) {
        CashBusApiService.getInstance().getHelpUrl().compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String result = body.string();
                    LogUtils.log(TAG, "result = " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("100200")) {
                        Gson gson = new Gson();
                        CashBusHelpUrlEntity entity = gson.fromJson(result, CashBusHelpUrlEntity.class);
                        // Only the entity's data reaches the view; the code and message fields are
                        // consumed here.
                        view.showHelpUrl(entity.getData());
                    } else if (code.equals("100401")) {
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        String msg = jsonObject.getString("message");
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                    // Exceptions from reading or parsing are logged and swallowed, and showHelpUrl
                    // is then not called.
                    LogUtils.log(TAG, e.toString());
                }
            }
        });
    }

    /**
     * Calls the same getUserInfo endpoint that CashBusPersonalInfoPresenter.loadUserInfo uses, but
     * with no productId in the body.
     */
    public void loadProfileUserInfo(Context context) {
        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        // An empty HashMap serializes to {}, so the body sent is an empty JSON object.
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().getUserInfo(body).compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String result = body.string();
                    LogUtils.log(TAG, "result = " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("100200")) {
                        Gson gson = new Gson();
                        CashBusUserInfoEntity entity = gson.fromJson(result, CashBusUserInfoEntity.class);
                        // The reply is read as CashBusUserInfoEntity, the same type the
                        // personal-info presenter parses, but here its data goes to showUserInfo.
                        view.showUserInfo(entity.getData());
                    } else if (code.equals("100401")) {
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        // If message is missing, getString throws, the catch logs it and no toast
                        // appears.
                        String msg = jsonObject.getString("message");
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                    LogUtils.log(TAG, e.toString());
                }
            }
        });
    }
}
