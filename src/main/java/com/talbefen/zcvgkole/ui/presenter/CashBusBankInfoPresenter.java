/*
 * Drives a bank-card and identity screen through a BankInfoView: each public method sends one
 * request through CashBusApiService, runs it on the schedulers from RxSchedulers, and routes the
 * reply back to the view. Seven of the nine request methods serialize their parameters with Gson
 * into a UTF-8 JSON RequestBody, read the raw ResponseBody as text, and pull its "code" field with
 * JSONObject before mapping the whole text onto a typed entity. Those seven show the view's
 * loading indicator on subscribe and hide it on the reply, on completion and on error.
 * sendVerifyCode and checkDnd receive typed entities directly and never touch the indicator. Calls
 * are independent of one another; besides the view, the only state written is the reference that
 * addBindCard saves through UserPrefs.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.entity.CashBusAddBindCardEntity;
import com.talbefen.zcvgkole.entity.CashBusBVNMatchEntity;
import com.talbefen.zcvgkole.entity.CashBusBVNResolveEntity;
import com.talbefen.zcvgkole.entity.CashBusBankInfoEntity;
import com.talbefen.zcvgkole.entity.CashBusCheckReapymentBankEntity;
import com.talbefen.zcvgkole.entity.CashBusDNDEntity;
import com.talbefen.zcvgkole.entity.CashBusRepaymentBankInfoEntity;
import com.talbefen.zcvgkole.entity.CashBusSaveUserInfoEntity;
import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;
import com.talbefen.zcvgkole.entity.CashBusVerifyCodeEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;
import com.bridenia.app.ui.myview.CashBusFailedDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.disposables.Disposable;
import unnamed.RxSchedulers;
import unnamed.LogUtils;
import unnamed.BitmapUtils;
import unnamed.UserPrefs;
import unnamed.CashBusApiService;
import unnamed.BankInfoView;
import unnamed.RxObserver;

/**
 * Every callback below reaches the screen through the inherited view field; the constructor only
 * hands its argument to CashBusBasePresenter.
 */
