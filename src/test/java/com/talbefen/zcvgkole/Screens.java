package com.talbefen.zcvgkole;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import org.json.JSONObject;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.CashBusApiService;
import unnamed.UserPrefs;

/** Test helpers: run the main looper while the app's network replies arrive, and follow started screens. */
public final class Screens {
    private Screens() {
    }

    /** Idles the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Idles for the given time so pending replies are shown. */
    public static void idle(long millis) {
        idleUntil(() -> false, millis);
    }

    /** Starts the next activity the given one started, as the system would; null when none was started. */
    public static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs a user in the way the login screen does (code sent, code checked, token and mobile kept), for
     * tests whose job starts behind the login.
     */
    public static void logIn(String mobile) throws Exception {
        CashBusApiService api = CashBusApiService.getInstance();
        api.sendLoginCode(json("{\"mobile\":\"" + mobile + "\"}")).blockingFirst().string();
        String code = standin.StandInServer.lastLoginCode(mobile);
        JSONObject data = new JSONObject(api.login(json("{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}"))
                .blockingFirst().string()).getJSONObject("data");
        UserPrefs.setToken(org.robolectric.RuntimeEnvironment.getApplication(), data.getString("token"));
        UserPrefs.setUserMobile(org.robolectric.RuntimeEnvironment.getApplication(), data.getString("mobile"));
    }

    private static RequestBody json(String body) {
        return RequestBody.create(body, MediaType.parse("application/json; charset=utf-8"));
    }

    /** Follows the screens a start opens on its own (splash, first-run pages) and returns the last one. */
    public static Activity settle(Activity activity, long millis) {
        idle(millis);
        Activity next;
        while ((next = next(activity)) != null) {
            activity = next;
            idle(millis);
        }
        return activity;
    }
}
