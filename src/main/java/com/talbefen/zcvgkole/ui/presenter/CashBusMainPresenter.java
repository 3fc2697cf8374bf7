package com.talbefen.zcvgkole.ui.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talbefen.zcvgkole.entity.CashBusUnreadMessageEntity;
import com.talbefen.zcvgkole.entity.CashBusUpDateAppEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.LogUtils;
import unnamed.MainView;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

/**
 * Presenter behind the tab screen (MainView): update check, unread state and user-action notes.
 * 100200 replies reach the view, 100401 goes to BitmapUtils.handleUnauthorized, other codes show
 * the server's message.
 */
public class CashBusMainPresenter extends CashBusBasePresenter<MainView> {
    public static final String TAG = "CashBusMainPresenter";

    public CashBusMainPresenter(MainView view) {
        super(view);
    }

    /** Loads update information; the whole reply is mapped to CashBusUpDateAppEntity. */
    public void checkAppUpdate(final Context context) {
        request(context, CashBusApiService.getInstance().checkAppVersion(), () -> { }, () -> { },
                result -> view.onUpdateApp(new Gson().fromJson(result, CashBusUpDateAppEntity.class)));
    }

    /**
     * Loads the unread state. Every parsed reply reaches the view, with null for anything but
     * success, because the screen asks again only after an answer.
     */
    public void getUnreadMessage(final Context context) {
        CashBusApiService.getInstance().getUnreadMessage()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String result = value.string();
                            LogUtils.log(TAG, "result = " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("100200")) {
                                view.onUnreadMessage(new Gson().fromJson(result, CashBusUnreadMessageEntity.class));
                            } else if (code.equals("100401")) {
                                view.onUnreadMessage(null);
                                BitmapUtils.handleUnauthorized(context);
                            } else {
                                view.onUnreadMessage(null);
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            LogUtils.log(TAG, e.toString());
                        }
                    }
                });
    }

    /** Notes that the profile tab was opened. */
    public void postProfileNote() {
        sendNote(12, "Profile");
    }

    /** Notes that the user granted the app's permissions. */
    public void onPermissionsGranted(Context context) {
        sendNote(13, "Permissions granted");
    }

    /** The reply is ignored; a failure reaches only the base observer. */
    private void sendNote(int noteType, String content) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("noteType", noteType);
        bodyMap.put("content", content);
        CashBusApiService.getInstance().addNote(body(bodyMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody value) {
                    }
                });
    }
}