public class CashBusBankInfoPresenter extends CashBusBasePresenter<BankInfoView> {
    public static final String TAG = CashBusBankInfoPresenter.class.getSimpleName();
    /**
     * Used inside the anonymous observers, so each log line from this presenter carries the simple
     * class name.
     */
    public static String getTag() {
        return TAG;
    }
    public CashBusBankInfoPresenter(BankInfoView view) {
        super(view);
    }
    /**
     * Asks the server to start binding a card for productId. On code 100200 the view opens the
     * returned authorization URL and the response's reference is then saved with UserPrefs under
     * the given context. 100401 is passed to BitmapUtils.handleUnauthorized, 100400 toasts the
     * server message, and any other code does nothing beyond hiding the indicator.
     */
    public void addBindCard(final Context context, String productId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        // Example: productId "p1" becomes the body {"productId":"p1"}, posted as application/json
        // in UTF-8.
        RequestBody body = RequestBody.create(new Gson().toJson(hashMap),
                MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance()
                .bindCard(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    // hideLoading appears in onNext, onComplete and onError, so the indicator is
                    // cleared on every path the request can end on.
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
                    public void onSubscribe(Disposable d) {
                        // The indicator appears as soon as the request is subscribed, before any
                        // network traffic.
                        super.onSubscribe(d);
                        view.showLoading();
                    }
                    @Override
                    public void onNext(ResponseBody bodyResult) {
                        try {
                            // Hiding first, inside the try, means a reply that later fails to
                            // parse still leaves the indicator hidden.
                            view.hideLoading();
                            // OkHttp lets a body be read only once, so the text is kept in result
                            // and parsed twice from there: once by JSONObject for the code, once
                            // by Gson for the entity.
                            String result = bodyResult.string();
                            LogUtils.log(getTag(), "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws when a key is absent. Because "message" is read
                            // here for every reply, a 100200 reply with no message field also ends
                            // in the catch block, and no URL is opened.
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            if (code.equals("100200")) {
                                CashBusAddBindCardEntity entity = new Gson()
                                        .fromJson(result, CashBusAddBindCardEntity.class);
                                // The URL is handed to the view before the reference is stored. If
                                // getData() is null, the resulting exception is caught below and
                                // nothing is saved.
                                view.openBindCardWeb(entity.getData().getAuthorizationUrl());
                                UserPrefs.saveReference(context, entity.getData().getReference());
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else if (code.equals("100400")) {
                                ToastUtils.showShort(message);
                            }
                        } catch (Exception e) {
                            LogUtils.log(getTag(), e.toString());
                        }
                    }
                });
    }
    /**
     * Sends the caller's map, serialized as given, to bvnMatch. 100200 hands the whole
     * CashBusBVNMatchEntity to onBvnMatched, and 100401 goes to handleUnauthorized. Every other
     * code opens a CashBusFailedDialog, so a non-success reply is shown as a dialog rather than a
     * toast.
     */
    public void matchBvn(final Context context, HashMap bvnParaMap) {
        RequestBody body = RequestBody.create(new Gson().toJson(bvnParaMap),
                MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance()
                .bvnMatch(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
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
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }
                    @Override
                    public void onNext(ResponseBody bodyResult) {
                        // Unlike addBindCard, the indicator is hidden outside the try. This gives
                        // the same outcome, since hideLoading runs before anything that can throw.
                        view.hideLoading();
                        try {
                            String result = bodyResult.string();
                            LogUtils.log(getTag(), "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                CashBusBVNMatchEntity entity = new Gson()
                                        .fromJson(result, CashBusBVNMatchEntity.class);
                                view.onBvnMatched(entity);
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // The failure text is read through CashBusCheckReapymentBankEntity
                                // only for its getMessage. The dialog is built with the passed
                                // context, so that context must still be usable when the reply
                                // arrives.
                                CashBusCheckReapymentBankEntity entity = new Gson()
                                        .fromJson(result, CashBusCheckReapymentBankEntity.class);
                                CashBusFailedDialog dialog = new CashBusFailedDialog(
                                        context, entity.getMessage());
                                dialog.show();
                            }
                        } catch (Exception e) {
                            LogUtils.log(getTag(), e.toString());
                        }
                    }
                });
    }
    /**
     * Resolves the caller's BVN parameters. 100200 passes the whole CashBusBVNResolveEntity to
     * onBvnResolved, 100401 goes to handleUnauthorized, and 100400 sends the message to
     * showBvnError. Any other code is dropped without telling the user.
     */
    public void resolveBvn(final Context context, HashMap bvnParaMap) {
        RequestBody body = RequestBody.create(new Gson().toJson(bvnParaMap),
                MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance()
                .bvnResolve(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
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
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }
                    @Override
                    public void onNext(ResponseBody bodyResult) {
                        view.hideLoading();
                        try {
                            String result = bodyResult.string();
                            LogUtils.log(getTag(), "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                CashBusBVNResolveEntity entity = new Gson()
                                        .fromJson(result, CashBusBVNResolveEntity.class);
                                view.onBvnResolved(entity);
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else if (code.equals("100400")) {
                                view.showBvnError(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(getTag(), e.toString());
                        }
                    }
                });
    }
    /**
     * Loads user details for productId. On 100200 only entity.getData() reaches onUserInfoLoaded,
     * not the wrapper. 100401 goes to handleUnauthorized, and every other code toasts the response
     * message.
     */
    public void getUserInfo(final Context context, String productId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        RequestBody body = RequestBody.create(new Gson().toJson(hashMap),
                MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance()
                .getUserInfo(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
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
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }
                    @Override
                    public void onNext(ResponseBody body) {
                        view.hideLoading();
                        try {
                            String result = body.string();
                            LogUtils.log(getTag(), "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                CashBusUserInfoEntity entity = new Gson()
                                        .fromJson(result, CashBusUserInfoEntity.class);
                                view.onUserInfoLoaded(entity.getData());
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                // If a failing reply has no "message", this getString throws and
                                // the catch only logs it, so no toast appears.
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(getTag(), e.toString());
                        }
                    }
                });
    }
    /**
     * Loads the repayment bank details for productId. Only 100200, which calls
     * showRepaymentBankInfo with getData(), and 100401 are handled. Every other code is ignored
     * apart from the indicator being hidden.
     */
    public void getRepaymentBankInfo(final Context context, String productId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        RequestBody body = RequestBody.create(new Gson().toJson(hashMap),
                MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance()
                .repaymentBankInfo(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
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
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }
                    @Override
                    public void onNext(ResponseBody body) {
                        view.hideLoading();
                        try {
                            String result = body.string();
                            LogUtils.log(getTag(), "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                CashBusRepaymentBankInfoEntity entity = new Gson().fromJson(result,
                                        CashBusRepaymentBankInfoEntity.class);
                                view.showRepaymentBankInfo(entity.getData());
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            }
                        } catch (Exception e) {
                            LogUtils.log(getTag(), e.toString());
                        }
                    }
                });
    }
    /**
     * Loads the bank list for productId. 100200 passes getData() to onBankListLoaded, 100401 goes
     * to handleUnauthorized, and other codes toast the message. In the three lifecycle callbacks
     * here, the view is updated before the inherited callback runs, the reverse of the other
     * requests.
     */
    public void getBankInfo(final Context context, String productId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        RequestBody body = RequestBody.create(new Gson().toJson(hashMap),
                MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance()
                .bankInfo(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        super.onComplete();
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        super.onError(e);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                        super.onSubscribe(d);
                    }
                    @Override
                    public void onNext(ResponseBody bodyResult) {
                        view.hideLoading();
                        try {
                            String result = bodyResult.string();
                            LogUtils.log(getTag(), "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                CashBusBankInfoEntity entity = new Gson().fromJson(result,
                                        CashBusBankInfoEntity.class);
                                view.onBankListLoaded(entity.getData());
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(getTag(), e.toString());
                        }
                    }
                });
    }
    /**
     * Asks for a verification code for mobile. The map is passed straight to verifyCode instead of
     * being wrapped in a JSON body, and the reply arrives already typed. No loading indicator is
     * used and no try/catch surrounds the handling.
     */
    public void sendVerifyCode(String mobile, String verifyType, String captcha) {
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mobile", mobile);
        hashMap.put("verifyType", verifyType);
        hashMap.put("captcha", captcha);
        CashBusApiService.getInstance()
                .verifyCode(hashMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<CashBusVerifyCodeEntity>() {
                    @Override
                    public void onNext(CashBusVerifyCodeEntity entity) {
                        // 100200 toasts a string resource. 100407 and 100408 take identical paths:
                        // each toasts the server message and passes getData(), cast to String, to
                        // showVerifyCodeRetry. Any other code leaves the screen unchanged.
                        if (entity.getCode().equals("100200")) {
                            ToastUtils.showShort(R.string.verify_code_sent);
                        } else if (entity.getCode().equals("100407")) {
                            ToastUtils.showShort(entity.getMessage());
                            view.showVerifyCodeRetry((String) entity.getData());
                        } else if (entity.getCode().equals("100408")) {
                            ToastUtils.showShort(entity.getMessage());
                            view.showVerifyCodeRetry((String) entity.getData());
                        }
                    }
                    // These overrides only delegate to RxObserver, so nothing reaches the view
                    // outside onNext.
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
                });
    }
    /**
     * Only "100200" reaches the view. Any other code or an error leaves onDndStatus uncalled, and no
     * loading indicator is involved.
     */
    public void checkDnd(String phone) {
        // The phone string is passed to checkDnd as it is, with no JSON body built around it.
        CashBusApiService.getInstance()
                .checkDnd(phone)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<CashBusDNDEntity>() {
                    @Override
                    public void onNext(CashBusDNDEntity entity) {
                        if (entity.getCode().equals("100200")) {
                            view.onDndStatus(entity);
                        }
                    }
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
                });
    }
    /**
     * Posts the caller's map, serialized by Gson as given, to saveUserInfo. On 100200 the entity's
     * getData() goes to onCreditScoreUrl. 100401 goes to handleUnauthorized, and any other code
     * toasts the response message.
     */
    public void saveUserInfo(final Context context, Map saveUserInfoParaMap) {
        RequestBody body = RequestBody.create(new Gson().toJson(saveUserInfoParaMap),
                MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance()
                .saveUserInfo(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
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
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.showLoading();
                    }
                    @Override
                    public void onNext(ResponseBody body) {
                        view.hideLoading();
                        try {
                            // Read once and reused, as in the other raw-body handlers. A missing
                            // "code" throws and is only logged, and the indicator has already been
                            // hidden.
                            String result = body.string();
                            LogUtils.log(getTag(), "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                CashBusSaveUserInfoEntity entity = new Gson()
                                        .fromJson(result, CashBusSaveUserInfoEntity.class);
                                view.onCreditScoreUrl(entity.getData());
                            } else if (code.equals("100401")) {
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(getTag(), e.toString());
                        }
                    }
                });
    }
}
