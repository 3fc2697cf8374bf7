/*
 * Loads the message list and marks single messages read through the shared request, with the
 * view's loading callbacks around each call. The list reply is mapped as a whole envelope and its
 * data list passed on; the read reply's data field is parsed as one message.
 */
package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusMessageEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.CashBusApiService;
import unnamed.MessageView;

/**
 * Presenter of the message list and the message detail; reading a message marks it read.
 */
public class CashBusMessagePresenter extends CashBusBasePresenter<MessageView> {

    public CashBusMessagePresenter(MessageView view) {
        super(view);
    }

    public void loadMessages(Context context) {
        request(context, CashBusApiService.getInstance().getMessageList(), view::showLoading, view::hideLoading,
                result -> view.onMessages(new Gson().fromJson(result, CashBusMessageEntity.class).getData()));
    }

    public void readMessage(Context context, String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // getString("data") takes the data object as JSON text; if data is missing this throws,
        // request logs it, and onMessageRead is not called.
        request(context, CashBusApiService.getInstance().readMessage(body(params)), view::showLoading, view::hideLoading,
                result -> view.onMessageRead(new Gson().fromJson(new JSONObject(result).getString("data"),
                        CashBusMessageEntity.DataBean.class)));
    }
}
