/*
 * Runs both login requests through the shared request, each with a JSON body built from its
 * arguments and with the view's loading callbacks around the call. The view hears back only on a
 * 100200 reply; other codes are handled by the base presenter.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusLoginEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;
import java.util.Map;

import unnamed.CashBusApiService;
import unnamed.LoginView;

/**
 * Presenter of the two login steps: sends the login code to a mobile number, then logs in with it.
 */
public class CashBusLoginPresenter extends CashBusBasePresenter<LoginView> {

    public CashBusLoginPresenter(LoginView view) {
        super(view);
    }

    public void sendLoginCode(Context context, String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // The callback passes on the number the caller gave, not a value from the reply.
        request(context, CashBusApiService.getInstance().sendLoginCode(body(params)), view::showLoading, view::hideLoading,
                result -> view.onCodeSent(mobile));
    }

    public void login(Context context, String mobile, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // The whole envelope is mapped to CashBusLoginEntity and only its data is given to the
        // view.
        request(context, CashBusApiService.getInstance().login(body(params)), view::showLoading, view::hideLoading,
                result -> view.onLoggedIn(new Gson().fromJson(result, CashBusLoginEntity.class).getData()));
    }
}
