/*
 * Shared request plumbing for presenters. body turns a parameter map into a JSON request body.
 * request subscribes to a call, wraps it in the caller's loading callbacks and routes the reply
 * envelope by its code field. Subclasses build their parameters with body, pass the service call
 * to request and supply a success consumer that parses the raw reply text themselves. The only
 * per-instance state is the view given to the constructor.
 */
package com.talbefen.zcvgkole.ui.base;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import unnamed.BitmapUtils;
import unnamed.LogUtils;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

/**
 * Base of every presenter: holds the screen it reports to. Screens add it as a lifecycle observer.
 */
public class CashBusBasePresenter<V> implements LifecycleObserver {
    public static final String TAG = "CashBusBasePresenter";
    /**
     * The screen that callbacks and success consumers report to; subclasses read it directly.
     */
    protected V view;

    public CashBusBasePresenter(V view) {
        this.view = view;
    }

    /** The params as the JSON body the API takes. */
    public static RequestBody body(Map<String, Object> params) {
        // A new Gson is made on every call, and the media type marks the body as UTF-8 JSON.
        return RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
    }

    /**
     * Runs the call with showLoading until its reply or error. Code 100200 hands the reply to onSuccess,
     * 100401 opens login, anything else shows the server's message.
     */
    public static void request(Context context, Observable<ResponseBody> call, Runnable showLoading, Runnable hideLoading,
                               Consumer<String> onSuccess) {
        call.compose(RxSchedulers.applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Loading is shown as soon as the subscription starts, before the request goes
                // out.
                showLoading.run();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Loading is hidden before the body is read, so a parse failure below still clears
                // it.
                hideLoading.run();
                try {
                    // The body is read once; the same text is logged, parsed here and then handed
                    // whole to onSuccess.
                    String result = responseBody.string();
                    LogUtils.log(TAG, "result = " + result);
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    // Example: {"code":"100200","data":{...}} passes the full envelope text to
                    // onSuccess, not just its data.
                    if (code.equals("100200")) {
                        onSuccess.accept(result);
                    } else if (code.equals("100401")) {
                        // The token is cleared and the login screen opens; onSuccess is not run.
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        ToastUtils.showShort(obj.getString("message"));
                    }
                } catch (Exception e) {
                    // Catches an unreadable body, a missing code or message field, and any
                    // exception thrown by onSuccess; each is only logged.
                    LogUtils.log(TAG, e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after the base observer has handled the error, so loading is also cleared
                // on failure.
                hideLoading.run();
            }
        });
    }
}
