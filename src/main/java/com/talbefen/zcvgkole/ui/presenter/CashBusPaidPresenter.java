/*
 * Drives the paid screen's view through three calls to CashBusApiService, each passed through
 * RxSchedulers.applySchedulers and observed by an anonymous RxObserver. checkUser and
 * loadPendingAndRepay show a loading indicator on subscribe and read the raw response text. They
 * branch on its "code" field and pass a parsed entity, null or a message back to the view held by
 * CashBusBasePresenter. sendReApplyNote posts a note and ignores the reply. The calls share no
 * state beyond that view, so they can be made in any order and more than once.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.CashBusPaidView;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import unnamed.LogUtils;
import okhttp3.MediaType;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

public class CashBusPaidPresenter extends CashBusBasePresenter<CashBusPaidView> {
    /**
     * Tag for every LogUtils call in this class, including the full response text of each reply.
     */
    public static final String TAG = "CashBusPaidPresenter";

    public CashBusPaidPresenter(CashBusPaidView view) {
        super(view);
    }

    /**
     * Sends productId as a JSON body and reports back through view.showCheckUser. On 100200 the
     * same id is echoed as the third argument, so the view knows which product was checked.
     */
    public void checkUser(Context context, final String productId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        // Gson turns the one-entry map into JSON, for example productId "7" gives
        // {"productId":"7"}, sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().checkUser(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody httpResponseBody) {
                        // Loading is hidden before parsing, so a parse failure, which is only
                        // logged below, still leaves the indicator off. onComplete hides it again,
                        // so the view sees hideLoading twice on a normal reply.
                        view.hideLoading();
                        try {
                            // OkHttp's string() reads the whole body once, and result is then
                            // reused for both the JSONObject check and the Gson mapping.
                            String result = httpResponseBody.string();
                            LogUtils.log(TAG, "result = " + result);

                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws if "code" is missing, which jumps to the catch and
                            // only logs. Android's JSONObject coerces a numeric code such as
                            // 100200 to "100200", so the string comparisons still match.
                            String code = jsonObject.getString("code");
                            // An absent message reads as empty, so every branch below still runs.
                            String message = jsonObject.optString("message");
                            if (code.equals("100200")) {
                                // Gson maps the whole response, not just a nested part, onto the
                                // entity.
                                CashBuscheckUserEntity checkUserEntity = new Gson().fromJson(result, CashBuscheckUserEntity.class);
                                view.showCheckUser(code, checkUserEntity, productId);
                            } else if (code.equals("100400")) {
                                // Here the third argument carries the server message instead of
                                // the product id, so the view must read it according to the code
                                // it receives.
                                view.showCheckUser(code, null, message);
                            } else if (code.equals("100401")) {
                                // Only the context is passed on; the view gets no showCheckUser
                                // call for this code.
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(message);
                            }
                        } catch (Exception e) {
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onNext may never run on a failed request, so the indicator is hidden
                        // here as well.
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
     * params goes straight to queryPendingAndRepay rather than into a JSON body. Every reply that
     * parses calls showPendingAndRepay, with the entity on 100200 and null on any other code, so
     * the view can clear what it shows.
     */
    public void loadPendingAndRepay(Context context, Map<String,Object> params) {
        CashBusApiService.getInstance().queryPendingAndRepay(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody httpResponseBody) {
                        view.hideLoading();
                        try {
                            String result = httpResponseBody.string();
                            LogUtils.log(TAG, "result = " + result);

                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                CashBusPendingAndRepayEntity entity = new Gson().fromJson(result, CashBusPendingAndRepayEntity.class);
                                view.showPendingAndRepay(entity);
                            } else if (code.equals("100401")) {
                                // Null reaches the view before handleUnauthorized runs, so the
                                // view resets before whatever that call does.
                                view.showPendingAndRepay(null);
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                view.showPendingAndRepay(null);
                                // Unlike checkUser, this uses getString, which throws if "message"
                                // is absent. The catch then logs it: showPendingAndRepay(null) has
                                // already run, but no toast appears.
                                ToastUtils.showShort(jsonObject.getString("message"));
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

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideLoading();
                    }
                });
    }

    /**
     * Posts a note of type 30 with no loading indicator. onNext discards the reply, so callers
     * learn nothing about whether it succeeded.
     */
    public void sendReApplyNote(String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("noteType", 30);
        // For code "A12" the content becomes "Re-Apply(产品编号:A12)".
        params.put("content", "Re-Apply(产品编号:" + code + ")");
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
