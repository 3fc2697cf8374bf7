/*
 * Drives the recommendation screen: it loads a product list, checks a user against one product and
 * posts a re-apply note. loadRecommendations and checkUser read each reply's code field and branch
 * on it as the other presenters do. Unlike them, both also report other codes to the RecomView,
 * through showProducts with null or showCheckResult with the code, instead of only toasting. Only
 * checkUser shows and hides a loading indicator, and reapplyProduct sends its request without
 * acting on the reply.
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
import unnamed.LogUtils;
import okhttp3.MediaType;
import unnamed.RecomView;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

public class CashBusRecomPresenter extends CashBusBasePresenter<RecomView> {
    private static final String TAG = CashBusRecomPresenter.class.getSimpleName();

    public CashBusRecomPresenter(RecomView view) {
        super(view);
    }

    /**
     * The caller's map goes straight to getProductList instead of being serialized into a JSON
     * body here, so how its entries reach the server is set by CashBusApiService.
     */
    public void loadRecommendations(Context context, Map<String, Object> map) {
        CashBusApiService.getInstance().getProductList(map).compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String result = body.string();
                    LogUtils.log(TAG, "result = " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("100200")) {
                        Gson gson = new Gson();
                        CashBusProductEntity entity = gson.fromJson(result, CashBusProductEntity.class);
                        // Unlike the other presenters, the whole entity is passed, not its data.
                        view.showProducts(entity);
                    } else if (code.equals("100401")){
                        // showProducts(null) runs before handleUnauthorized, so the view receives
                        // null on this code too.
                        view.showProducts(null);
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        // Called before message is read, so the view still gets null even when a
                        // missing message makes getString throw.
                        view.showProducts(null);
                        String msg = jsonObject.getString("message");
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                    // On a read or parse error showProducts is not called at all, so the view gets
                    // neither a list nor null.
                    LogUtils.log(TAG, e.toString());
                }
            }
        });
    }

    /**
     * Checks the user against one product with a loading indicator shown; the result reaches the
     * view through showCheckResult, whose third argument depends on the code.
     */
    public void checkUser(Context context, String productId) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().checkUser(body).compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                view.showLoading();
            }

            @Override
            public void onNext(ResponseBody body) {
                // Hidden before parsing so a thrown exception cannot leave the indicator showing;
                // onComplete hides it again.
                view.hideLoading();
                try {
                    String result = body.string();
                    LogUtils.log(TAG, "result = " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // An absent message reads as empty, so every branch below still runs.
                    String msg = jsonObject.optString("message");
                    if (code.equals("100200")) {
                        Gson gson = new Gson();
                        CashBuscheckUserEntity entity = gson.fromJson(result, CashBuscheckUserEntity.class);
                        // Here the third argument is the productId passed to checkUser.
                        view.showCheckResult(code, entity, productId);
                    } else if (code.equals("100400")) {
                        // Here the entity is null and the third argument is the server message,
                        // e.g. a reply {"code":"100400","message":"m"} gives
                        // showCheckResult("100400", null, "m").
                        view.showCheckResult(code, null, msg);
                    } else if (code.equals("100401")) {
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                    LogUtils.log(TAG, e.toString());
                }
            }
        });
    }

    /**
     * Posts a note naming productId; there is no loading indicator, no view callback and no code
     * check on the reply.
     */
    public void reapplyProduct(String productId) {
        Map<String, Object> map = new HashMap<>();
        // noteType is an Integer in the map, so Gson writes it as the JSON number 30, not as a
        // string.
        map.put("noteType", 30);
        // The text joins "Re-Apply(", a fixed label, the id and ")", so productId "7" ends the
        // content with "7)".
        map.put("content", "Re-Apply(产品编号:" + productId + ")");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().addNote(body).compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
            }

            @Override
            public void onNext(ResponseBody body) {

            }
        });
    }
}
