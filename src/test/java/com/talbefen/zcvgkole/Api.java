package com.talbefen.zcvgkole;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import standin.StandInServer;
import unnamed.CashBusApiService;

import static org.junit.Assert.assertEquals;

/** Preconditions set up through the stand-in with the app's own API client, the way its screens send them. */
final class Api {
    static final String BVN = "22123456789";
    static final CashBusApiService API = CashBusApiService.getInstance();

    private Api() {
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A JSON body of the given keys and values. */
    static RequestBody body(Object... kv) {
        return RequestBody.create(new JSONObject(map(kv)).toString(), MediaType.parse("application/json; charset=utf-8"));
    }

    /** The reply as JSON, asserting that the stand-in took the call. */
    static JSONObject ok(Observable<ResponseBody> call) throws Exception {
        JSONObject reply = new JSONObject(call.blockingFirst().string());
        assertEquals(reply.toString(), "100200", reply.getString("code"));
        return reply;
    }

    static JSONObject user() throws Exception {
        return ok(API.getUserInfo(body())).getJSONObject("data");
    }

    /** Saves forms (1 personal .. 4 bank, after the mobile's code) with valid answers, as the forms send them. */
    static void save(String mobile, int... types) throws Exception {
        for (int type : types) {
            RequestBody form = type == 1 ? body("type", 1, "firstName", "Ada", "lastName", "Obi", "birthday", "01-02-1990",
                    "gender", 1, "maritalStatus", 1, "childrenNumber", 1, "educationLevel", 1, "faceImg", "/files/face1.jpg")
                    : type == 2 ? body("type", 2, "familyContactRelation", 1, "familyContactFullName", "Ngozi Obi",
                    "familyContactPhone", "08030000001", "otherContactRelation", 1, "otherContactFullName", "Tunde Ade",
                    "otherContactPhone", "08030000002", "homeStateId", "1", "homeCityId", "101", "homeDetailAddr", "1 Marina",
                    "whatsapp", "08030000003")
                    : type == 3 ? body("type", "3", "employmentStatus", "1", "employmentPeriod", "2", "payday", "25")
                    : body("type", 4, "receiveBankCode", "044", "receiveBankAccount", "0123456789", "bvn", BVN);
            if (type == 4) {
                API.verifyCode(map("mobile", mobile, "verifyType", "SMS", "captcha", "")).blockingFirst();
                API.verifyMobileCode(map("mobile", mobile, "verifyType", "SMS", "verifyCode",
                        StandInServer.lastOtp(mobile))).blockingFirst();
            }
            ok(API.saveUserInfo(form));
        }
    }

    /** Logs in and submits the four verification forms. */
    static void ready(String mobile) throws Exception {
        Screens.logIn(mobile);
        save(mobile, 1, 2, 3, 4);
    }

    /** Applies for the product as the sign screen does; returns the loanSn. */
    static String apply(String productId, int amount, int term) throws Exception {
        return ok(API.submitApplication(body("productId", productId, "borrowAmount", String.valueOf(amount), "term", String.valueOf(term))))
                .getJSONObject("data").getString("loanSn");
    }

    /** Applies for the product's lowest amount and first term; returns the loanSn. */
    static String apply(String productId) throws Exception {
        JSONObject limit = ok(API.getLoanLimit(body("productId", productId))).getJSONObject("data");
        return apply(productId, limit.getInt("minLoanAmount"), limit.getJSONArray("loanTerm").getJSONObject(0).getInt("days"));
    }

    /** Disburses every loan under review, as the stand-in does after its review time. */
    static void disburse() {
        StandInServer.advanceClock(StandInServer.REVIEW_MS);
    }

    /** Sets the stand-in's clock back ten minutes, so loans under review stay so however slowly a test runs. */
    static void holdReviews() {
        StandInServer.advanceClock(-600000L);
    }

    static JSONObject loanInfo(String loanSn) throws Exception {
        return ok(API.getLoanInfo(body("loanSn", loanSn))).getJSONObject("data");
    }

    /** Repays the loan in full by bank transfer and lets the transfer settle. */
    static void repayAll(String loanSn) throws Exception {
        String remain = loanInfo(loanSn).getString("remainRepaymentAmount");
        ok(API.getRepaymentDetail(body("loanSn", loanSn, "repaymentMethod", "3", "ussdType", "", "repaymentAmount", remain)));
        StandInServer.advanceClock(StandInServer.SETTLE_MS);
    }

    /** The loans of one list type (pending, outstanding, paid) as the stand-in holds them. */
    static JSONArray loans(String type) throws Exception {
        return new JSONObject(API.queryPendingAndRepay(map("p", 1, "s", "50", "type", type)).blockingFirst().string()).getJSONArray("data");
    }
}
