/*
 * Runs the hot-products screen's requests and reports results to a HotProductView. fetchProducts,
 * checkUser and sendApplyNote follow the same-named methods of CashBusHomePagePresenter: the same
 * endpoints, request bodies and code branches ("100200" maps with Gson, "100401" calls
 * BitmapUtils.handleUnauthorized, others toast the message). One difference is that fetchProducts
 * here never shows or hides the loading indicator; only checkUser does.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusProductEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.HotProductView;
import unnamed.LogUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

public class CashBusHotPresenter extends CashBusBasePresenter<HotProductView> {
    /**
     * Tag for LogUtils lines from this presenter, kept apart from the home page's tag.
     */
    public static final String TAG = "CashBusHotPresenter";

    public CashBusHotPresenter(HotProductView view) {
        super(view);
    }

    /**
     * Sends maps as the product-list query with no loading indicator. The view gets a
     * CashBusProductEntity on "100200" and null on other codes that parse. A body that can't be
     * read or parsed leaves the view without any callback.
     */
    public void fetchProducts(final Context context, Map<String, Object> maps) {
        CashBusApiService.getInstance().getProductList(maps).compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // The body text is read once and reused for the JSONObject check and
                            // the Gson mapping.
                            String result = value.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            // A missing "code" throws here and skips every view callback.
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                CashBusProductEntity productEntity = gson.fromJson(result,
                                        CashBusProductEntity.class);
                                view.showProducts(productEntity);
                            } else if (code.equals("100401")) {
                                // The view is cleared with null before the unauthorized handling
                                // runs.
                                view.showProducts(null);
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // The view is cleared before "message" is read. If that field is
                                // absent, getString throws after showProducts(null), and no toast
                                // is shown.
                                view.showProducts(null);
                                final String message = jsonObject.getString("message");
                                ToastUtils.showShort(message);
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

    /**
     * Posts {"productId": productId} and reports the check to onCheckUserResult. For productId
     * "42" the body is {"productId":"42"}.
     */
    public void checkUser(final Context context, final String productId) {
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("productId", productId);
        RequestBody body = RequestBody.create(new Gson().toJson(bodyMap),
                MediaType.parse("application/json; charset=utf-8"));

        CashBusApiService.getInstance().checkUser(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        // Hiding comes before parsing, so a parse failure still clears the
                        // indicator.
                        view.hideLoading();
                        try {
                            String result = value.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            // An absent message reads as empty, so every branch below still runs.
                            String msg = jsonObject.optString("message");
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                CashBuscheckUserEntity checkUserEntity = gson.fromJson(result,
                                        CashBuscheckUserEntity.class);
                                // On "100200" the third argument is the productId. On "100400" the
                                // same position carries the server message, so the view must read
                                // it by code.
                                view.onCheckUserResult(code, checkUserEntity, productId);
                            } else if (code.equals("100400")) {
                                view.onCheckUserResult(code, null, msg);
                            } else if (code.equals("100401")) {
                                // No view callback and no toast here, only the unauthorized
                                // handling.
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(msg);
                            }
                        } catch (Exception e) {
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Covers requests that fail before onNext clears the indicator.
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
     * Sends the note with noteType 11 and content built from the product id. For productId "42"
     * the content is "Apply(产品编号:42)". No result reaches the view.
     */
    public void sendApplyNote(String productId) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("noteType", 11);
        bodyMap.put("content", "Apply(产品编号:" + productId + ")");
        RequestBody body = RequestBody.create(new Gson().toJson(bodyMap),
                MediaType.parse("application/json; charset=utf-8"));

        CashBusApiService.getInstance().addNote(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    // Empty on purpose: the reply is neither read nor checked.
                    @Override
                    public void onNext(ResponseBody value) {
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
