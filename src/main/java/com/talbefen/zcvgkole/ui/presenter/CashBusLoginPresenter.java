package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusLoginEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.LogUtils;
import unnamed.LoginView;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

/**
 * Presenter of the two login steps: sends the login code to a mobile number, then logs in with it.
 */
public class CashBusLoginPresenter extends CashBusBasePresenter<LoginView> {
    public static final String TAG = CashBusLoginPresenter.class.getSimpleName();

    public CashBusLoginPresenter(LoginView view) {
        super(view);
    }

    public void sendLoginCode(Context context, String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        request(context, CashBusApiService.getInstance().sendLoginCode(body(params)), result -> view.onCodeSent(mobile));
    }

    public void login(Context context, String mobile, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        request(context, CashBusApiService.getInstance().login(body(params)),
                result -> view.onLoggedIn(new Gson().fromJson(result, CashBusLoginEntity.class).getData()));
    }

    static RequestBody body(Map<String, Object> params) {
        return RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
    }

    /** Code 100200 hands the reply to onSuccess, 100401 opens login, anything else shows the server's message. */
    public void request(Context context, Observable<ResponseBody> call, Consumer<String> onSuccess) {
        call.compose(RxSchedulers.applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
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
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    if (code.equals("100200")) {
                        onSuccess.accept(result);
                    } else if (code.equals("100401")) {
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        ToastUtils.showShort(obj.getString("message"));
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
        });
    }
}
