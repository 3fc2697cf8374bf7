/*
 * Backs the partial-repayment screen with three requests to CashBusApiService. Each builds a
 * HashMap that Gson serializes to a JSON body, observed through RxSchedulers.applySchedulers and
 * an RxObserver. loadRepayPart fetches data for a loan number and passes only the entity's data to
 * the view. submitRepayPart sends a loan number and an amount to checkRepay and hands the parsed
 * entity to showCheckRepay, while sendPartRepayNote records a note and ignores the reply. Only
 * submitRepayPart shows a loading indicator, and the calls share nothing but the view held by
 * CashBusBasePresenter.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusCheckRepayEntity;
import com.talbefen.zcvgkole.entity.CashBusRepayPartEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.CashBusPartView;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import unnamed.LogUtils;
import okhttp3.MediaType;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

public class CashBusPartPresenter extends CashBusBasePresenter<CashBusPartView> {
    public static final String TAG = "CashBusPartPresenter";

    public CashBusPartPresenter(CashBusPartView view) {
        super(view);
    }

    /**
     * amount stays a String, so Gson writes it as a JSON string. For example, sn "L1" with amount
     * "500" gives loanSn "L1" and repayAmount "500" in the body sent to checkRepay.
     */
    public void submitRepayPart(Context context, String sn, String amount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("loanSn", sn);
        params.put("repayAmount", amount);
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().checkRepay(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody httpResponseBody) {
                        // Hidden before parsing so a failure below, which is only logged, never
                        // leaves the indicator showing; onComplete hides it again.
                        view.hideLoading();
                        try {
                            String result = httpResponseBody.string();
                            LogUtils.log(TAG, "result = " + result);

                            JSONObject jsonObject = new JSONObject(result);
                            // A missing "code" throws into the catch; a numeric code is coerced to
                            // its string form by Android's JSONObject before the comparisons.
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                CashBusCheckRepayEntity entity = new Gson().fromJson(result, CashBusCheckRepayEntity.class);
                                // The view receives the whole entity mapped from the full response
                                // text.
                                view.showCheckRepay(entity);
                            } else if (code.equals("100401")) {
                                // No view callback for this code; only the context is passed to
                                // BitmapUtils.handleUnauthorized.
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // getString throws if "message" is absent, which lands in the
                                // catch, so no toast appears.
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            // Read, parse and mapping failures are only logged; the view gets
                            // neither showCheckRepay nor a toast.
                            LogUtils.log(TAG, e.toString());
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

    /**
     * Runs without a loading indicator. On 100200 the view receives only entity.getData(); on
     * other codes, errors or exceptions showRepayPart is not called.
     */
    public void loadRepayPart(Context context, String sn) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("loanSn", sn);
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().queryRepayPart(body)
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
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                CashBusRepayPartEntity entity = new Gson().fromJson(result, CashBusRepayPartEntity.class);
                                // Gson maps the whole response, but only its data part reaches the
                                // view.
                                view.showRepayPart(entity.getData());
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to RxObserver alone, with no view update.
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Posts a note of type 36 and never reads the reply. The amount is embedded in the content
     * text, for example "500" gives "部分还款(金额:500)".
     */
    public void sendPartRepayNote(String amount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("noteType", 36);
        params.put("content", "部分还款(金额:" + amount + ")");
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().addNote(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody httpResponseBody) {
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
