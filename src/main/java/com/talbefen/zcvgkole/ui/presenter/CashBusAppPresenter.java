/*
 * Runs a screen's server calls through CashBusApiService: the loan state list, a per-product user
 * check, pending and repay records, a re-apply note and a repay check. Request bodies are built
 * from a HashMap that Gson serializes into an application/json RequestBody. Responses are read as
 * strings and branch on their "code" field the same way in each method, with "100200" parsed by
 * Gson into an entity for the view. checkUser and repayLoan show loading on subscribe and hide it
 * in onNext, onError and onComplete. A successful response therefore calls hideLoading twice, once
 * in onNext and once in onComplete, so the view must accept repeated calls. Each method subscribes
 * a fresh observer and shares no state with the others.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusAllApplicationEntity;
import com.talbefen.zcvgkole.entity.CashBusCheckRepayEntity;
import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.CashBusAppView;
import unnamed.LogUtils;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

public class CashBusAppPresenter extends CashBusBasePresenter<CashBusAppView> {

    /**
     * Log tag for raw responses and caught exceptions in every observer below.
     */
    public static final String TAG = CashBusAppPresenter.class.getSimpleName();

    public CashBusAppPresenter(CashBusAppView view) {
        super(view);
    }

    //Check All Application
    public void loadLoanState(Context context) {
        // The loan states come from getElements with the fixed key "loanState"; on success the
        // whole entity goes to showLoanStates.
        CashBusApiService.getInstance().getElements("loanState").compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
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
                    if (code.equals("100200")) {//返回成功
                        //封装实体
                        CashBusAllApplicationEntity bean = new Gson().fromJson(result, CashBusAllApplicationEntity.class);
                        view.showLoanStates(bean);
                    } else if (code.equals("100401")) {
                        // On "100401" showLoanStates is not called, so the view keeps whatever it
                        // showed before.
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        String msg = jsonObject.getString("message");//返回请求信息描述
                        ToastUtils.showShort(msg);//弹吐丝
                    }
                } catch (Exception e) {
                    LogUtils.log(TAG, e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求出错回调
                super.onError(e);
            }

            @Override
            public void onComplete() {
                //请求完成回调
                super.onComplete();
            }
        });
    }

    //check user is fit the requirement
    public void checkUser(Context context, final String productId) {
        //创建map集合封装数据
        Map<String, Object> params = new HashMap<>();
        // productId is the only field in the body, so for "P7" the serialized JSON is
        // {"productId":"P7"}.
        params.put("productId", productId);
        //序列化请求参数
        String strEntity = new Gson().toJson(params);
        // The JSON string is wrapped with the UTF-8 JSON media type, matching the other POST
        // bodies in this class.
        RequestBody body = RequestBody.create(strEntity, MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().checkUser(body).compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Loading starts as soon as the subscription exists, before any response, and
                // stays up until one of the three hide calls below.
                view.showLoading();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Hiding comes before parsing, so a malformed response still clears the loading
                // state even though it is then only logged.
                view.hideLoading();
                try {
                    String result = responseBody.string();//返回请求结果
                    LogUtils.log(TAG, "result = " + result);

                    //json数据解析
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");//返回信息码
                    // An absent message reads as empty, so every branch below still runs.
                    String msg = jsonObject.optString("message");//返回请求信息描述

                    if (code.equals("100200")) {//返回成功
                        CashBuscheckUserEntity bean = new Gson().fromJson(result, CashBuscheckUserEntity.class);
                        // On success the third argument is the productId captured from the call.
                        // On "100400" it is the server message with a null entity, so the view
                        // must branch on code before using either.
                        view.onCheckUser(code, bean, productId);
                    } else if (code.equals("100400")) {
                        view.onCheckUser(code, null, msg);
                    } else if (code.equals("100401")) {
                        // "100401" sends no onCheckUser call; the captured Context goes to
                        // BitmapUtils.handleUnauthorized.
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        ToastUtils.showShort(msg);//弹吐丝
                    }
                } catch (Exception e) {
                    LogUtils.log(TAG, e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求出错回调
                super.onError(e);
                // Hides loading after a transport error, where onNext never ran.
                view.hideLoading();

            }

            @Override
            public void onComplete() {
                //请求完成回调
                super.onComplete();
                view.hideLoading();
            }
        });
    }

    //最近申请及历史申请信息
    public void loadPendingAndRepay(Context context, Map<String, Object> params) {
        // The caller's params map is passed straight to queryPendingAndRepay unchanged; this
        // method adds nothing to it.
        CashBusApiService.getInstance().queryPendingAndRepay(params).compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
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
                    if (code.equals("100200")) {//返回成功
                        CashBusPendingAndRepayEntity bean = new Gson().fromJson(result, CashBusPendingAndRepayEntity.class);
                        view.onPendingAndRepay(bean);
                    } else if (code.equals("100401")) {
                        // Unlike the other methods, failure codes still call the view with null so
                        // it can reset its list; an exception in the try block sends nothing.
                        view.onPendingAndRepay(null);
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        view.onPendingAndRepay(null);
                        String msg = jsonObject.getString("message");//返回请求信息描述
                        ToastUtils.showShort(msg);//弹吐丝
                    }
                } catch (Exception e) {
                    LogUtils.log(TAG, e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求出错回调
                super.onError(e);
            }

            @Override
            public void onComplete() {
                //请求完成回调
                super.onComplete();
            }
        });
    }

    //reApply
    public void reapply(String orderNo) {
        //封装请求数据
        Map<String, Object> map = new HashMap<>();
        // The note type is the fixed value 30. The content embeds the order number, so orderNo
        // "A12" becomes "Re-Apply(产品编号:A12)".
        map.put("noteType", 30);
        map.put("content", "Re-Apply(产品编号:" + orderNo + ")");

        //序列化请求参数
        String strEntity = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(strEntity, MediaType.parse("application/json; charset=utf-8"));
        //请求代码块
        CashBusApiService.getInstance().addNote(requestBody).compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            // The response is not read, so the server's code is never checked, and no view
            // callback or toast follows a re-apply.
            @Override
            public void onNext(ResponseBody responseBody) {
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

    //repayLoan
    public void repayLoan(Context context, String loanNo, String repayAmount) {
        HashMap<String, Object> params = new HashMap<>();
        // The loan number is sent under the key "loanSn", and repayAmount stays a string. For
        // example, "L1" and "500" serialize to {"loanSn":"L1","repayAmount":"500"}, with HashMap
        // deciding the key order.
        params.put("loanSn", loanNo);
        params.put("repayAmount", repayAmount);
        //序列化请求参数
        String strEntity = new Gson().toJson(params);
        RequestBody body = RequestBody.create(strEntity, MediaType.parse("application/json; charset=utf-8"));

        CashBusApiService.getInstance().checkRepay(body).compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Loading shows before the repay check runs, mirroring checkUser.
                view.showLoading();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                view.hideLoading();
                try {
                    String result = responseBody.string();//返回请求结果
                    LogUtils.log(TAG, "result = " + result);

                    //json数据解析
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");//返回信息码
                    if (code.equals("100200")) {//返回成功
                        //封装实体
                        CashBusCheckRepayEntity bean = new Gson().fromJson(result, CashBusCheckRepayEntity.class);
                        // The full repay-check entity goes to the view only on "100200"; the other
                        // codes give no onCheckRepay call.
                        view.onCheckRepay(bean);
                    } else if (code.equals("100401")) {
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        String msg = jsonObject.getString("message");//返回请求信息描述
                        ToastUtils.showShort(msg);//弹吐丝
                    }
                } catch (Exception e) {
                    LogUtils.log(TAG, e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求出错回调
                super.onError(e);
                // Clears loading on a transport failure; this and the hides in onNext and
                // onComplete cover every path out of the request.
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                //请求完成回调
                super.onComplete();
                view.hideLoading();
            }
        });
    }
}
