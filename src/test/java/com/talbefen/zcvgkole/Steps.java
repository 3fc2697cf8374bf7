package com.talbefen.zcvgkole;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import unnamed.BitmapUtils;
import unnamed.CashBusApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the verification-step tests: the stand-in, API preconditions, taps, lists and dialogs. */
final class Steps {
    static final String BVN = "22123456789";
    static final CashBusApiService API = CashBusApiService.getInstance();

    private Steps() {
    }

    /** Starts the stand-in (waiting while another build's test holds its port), clears it and the tap timer. */
    static void up() throws Exception {
        for (long end = System.currentTimeMillis() + 300000; ; Thread.sleep(2000)) {
            try {
                standin.StandInServer.start();
                break;
            } catch (IllegalStateException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
        standin.StandInServer.reset();
        Field last = BitmapUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    static void until(BooleanSupplier condition) {
        assertTrue(Screens.idleUntil(condition, 8000));
    }

    static JSONObject call(Observable<ResponseBody> reply) throws Exception {
        return new JSONObject(reply.blockingFirst().string());
    }

    static RequestBody body(Object... kv) throws Exception {
        return RequestBody.create(new JSONObject(map(kv)).toString(), MediaType.parse("application/json; charset=utf-8"));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static JSONObject user() throws Exception {
        return call(API.getUserInfo(body())).getJSONObject("data");
    }

    /** Saves forms (1 personal .. 4 bank) with valid answers through the API, as the forms send them. */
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
                        standin.StandInServer.lastOtp(mobile))).blockingFirst();
            }
            assertEquals("100200", call(API.saveUserInfo(form)).getString("code"));
        }
    }

    /** Starts the intent's screen as the system would, keeping its lifecycle at hand. */
    static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** Opens a screen with the extras the checklist gives its steps (verifyStatus -1: none). */
    static ActivityController<? extends Activity> screen(Class<?> cls, String productId, int verifyStatus) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("productId", productId);
        return start(verifyStatus == -1 ? intent : intent.putExtra("verifyStatus", verifyStatus));
    }

    /** Waits for the screen that the given one starts and opens it. */
    static ActivityController<? extends Activity> open(Activity from) throws Exception {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Logs in, starts the app, taps the product's apply button on the main screen and opens the checklist. */
    static ActivityController<? extends Activity> checklist(String mobile, String product) throws Exception {
        Screens.logIn(mobile);
        unnamed.UserPrefs.setPrivacyAccepted(RuntimeEnvironment.getApplication(), true);   // a later start: home at once
        Activity main = Screens.settle(start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())).get(), 1500);
        RecyclerView list = main.findViewById(R.id.recycler);
        until(() -> row(list, product) != null);
        tap(row(list, product).findViewById(R.id.item_btn));
        return open(main);
    }

    static Activity step(Activity checklist, String step) throws Exception {
        RecyclerView steps = checklist.findViewById(R.id.recycler);
        until(() -> row(steps, step) != null);
        tap(row(steps, step));
        return open(checklist).get();
    }

    /** The list's row whose texts include the given text, or null. */
    static View row(RecyclerView list, String text) {
        if (list.getAdapter() == null) return null;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        return all.toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Opens a choice field and picks the option with this label. */
    static void choose(Activity a, int box, String label) {
        tap(a, box);
        pick(label);
    }

    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(v.performClick());
        Screens.idle(50);
    }

    /** Picks the option with this label in the open choice list. */
    static void pick(String label) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        ListAdapter options = list.getAdapter();
        for (int i = 0; i < options.getCount(); i++) {
            if (label.equals(options.getItem(i))) {
                list.performItemClick(null, i, i);
                Screens.idle(50);
                return;
            }
        }
        throw new AssertionError(label + " not among the options");
    }

    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    /** Lets the camera answer: grants the permission and registers a camera for ACTION_IMAGE_CAPTURE. */
    static void camera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The camera takes a picture into the URI the screen gave it and returns RESULT_OK. */
    static void takePhoto(Activity a) {
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(a.getContentResolver()).registerInputStream(out, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        Screens.idle(50);
    }

    /** True when the form marked this field box as wrong (its label turns red). */
    static boolean marked(Activity a, int box) {
        ViewGroup column = (ViewGroup) ((ViewGroup) a.findViewById(box)).getChildAt(0);
        return ((TextView) column.getChildAt(0)).getCurrentTextColor() == 0xFFD32F2F;
    }

    static String toast() {
        Screens.idle(50);
        Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : t == null || t.getView() == null ? "" : texts(t.getView()).replace("|", "");
    }
}
