/*
 * Fetches the about-us content and the app version check from CashBusApiService, and hands each
 * parsed result to the view passed to the constructor. Both methods follow the same path. The
 * request is composed with RxSchedulers.applySchedulers and subscribed at once, then onNext reads
 * the body as a string and branches on its "code" field. Code "100200" is parsed by Gson into an
 * entity for the view. "100401" goes to BitmapUtils.handleUnauthorized, and any other code shows
 * the response's message as a toast. The two methods share no state, so they can be called in any
 * order or repeatedly, each call issuing its own request.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusAboutUsEntity;
import com.talbefen.zcvgkole.entity.CashBusUpDateAppEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CashBusAboutUsView;
import unnamed.CashBusApiService;
import unnamed.LogUtils;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

public class CashBusAboutUsPresenter extends CashBusBasePresenter<CashBusAboutUsView> {

    /**
     * Log tag for both the raw response text and any exception caught while handling it.
     */
    public static final String TAG = CashBusAboutUsPresenter.class.getSimpleName();

    public CashBusAboutUsPresenter(CashBusAboutUsView view) {
        super(view);
    }

    //公司介绍页面关于我们内容
    public void loadAboutUs(Context context) {
        Map<String, Object> params = new HashMap<>();
        // No request parameters are sent; the observer is a new anonymous instance per call,
        // capturing context for the unauthorized branch.
        CashBusApiService.getInstance().getAboutUs().compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body is read once into result, which then feeds both the JSONObject
                    // branch check and the Gson entity parse.
                    String result = responseBody.string();//返回请求结果
                    LogUtils.log(TAG, "result = " + result);

                    //json数据解析
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when "code" is absent, which lands in the catch below, so
                    // the view gets no callback at all.
                    String code = jsonObject.getString("code");//返回信息码
                    if (code.equals("100200")) {//返回成功
                        CashBusAboutUsEntity bean = new Gson().fromJson(result, CashBusAboutUsEntity.class);
                        // Only the entity's data part reaches the view, not the code or message
                        // wrapper.
                        view.onAboutUsLoaded(bean.getData());
                    } else if (code.equals("100401")) {
                        // For "100401" the view is not called; the captured Context goes to
                        // BitmapUtils.handleUnauthorized instead.
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        // Any other code, for example "100500", toasts the server message; a
                        // missing "message" field throws and is only logged.
                        String msg = jsonObject.getString("message");//返回请求信息描述
                        ToastUtils.showShort(msg);//弹吐丝
                    }
                } catch (Exception e) {
                    // Exceptions from reading, JSON parsing, Gson mapping or the view callback
                    // itself are all logged and swallowed here.
                    LogUtils.log(TAG, e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are left to RxObserver; this presenter sends no error callback
                // to the view.
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //检查应用版本升级并提示
    public void checkAppUpdate(Context context) {
        Map<String, Object> params = new HashMap<>();
        CashBusApiService.getInstance().checkAppVersion().compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();//返回请求结果
                    LogUtils.log(TAG, "result = " + result);

                    //json数据解析
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");//返回信息码
                    // Same three-way branch as loadAboutUs: success parses the entity, "100401" is
                    // handled as unauthorized, anything else toasts the message.
                    if (code.equals("100200")) {//返回成功
                        //封装实体
                        CashBusUpDateAppEntity bean = new Gson().fromJson(result, CashBusUpDateAppEntity.class);
                        // Unlike onAboutUsLoaded, the whole entity goes to the view, wrapper included.
                        view.onUpdateApp(bean);
                    } else if (code.equals("100401")) {
                        // The unauthorized branch makes no view call, so the view sees no update
                        // result in this case.
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        String msg = jsonObject.getString("message");//返回请求信息描述
                        ToastUtils.showShort(msg);//弹吐丝
                    }
                } catch (Exception e) {
                    // A parse or callback failure is only logged, so the view gets no update
                    // result and no toast.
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
