package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusRepaymentEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.ne;
import unnamed.xp;
import unnamed.eq;
import unnamed.j8;
import unnamed.RxSchedulers;
import unnamed.LogUtils;
import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.RepaymentView;
import unnamed.RxObserver;

/**
 * Presenter for RepaymentView. It has a single request, which submits a repayment.
 */
public class CashBusBankTransferPresenter extends CashBusBasePresenter<RepaymentView> {
    public static final String TAG = CashBusBankTransferPresenter.class.getSimpleName();
    public static String getTag() {
        return TAG;
    }
    public CashBusBankTransferPresenter(RepaymentView view) {
        super(view);
    }
    /**
     * No loading indicator is shown or hidden for this request. "100200" passes data to
     * showRepayment, "100401" opens login, and any other code toasts the response message.
     */
    public void submitRepayment(final Context context, HashMap<String, Object> paraMap) {
        xp body = xp.create(new Gson().toJson(paraMap),
                ne.f("application/json; charset=utf-8"));
        CashBusApiService.getInstance()
                .submitRepayment(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<eq>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                    @Override
                    public void onSubscribe(j8 d) {
                        super.onSubscribe(d);
                    }
                    @Override
                    public void onNext(eq bodyResult) {
                        try {
                            String result = bodyResult.string();
                            LogUtils.debug(getTag(), "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                CashBusRepaymentEntity entity = new Gson()
                                        .fromJson(result, CashBusRepaymentEntity.class);
                                view.showRepayment(entity.getData());
                            } else if (code.equals("100401")) {
                                BitmapUtils.goToLogin(context);
                            } else {
                                ToastUtils.s(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.debug(getTag(), e.toString());
                        }
                    }
                });
    }
}
