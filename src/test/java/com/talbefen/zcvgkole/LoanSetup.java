package com.talbefen.zcvgkole;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import unnamed.CashBusApiService;

/** Preconditions for the loan tests, set up through the stand-in the way the app's screens send them. */
final class LoanSetup {
    static final CashBusApiService API = CashBusApiService.getInstance();

    private LoanSetup() {
    }

    /** Logs in and submits the four checklist forms (personal, contact, work, bank with the verified mobile). */
    static void ready(String mobile) throws Exception {
        java.lang.reflect.Field last = unnamed.BitmapUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        Screens.logIn(mobile);
        String face = call(API.uploadFace(body("{\"file\":\"data:image/jpeg;base64,/9j/AAAA\"}"))).getString("data");
        call(API.saveUserInfo(body("{\"type\":1,\"firstName\":\"Ada\",\"lastName\":\"Obi\",\"birthday\":\"01-02-1990\",\"faceImg\":\""
                + face + "\",\"gender\":1}")));
        call(API.saveUserInfo(body("{\"type\":2,\"familyContactFullName\":\"Ben Obi\",\"familyContactPhone\":\"08030000001\","
                + "\"otherContactFullName\":\"Eze Ude\",\"otherContactPhone\":\"08030000002\",\"homeStateId\":\"1\",\"homeCityId\":\"101\","
                + "\"homeDetailAddr\":\"2 Broad St\"}")));
        call(API.saveUserInfo(body("{\"type\":3,\"employmentStatus\":\"1\"}")));
        Map<String, Object> otp = new HashMap<>();
        otp.put("mobile", mobile);
        otp.put("verifyType", "SMS");
        otp.put("captcha", "");
        API.verifyCode(otp).blockingFirst();
        otp.put("verifyCode", standin.StandInServer.lastOtp(mobile));
        API.verifyMobileCode(otp).blockingFirst();
        call(API.saveUserInfo(body("{\"type\":4,\"bvn\":\"22" + mobile.substring(mobile.length() - 9) + "\",\"receiveBankCode\":\"044\","
                + "\"receiveBankAccount\":\"0123456789\"}")));
    }

    /** Applies for the product's lowest amount and first term; returns the loanSn. */
    static String apply(String productId) throws Exception {
        JSONObject limit = call(API.getLoanLimit(body("{\"productId\":\"" + productId + "\"}"))).getJSONObject("data");
        int days = limit.getJSONArray("loanTerm").getJSONObject(0).getInt("days");
        return call(API.submitApplication(body("{\"productId\":\"" + productId + "\",\"borrowAmount\":\""
                + limit.getInt("minLoanAmount") + "\",\"term\":\"" + days + "\"}"))).getJSONObject("data").getString("loanSn");
    }

    /** Disburses every loan under review, as the stand-in does after its review time. */
    static void disburse() {
        standin.StandInServer.advanceClock(standin.StandInServer.REVIEW_MS);
    }

    /** Sets the stand-in's clock back ten minutes, so loans under review stay so however slowly a test runs. */
    static void holdReviews() {
        standin.StandInServer.advanceClock(-600000L);
    }

    /** Repays the loan in full by bank transfer and lets the transfer settle. */
    static void repayAll(String loanSn) throws Exception {
        String remain = call(API.getLoanInfo(body("{\"loanSn\":\"" + loanSn + "\"}"))).getJSONObject("data").getString("remainRepaymentAmount");
        call(API.getRepaymentDetail(body("{\"loanSn\":\"" + loanSn + "\",\"repaymentMethod\":\"3\",\"ussdType\":\"\",\"repaymentAmount\":\""
                + remain + "\"}")));
        standin.StandInServer.advanceClock(standin.StandInServer.SETTLE_MS);
    }

    /** The latest dialog's message (CashBusTipsDialog). */
    static String dialogText() {
        String text = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            TextView view = d.isShowing() ? d.findViewById(R.id.id_text) : null;
            if (view != null) text = view.getText().toString();
        }
        return text;
    }

    /** The loans of one list type (pending, outstanding, paid) as the stand-in holds them. */
    static JSONArray loans(String type) throws Exception {
        Map<String, Object> q = new HashMap<>();
        q.put("p", 1);
        q.put("s", "50");
        q.put("type", type);
        return new JSONObject(API.queryPendingAndRepay(q).blockingFirst().string()).getJSONArray("data");
    }

    static JSONObject call(Observable<ResponseBody> call) throws Exception {
        JSONObject json = new JSONObject(call.blockingFirst().string());
        if (!json.getString("code").equals("100200")) throw new AssertionError(json.toString());
        return json;
    }

    static RequestBody body(String json) {
        return RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
    }

    /** Starts an activity as the system would. */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lays the list out and returns the row view at the position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the list to hold at least n rows. */
    static boolean rows(RecyclerView list, int n) {
        return Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n, 5000);
    }

    /** Moves the clock on a second, so the next tap is not dropped as a double tap. */
    static void later() {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
    }

    /** Taps a view as a user would, a while after the last tap (the app drops taps within 500 ms). */
    static void tap(View view) {
        later();
        view.performClick();
        Screens.idle(0);
    }

    /** Waits for the activity to start another one and returns that intent (null if none came). */
    static Intent awaitStarted(Activity from) {
        Screens.idleUntil(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null, 5000);
        return started(from);
    }

    /** The next intent the activity started, or null. */
    static Intent started(Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity();
    }
}
