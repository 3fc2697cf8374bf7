package com.talbefen.zcvgkole;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.BitmapUtils;
import unnamed.UserPrefs;

import static org.junit.Assert.*;

/** Helpers of the browsing tests: taps past the fast-click guard, list rows, dialogs, a loan set up through the API. */
final class Browse {
    static final String MOBILE = "08031234567";

    private Browse() {
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Screens.idle(300);
        return a;
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Forgets the last accepted tap (a static that outlives each test's clock), so this click passes the fast-click guard. */
    static void tap(View v) {
        try {
            java.lang.reflect.Field f = BitmapUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        Screens.idle(200);
    }

    /** Moves the main looper's clock on, running what falls due. */
    static void later(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lays the list out tall enough for every row and returns the row views. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 40000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static List<String> titles(RecyclerView list) {
        List<String> t = new ArrayList<>();
        for (View row : rows(list)) t.add(((TextView) row.findViewById(R.id.item_title)).getText().toString());
        return t;
    }

    /** Waits for the list to hold n rows and returns their titles. */
    static List<String> titles(RecyclerView list, int n) {
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == n, 5000);
        return titles(list);
    }

    /** Taps the apply button of the row with the given title. */
    static void apply(RecyclerView list, String title) {
        for (View row : rows(list)) {
            if (((TextView) row.findViewById(R.id.item_title)).getText().toString().equals(title)) {
                tap(row.findViewById(R.id.item_btn));
                return;
            }
        }
        throw new AssertionError("no row " + title + " in " + titles(list));
    }

    /** The newest showing dialog that holds the view id, or null. */
    static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    /** Taps the view and checks which screen it started. */
    static void opens(Activity from, View v, Class<?> cls) {
        tap(v);
        assertEquals(cls.getName(), nextClass(from));
    }

    /** The next screen started, skipping permission asks; null when none. */
    static Intent nextStart() {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        while (app.peekNextStartedActivity() != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(app.peekNextStartedActivity().getAction())) {
            app.getNextStartedActivity();
        }
        return app.getNextStartedActivity();
    }

    static String nextClass(Activity from) {
        Intent i = nextStart();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Logs in and takes a loan with product 1 through the API: the four forms, the OTP, the application. */
    static void loanWithProduct1() throws Exception {
        Screens.logIn(MOBILE);
        post("user/save", "{'type':1,'firstName':'Ada','lastName':'Obi','birthday':'01-02-1990','faceImg':'/files/f.png'}");
        post("user/save", "{'type':2,'familyContactFullName':'Bola Obi','familyContactPhone':'08011111111','otherContactFullName':"
                + "'Chi Eze','otherContactPhone':'08022222222','homeStateId':'1','homeCityId':'2','homeDetailAddr':'1 Marina'}");
        post("user/save", "{'type':3,'employmentStatus':'1'}");
        post("sms/send", "{'mobile':'" + MOBILE + "','verifyType':'SMS','captcha':''}");
        post("sms/verify", "{'mobile':'" + MOBILE + "','verifyType':'SMS','verifyCode':'" + standin.StandInServer.lastOtp(MOBILE) + "'}");
        post("user/save", "{'type':4,'bvn':'22123456789','receiveBankCode':'044','receiveBankAccount':'0123456789'}");
        post("loan/apply", "{'productId':'1','borrowAmount':'2000','term':'7'}");
    }

    static void post(String path, String json) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + standin.StandInServer.port() + "/api/" + path)
                .header("token", UserPrefs.getToken(RuntimeEnvironment.getApplication()))
                .post(RequestBody.create(json.replace('\'', '"'), MediaType.parse("application/json"))).build();
        String reply = new OkHttpClient().newCall(request).execute().body().string();
        assertEquals(reply, "100200", new JSONObject(reply).getString("code"));
    }
}
