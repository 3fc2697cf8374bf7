package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusAddressEntity;
import com.talbefen.zcvgkole.entity.CashBusContactElementEntity;
import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.CashBusContactView;
import unnamed.LogUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

/**
 * 联系人界面Presenter
 */
public class CashBusContactPresenter extends CashBusBasePresenter<CashBusContactView> {

    /**
     * Tag passed to LogUtils.log for response bodies and exceptions from all four requests.
     */
    public static final String TAG = "CashBusContactPresenter";

    public CashBusContactPresenter(CashBusContactView view) {
        super(view);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * 提交联系人
     *
     * @param context
     * @param map
     */
    public void submitContacts(final Context context, Map map) {
        // The caller's map is serialized as-is, so its keys become the JSON field names of the
        // submitted body.
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(gson.toJson(map), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().saveUserInfo(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // hideLoading runs from onComplete, onError and onNext, so one request can
                        // call it more than once. The view must tolerate repeated hideLoading calls
                        // after the single showLoading.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // showLoading runs once when the request is subscribed, before any
                        // response. It is paired with the hideLoading calls.
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        // hideLoading is called before parsing, so it still runs if reading or parsing the
                        // body throws.
                        view.hideLoading();
                        try {
                            String result = value.string();
                            LogUtils.log(CashBusContactPresenter.getTag(), "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                // For code 100200 nothing beyond "code" is read from the body, and
                                // onClose() receives no data.
                                view.onClose();
                            } else if (code.equals("100401")) {
                                // For code 100401 the view gets no callback besides the hideLoading
                                // already made; only BitmapUtils.handleUnauthorized runs.
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(CashBusContactPresenter.getTag(), e.toString());
                        }
                    }
                });
    }

    /**
     * 加载地址数据
     *
     * @param context
     */
    public void loadAddresses(final Context context) {
        // Unlike submitContacts, this request makes no showLoading or hideLoading calls. Errors
        // and unexpected codes reach the view only as a toast or a log line.
        CashBusApiService.getInstance().getAddressList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String result = value.string();
                            LogUtils.log(CashBusContactPresenter.getTag(), "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                CashBusAddressEntity entity = gson.fromJson(result, CashBusAddressEntity.class);
                                view.onAddresses(entity.getData());
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(CashBusContactPresenter.getTag(), e.toString());
                        }
                    }
                });
    }

    /**
     * 加载用户信息
     *
     * @param context
     * @param productId
     */
    public void loadUserInfo(final Context context, String productId) {
        // Same body shape as loadLoanLimit: a JSON object with productId as its only key.
        Map map = new HashMap();
        map.put("productId", productId);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(gson.toJson(map), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().getUserInfo(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String result = value.string();
                            LogUtils.log(CashBusContactPresenter.getTag(), "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                CashBusUserInfoEntity entity = gson.fromJson(result, CashBusUserInfoEntity.class);
                                view.onUserInfo(entity.getData());
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(CashBusContactPresenter.getTag(), e.toString());
                        }
                    }
                });
    }

    /**
     * 加载联系人选项数据
     *
     * @param context
     */
    public void loadContactElements(final Context context) {
        // The option keys are sent as one comma-separated string in a single request. Adding or
        // removing a key changes what this request asks for, and the whole result arrives through
        // one J call.
        CashBusApiService.getInstance().getElements("familyContactRelation,otherContactRelation,residentialType,stayDuration")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String result = value.string();
                            LogUtils.log(CashBusContactPresenter.getTag(), "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                CashBusContactElementEntity entity = gson.fromJson(result, CashBusContactElementEntity.class);
                                view.onContactElements(entity.getData());
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            // When parsing fails, only the exception text is logged and J is not
                            // called.
                            LogUtils.log(CashBusContactPresenter.getTag(), e.toString());
                        }
                    }
                });
    }
}
