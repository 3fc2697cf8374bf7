/*
 * Runs the home page's network calls and hands their results to a ProductListView. Each public
 * method sends one request through CashBusApiService, passes it through
 * RxSchedulers.applySchedulers and handles the reply in its own anonymous RxObserver. Every method
 * except sendApplyNote reads the body as text, logs it, reads its "code" field and branches. On
 * "100200" Gson maps the JSON into an entity for a view callback, "100401" calls
 * BitmapUtils.handleUnauthorized with the caller's Context, and other codes mostly toast the
 * "message" field. Only fetchProducts and checkUser drive the loading indicator, and all callbacks
 * use the view given to the constructor.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusAnnouncementEntity;
import com.talbefen.zcvgkole.entity.CashBusBannerEntity;
import com.talbefen.zcvgkole.entity.CashBusHelpUrlEntity;
import com.talbefen.zcvgkole.entity.CashBusPendingEntiy;
import com.talbefen.zcvgkole.entity.CashBusProductEntity;
import com.talbefen.zcvgkole.entity.CashBusUnreadMessageEntity;
import com.talbefen.zcvgkole.entity.CashBusUpDateAppEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.LogUtils;
import okhttp3.MediaType;
import unnamed.ProductListView;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

public class CashBusHomePagePresenter extends CashBusBasePresenter<ProductListView> {
    /**
     * Prefix for every LogUtils line here, including the full raw response text.
     */
    public static final String TAG = "CashBusHomePagePresenter";

    /**
     * The view is passed up to CashBusBasePresenter, and every observer below reaches it through
     * the inherited view field.
     */
    public CashBusHomePagePresenter(ProductListView view) {
        super(view);
    }

    /**
     * Sends maps as the product-list query. The view gets the mapped CashBusProductEntity on
     * "100200" and null on any other code that parses. If the body can't be read or parsed, it
     * gets no callback at all.
     */
    public void fetchProducts(final Context context, Map<String, Object> maps) {
        CashBusApiService.getInstance().getProductList(maps).compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Runs when the subscription starts, before any response arrives, so the
                        // indicator covers the whole request.
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        // Hiding comes before parsing, so the indicator is cleared even when the
                        // try block below throws.
                        view.hideLoading();
                        try {
                            // The body text is read once into result, then reused both for the
                            // code check and for the Gson mapping.
                            String result = value.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            // org.json's getString throws when "code" is absent, which sends
                            // control to the catch and skips every view callback.
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                // Gson maps the whole response object, not just one field, so
                                // CashBusProductEntity must mirror the full reply shape.
                                CashBusProductEntity productEntity = gson.fromJson(result,
                                        CashBusProductEntity.class);
                                view.showProducts(productEntity);
                            } else if (code.equals("100401")) {
                                // Null still goes to the view on "100401", before the unauthorized
                                // handling runs.
                                view.showProducts(null);
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // The view is cleared before "message" is read. With code "100500"
                                // and no "message" field, showProducts(null) has already run when
                                // getString throws, and no toast appears.
                                view.showProducts(null);
                                final String message = jsonObject.getString("message");
                                ToastUtils.showShort(message);
                            }
                        } catch (Exception e) {
                            // Only the exception text is logged, and nothing here reports the
                            // failure to the view.
                            LogUtils.log(TAG, e.toString());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // onNext may never run on a failed request, so the indicator must also be
                        // hidden here.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // On a normal reply onNext has already hidden the indicator, so
                        // hideLoading runs a second time here.
                        view.hideLoading();
                    }
                });
    }

    /**
     * Posts a JSON body holding only the product id. For productId "42" the body is
     * {"productId":"42"}.
     */
    public void checkUser(final Context context, final String productId) {
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("productId", productId);
        // Gson serialises the map, and the media type marks it as UTF-8 JSON.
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
                        view.hideLoading();
                        try {
                            String result = value.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            // An absent message reads as empty, so every branch below still runs.
                            String msg = jsonObject.optString("message");
                            // The third argument to onCheckUserResult changes meaning by code: on
                            // "100200" it is the productId passed in, on "100400" it is the server
                            // message. The view must tell them apart by the code it also receives.
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                CashBuscheckUserEntity checkUserEntity = gson.fromJson(result,
                                        CashBuscheckUserEntity.class);
                                // Only this branch maps the full response into
                                // CashBuscheckUserEntity.
                                view.onCheckUserResult(code, checkUserEntity, productId);
                            } else if (code.equals("100400")) {
                                view.onCheckUserResult(code, null, msg);
                            } else if (code.equals("100401")) {
                                // No view callback and no toast on "100401"; only the unauthorized
                                // handling runs.
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // Any other code only shows a toast, so the view gets no
                                // onCheckUserResult call.
                                ToastUtils.showShort(msg);
                            }
                        } catch (Exception e) {
                            LogUtils.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Indicator shown in onSubscribe is cleared here when the request fails
                        // before onNext.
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
     * Sends a note with noteType 11 and the product id in its content. For productId "42" the
     * content is "Apply(产品编号:42)". Nothing about the result reaches the view or the user.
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

    /**
     * Fetches the announcement without a loading indicator and passes a CashBusAnnouncementEntity
     * to onAnnouncement.
     */
    public void fetchAnnouncement(final Context context) {
        CashBusApiService.getInstance().getAnnouncement()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String result = value.string();
                            // The log text differs from the other methods, so this reply can be
                            // found in the log.
                            LogUtils.log(TAG, "获取公告result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                // Unlike the other methods, only the text of the "data" field is
                                // mapped. A missing "data" throws into the catch, and the view
                                // gets nothing.
                                String data = jsonObject.getString("data");
                                Gson gson = new Gson();
                                CashBusAnnouncementEntity bannerEntity = gson.fromJson(data,
                                        CashBusAnnouncementEntity.class);
                                // The entity comes from "data" alone, so its fields match the
                                // inner object, not the whole reply.
                                view.onAnnouncement(bannerEntity);
                            } else if (code.equals("100401")) {
                                // No view callback on "100401", unlike fetchUnreadMessages and
                                // fetchPendingOrders.
                                BitmapUtils.handleUnauthorized(context);
                            } else {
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
     * Asks for the current app version info and passes the full reply, mapped to
     * CashBusUpDateAppEntity, to onUpdateApp.
     */
    public void checkAppUpdate(final Context context) {
        Map<String, Object> map = new HashMap<>();
        CashBusApiService.getInstance().checkAppVersion()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String result = value.string();
                            LogUtils.log(TAG, "新版本result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                // The whole response is mapped, so the update entity carries the
                                // code and message fields along with any version data.
                                CashBusUpDateAppEntity upDataApp = gson.fromJson(result,
                                        CashBusUpDateAppEntity.class);
                                view.onUpdateApp(upDataApp);
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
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
     * Fetches the unread-message state without a loading indicator.
     */
    public void fetchUnreadMessages(final Context context) {
        CashBusApiService.getInstance().getUnreadMessage()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String result = value.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                CashBusUnreadMessageEntity bannerEntity = gson.fromJson(result,
                                        CashBusUnreadMessageEntity.class);
                                view.onUnreadMessage(bannerEntity);
                            } else if (code.equals("100401")) {
                                // Like fetchProducts, the view is cleared with null on "100401"
                                // before the unauthorized handling runs.
                                view.onUnreadMessage(null);
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                final String message = jsonObject.getString("message");
                                // Other codes toast the message but leave the view's unread state
                                // as it was, since onUnreadMessage is not called.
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
     * Fetches banners without a loading indicator and hands the view only the entity's data, not
     * the entity.
     */
    public void fetchBanners(final Context context) {
        CashBusApiService.getInstance().getBanners()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String result = value.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                CashBusBannerEntity bannerEntity = gson.fromJson(result,
                                        CashBusBannerEntity.class);
                                // The view receives whatever getData returns, and a throw from
                                // this call lands in the catch like a parse error.
                                view.onBanners(bannerEntity.getData());
                            } else if (code.equals("100401")) {
                                // No view callback on "100401", so the banners already shown stay
                                // as they are.
                                BitmapUtils.handleUnauthorized(context);
                            } else {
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
     * Fetches pending orders without a loading indicator and passes a CashBusPendingEntiy to
     * onPending.
     */
    public void fetchPendingOrders(final Context context) {
        CashBusApiService.getInstance().getPendingOrders()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String result = value.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                CashBusPendingEntiy pendingEntity = gson.fromJson(result,
                                        CashBusPendingEntiy.class);
                                view.onPending(pendingEntity);
                            } else if (code.equals("100401")) {
                                // The view receives null on "100401" before the unauthorized
                                // handling runs, so it can drop stale pending data.
                                view.onPending(null);
                                BitmapUtils.handleUnauthorized(context);
                            } else {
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
     * Fetches the help link without a loading indicator and hands the view only the entity's data.
     */
    public void fetchHelpUrl(final Context context) {
        CashBusApiService.getInstance().getHelpUrl()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String result = value.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                Gson gson = new Gson();
                                CashBusHelpUrlEntity helpUrlEntity = gson.fromJson(result,
                                        CashBusHelpUrlEntity.class);
                                // Only the data part of CashBusHelpUrlEntity reaches onHelpUrl, so
                                // the view never sees the response code.
                                view.onHelpUrl(helpUrlEntity.getData());
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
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
}
