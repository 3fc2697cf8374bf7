package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusLoanLimitEntity;
import com.talbefen.zcvgkole.entity.CashBusUnreadMessageEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.CashBusChooseLoanView;
import unnamed.LogUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

/**
 * 选择产品界面Presenter
 */
public class CashBusChooseLoanPresenter extends CashBusBasePresenter<CashBusChooseLoanView> {

    /**
     * Tag passed to LogUtils.log for every log line this presenter writes, both raw response bodies
     * and exceptions.
     */
    public static final String TAG = "CashBusChooseLoanPresenter";

    public CashBusChooseLoanPresenter(CashBusChooseLoanView view) {
        super(view);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * 加载未读消息
     *
     * @param context
     */
    public void fetchUnreadMessages(final Context context) {
        // All handling is in onNext. The other overrides only call through to RxObserver, and
        // nothing is sent to the view on error.
        CashBusApiService.getInstance().getUnreadMessage()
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
                            LogUtils.log(CashBusChooseLoanPresenter.getTag(), "result = " + result);
                            // The body is read once as a string and parsed twice: JSONObject reads
                            // only "code", and Gson maps the whole body onto the entity. A
                            // non-JSON body or a missing "code" throws and ends in the catch
                            // block.
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                CashBusUnreadMessageEntity entity = gson.fromJson(result, CashBusUnreadMessageEntity.class);
                                view.onUnreadMessage(entity);
                            } else if (code.equals("100401")) {
                                // For code 100401 the view's onUnreadMessage receives null before
                                // BitmapUtils.handleUnauthorized runs, so it must accept null.
                                // loadLoanLimit calls handleUnauthorized without notifying its view.
                                view.onUnreadMessage(null);
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // Any other code shows the body's "message" field as a toast. If
                                // that field is absent, getString throws and no toast appears.
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(CashBusChooseLoanPresenter.getTag(), e.toString());
                        }
                    }
                });
    }

    /**
     * 加载借款额度
     *
     * @param context
     * @param productId
     */
    public void loadLoanLimit(final Context context, String productId) {
        // The body is a JSON object with the single key productId; for example, "12" gives
        // {"productId":"12"}.
        Map map = new HashMap();
        map.put("productId", productId);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(gson.toJson(map), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().getLoanLimit(body)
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
                            LogUtils.log(CashBusChooseLoanPresenter.getTag(), "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                CashBusLoanLimitEntity entity = gson.fromJson(result, CashBusLoanLimitEntity.class);
                                view.showLoanLimit(entity.getData());
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            // A failed parse is only logged, and the view is not called.
                            LogUtils.log(CashBusChooseLoanPresenter.getTag(), e.toString());
                        }
                    }
                });
    }
}
