package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusMessageEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.CashBusApiService;
import unnamed.LoginView;
import unnamed.MessageView;

/**
 * Presenter of the message list and the message detail; reading a message marks it read.
 */
public class CashBusMessagePresenter extends CashBusBasePresenter<MessageView> {
    /** Runs the requests with the login presenter's reply handling (100401 opens login). */
    private final CashBusLoginPresenter requests;

    public CashBusMessagePresenter(MessageView view) {
        super(view);
        requests = new CashBusLoginPresenter(new LoginView() {
            @Override
            public void showLoading() {
                view.showLoading();
            }

            @Override
            public void hideLoading() {
                view.hideLoading();
            }
        });
    }

    public void loadMessages(Context context) {
        requests.request(context, CashBusApiService.getInstance().getMessageList(),
                result -> view.onMessages(new Gson().fromJson(result, CashBusMessageEntity.class).getData()));
    }

    public void readMessage(Context context, String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        requests.request(context, CashBusApiService.getInstance().readMessage(CashBusLoginPresenter.body(params)),
                result -> view.onMessageRead(new Gson().fromJson(new JSONObject(result).getString("data"),
                        CashBusMessageEntity.DataBean.class)));
    }
}
