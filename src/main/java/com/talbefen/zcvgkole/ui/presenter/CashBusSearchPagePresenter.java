/*
 * Drives a search page through three CashBusApiService calls: searchProduct lists products,
 * checkUser checks a chosen product, and logApplyNote records an apply note. searchProduct and
 * checkUser show loading on subscribe and hide it in onNext, onError and onComplete. Both read the
 * reply once and branch on its "code" between a view callback, BitmapUtils.handleUnauthorized and
 * a toast. searchProduct hands its map to getProductList unchanged, while checkUser and
 * logApplyNote build a UTF-8 JSON body with Gson. logApplyNote touches no view and ignores the
 * reply, so nothing on screen reflects whether it succeeded.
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

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import unnamed.RxSchedulers;
import io.reactivex.disposables.Disposable;
import unnamed.LogUtils;
import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.RxObserver;
import unnamed.SearchView;

public class CashBusSearchPagePresenter extends CashBusBasePresenter<SearchView> {

    /**
     * Log tag equal to the simple class name, used for every result and caught exception in this
     * presenter.
     */
    public static final String TAG = CashBusSearchPagePresenter.class.getSimpleName();

    /**
     * The callbacks read view, which this class does not declare and takes from
     * CashBusBasePresenter through this constructor.
     */
    public CashBusSearchPagePresenter(SearchView view) {
        super(view);
    }

    /**
     * Unlike the other requests here, param is not turned into a JSON body; it goes to
     * getProductList as is, and its encoding is left to that call.
     */
    public void searchProduct(Context context, Map<String, Object> param) {
        CashBusApiService.getInstance().getProductList(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Loading is hidden before parsing, so a malformed reply still clears the
                        // indicator.
                        view.hideLoading();
                        try {
                            // The body is single-read, so this string serves both the JSONObject
                            // code check and the Gson parse.
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject obj = new JSONObject(result);
                            String code = obj.getString("code");
                            if (code.equals("100200")) {
                                CashBusProductEntity entity = new Gson().fromJson(result, CashBusProductEntity.class);
                                // Exceptions thrown by onProductsLoaded are caught below and only
                                // logged.
                                view.onProductsLoaded(entity);
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // Any code other than 100200 or 100401 sends null first, so
                                // onProductsLoaded must accept null as well as an entity.
                                view.onProductsLoaded(null);
                                ToastUtils.showShort(obj.getString("message"));
                            }
                        } catch (Exception e) {
                            // Because onProductsLoaded(null) runs before getString("message"), a
                            // reply lacking "message" still reaches the view with null but shows
                            // no toast and ends up here.
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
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
     * Posts {"productId": product_id}. The third argument of onCheckUserResult changes meaning
     * with the code: 100200 passes the parsed entity with product_id, for example ("100200",
     * entity, "P9"), while 100400 passes a null entity with the server message, for example
     * ("100400", null, text). The view must tell these apart by the code.
     */
    public void checkUser(Context context, String product_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", product_id);
        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().checkUser(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Hidden before parsing, so the indicator clears even if the catch
                        // swallows an error.
                        view.hideLoading();
                        try {
                            String result = responseBody.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject obj = new JSONObject(result);
                            String code = obj.getString("code");
                            // An absent message reads as empty, so every branch below still runs.
                            String message = obj.optString("message");
                            if (code.equals("100200")) {
                                CashBuscheckUserEntity entity = new Gson().fromJson(result, CashBuscheckUserEntity.class);
                                view.onCheckUserResult(code, entity, product_id);
                            } else if (code.equals("100400")) {
                                // 100400 shows no toast; the message reaches the view only through
                                // this argument.
                                view.onCheckUserResult(code, null, message);
                            } else if (code.equals("100401")) {
                                // context is used only here, and the anonymous observer keeps it
                                // referenced until the request ends.
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(message);
                            }
                        } catch (Exception e) {
                            // Parse failures and exceptions from onCheckUserResult are logged here
                            // and nothing else happens.
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // On a normal reply this follows onNext, so hideLoading runs twice for one
                        // request.
                        view.hideLoading();
                    }
                });
    }

    /**
     * Records a note with noteType 11 and content built from productCode: "P9" gives "Apply(", the
     * fixed label, "P9" and ")", and a null productCode is concatenated as the text null. No
     * loading is shown and no view method is called.
     */
    public void logApplyNote(String productCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noteType", 11);
        map.put("content", "Apply(产品编号:" + productCode + ")");
        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().addNote(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    // The reply is never read, so neither its code nor its content has any effect.
                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Each override here only calls super, so any error handling is whatever
                        // RxObserver does.
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
