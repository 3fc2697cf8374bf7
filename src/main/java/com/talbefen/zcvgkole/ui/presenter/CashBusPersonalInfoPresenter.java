/*
 * Turns actions on the personal-info screen into HTTP calls and reports each reply to a
 * PersonalInfoView. Every method follows one path. It builds a request, either a Gson-serialized
 * map sent as a UTF-8 JSON RequestBody or a plain key string, calls the matching CashBusApiService
 * method, composes RxSchedulers.applySchedulers, and handles the reply in an RxObserver. Each
 * onNext reads the body as text, pulls its code field and branches three ways. Code 100200 reaches
 * a view callback, in most methods with the data of a Gson-parsed entity; 100401 hands the Context
 * to BitmapUtils.handleUnauthorized; any other code shows the message field in a short toast. The
 * two uploads and the submit wrap the call in showLoading and hideLoading, while the two load
 * methods never touch the loading state.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusPersonalInfoElementEntity;
import com.talbefen.zcvgkole.entity.CashBusUploadFaceEntity;
import com.talbefen.zcvgkole.entity.CashBusUploadIdCardEntity;
import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.LogUtils;
import okhttp3.MediaType;
import unnamed.PersonalInfoView;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

/**
 * The view that every callback reports to is inherited from CashBusBasePresenter and set through
 * the constructor; the class keeps no other state besides its log tag.
 */
public class CashBusPersonalInfoPresenter extends CashBusBasePresenter<PersonalInfoView> {
    /**
     * Tag for every LogUtils call here; each reply body is logged in full under it before parsing,
     * as is any exception thrown while handling a reply.
     */
    private static final String TAG = CashBusPersonalInfoPresenter.class.getSimpleName();
    
    public CashBusPersonalInfoPresenter(PersonalInfoView view) {
        super(view);
    }
    /**
     * Serializes the map as a JSON object, so a map with one entry k to "v" is sent as {"k":"v"};
     * the method returns at once and the result arrives only through the view callbacks.
     */
    public void uploadFace(Context context, Map map) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // OkHttp encodes the string with the charset named in the media type, here UTF-8, and
        // sends that type as the content type.
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        // The request starts only when subscribe attaches the observer.
        CashBusApiService.getInstance().uploadFace(body).compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
            @Override
            public void onComplete() {
                super.onComplete();
                // On a normal reply onNext has already hidden the indicator, so the view receives
                // hideLoading twice, once there and once here.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base observer handles the error the indicator is cleared; apart from
                // hideLoading the view gets no callback on this path.
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // onSubscribe runs as the request is attached, so the indicator shows before any
                // reply can arrive.
                view.showLoading();
            }

            @Override
            public void onNext(ResponseBody body) {
                // Hidden first, so the indicator clears even when the parsing below throws.
                view.hideLoading();
                try {
                    // ResponseBody.string reads the whole body and closes it, so the text is kept
                    // in result and reused for both the code check and the Gson parse.
                    String result = body.string();
                    LogUtils.log(TAG, "result = " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when code is absent; the catch below only
                    // logs, so such a reply gives the view no callback.
                    String code = jsonObject.getString("code");
                    // Codes are compared as strings, e.g. a reply {"code":"100200",...} takes this
                    // branch.
                    if (code.equals("100200")) {
                        Gson gson = new Gson();
                        // The whole reply, not just its data field, is mapped onto the entity
                        // class, and only getData goes on to the view.
                        CashBusUploadFaceEntity entity = gson.fromJson(result, CashBusUploadFaceEntity.class);
                        view.onFaceImageUploaded(entity.getData());
                    } else if (code.equals("100401")) {
                        // The Context from the method argument is captured by the observer and
                        // used when the reply arrives.
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        // If message is absent, getString throws and no toast appears; the catch
                        // only logs.
                        String msg = jsonObject.getString("message");
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                    // Only logs; the loading indicator was already hidden at the top of onNext.
                    LogUtils.log(TAG, e.toString());
                }
            }
        });
    }

    /**
     * This follows the same flow and loading handling as uploadFace, but the 100200 data goes to
     * onIdCardImageUploaded.
     */
    public void uploadIdCard(Context context, Map map) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().uploadIdCard(body).compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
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
                view.hideLoading();
                try {
                    String result = body.string();
                    LogUtils.log(TAG, "result = " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("100200")) {
                        Gson gson = new Gson();
                        // Parsed as CashBusUploadIdCardEntity; its data, not the entity, is what
                        // reaches the view.
                        CashBusUploadIdCardEntity entity = gson.fromJson(result, CashBusUploadIdCardEntity.class);
                        view.onIdCardImageUploaded(entity.getData());
                    } else if (code.equals("100401")) {
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        String msg = jsonObject.getString("message");
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                    LogUtils.log(TAG, e.toString());
                }
            }
        });
    }

    /**
     * On 100200 only onFinishRequested is called, and the reply's data is never parsed.
     */
    public void submitPersonalInfo(Context context, Map map) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().saveUserInfo(body).compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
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
                view.hideLoading();
                try {
                    String result = body.string();
                    LogUtils.log(TAG, "result = " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("100200")) {
                        // onFinishRequested takes no argument, so the view learns only that this
                        // code arrived.
                        view.onFinishRequested();
                    } else if (code.equals("100401")) {
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        String msg = jsonObject.getString("message");
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                    LogUtils.log(TAG, e.toString());
                }
            }
        });
    }

    /**
     * Requests the option lists for four form fields in one call; its observer overrides only call
     * super, so the screen shows no progress while it runs.
     */
    public void loadPersonalInfoElements(Context context) {
        // Comma-separated with no spaces and handed unchanged to getElements as a single string.
        String keys = "maritalStatus,childrenNumber,educationLevel,gender";
        CashBusApiService.getInstance().getElements(keys).compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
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
                        CashBusPersonalInfoElementEntity entity = gson.fromJson(result, CashBusPersonalInfoElementEntity.class);
                        // The view receives the entity's data, which Gson builds from the whole
                        // reply.
                        view.showPersonalInfoElements(entity.getData());
                    } else if (code.equals("100401")) {
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        String msg = jsonObject.getString("message");
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                    LogUtils.log(TAG, e.toString());
                }
            }
        });
    }

    /**
     * Fetches the user info tied to one product and passes the entity's data to onUserInfoLoaded,
     * with no loading indicator.
     */
    public void loadUserInfo(Context context, String productId) {
        Map<String, Object> map = new HashMap<>();
        // Example: productId "12" gives the body {"productId":"12"}; the id stays a JSON string
        // because it is a String here.
        map.put("productId", productId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance().getUserInfo(body).compose(RxSchedulers.<ResponseBody>applySchedulers()).subscribe(new RxObserver<ResponseBody>() {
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
                        CashBusUserInfoEntity entity = gson.fromJson(result, CashBusUserInfoEntity.class);
                        view.onUserInfoLoaded(entity.getData());
                    } else if (code.equals("100401")) {
                        BitmapUtils.handleUnauthorized(context);
                    } else {
                        String msg = jsonObject.getString("message");
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                    LogUtils.log(TAG, e.toString());
                }
            }
        });
    }
}
