/*
 * Submits a repayment for a BankTransferView. submitRepayment turns the caller's map into a UTF-8
 * JSON body, posts it through CashBusApiService.getRepaymentDetail on RxSchedulers' schedulers,
 * and reads the "code" field of the raw reply before mapping a success onto CashBusRepaymentEntity
 * for the view.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusRepaymentEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.disposables.Disposable;
import unnamed.RxSchedulers;
import unnamed.LogUtils;
import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.BankTransferView;
import unnamed.RxObserver;

/**
 * Presenter for BankTransferView. It has a single request, which submits a repayment.
 */
public class CashBusBankTransferPresenter extends CashBusBasePresenter<BankTransferView> {
    public static final String TAG = CashBusBankTransferPresenter.class.getSimpleName();
    /**
     * Used by the observer's log calls so each line carries this presenter's simple class name.
     */
    public static String getTag() {
        return TAG;
    }
    public CashBusBankTransferPresenter(BankTransferView view) {
        super(view);
    }
    /**
     * No loading indicator is shown or hidden for this request. "100200" passes data to
     * showRepaymentInfo, "100401" opens login, and any other code toasts the response message.
     */
    public void submitRepayment(final Context context, HashMap<String, Object> paraMap) {
        // Gson serializes the map as it is, so its keys and values make up the whole request body.
        RequestBody body = RequestBody.create(new Gson().toJson(paraMap),
                MediaType.parse("application/json; charset=utf-8"));
        CashBusApiService.getInstance()
                .getRepaymentDetail(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    // The three lifecycle overrides only delegate to RxObserver. Errors and
                    // completion therefore change nothing on screen.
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
                    public void onNext(ResponseBody bodyResult) {
                        try {
                            // The body can be read only once; the text is kept so that both
                            // JSONObject and Gson can parse it.
                            String result = bodyResult.string();
                            LogUtils.log(getTag(), "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            // A reply without "code", or a failing reply without "message", throws
                            // here or below. The exception is caught and only logged, so the user
                            // sees no feedback.
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                CashBusRepaymentEntity entity = new Gson()
                                        .fromJson(result, CashBusRepaymentEntity.class);
                                view.showRepaymentInfo(entity.getData());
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
