package com.talbefen.zcvgkole;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.BitmapUtils;
import unnamed.CashBusApiService;
import unnamed.UserPrefs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: run the main looper while the app's network replies arrive, start and follow screens, tap, read texts, lists, toasts, dialogs. */
public final class Screens {
    private Screens() {
    }

    /** Starts the stand-in (waiting while another build's test holds its port), clears it and the tap timer. */
    public static void up() throws Exception {
        for (long end = System.currentTimeMillis() + 300000; ; Thread.sleep(2000)) {
            try {
                standin.StandInServer.start();
                break;
            } catch (IllegalStateException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
        standin.StandInServer.reset();
        forgetTaps();
    }

    /** Idles the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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

    /** Idles until the condition holds, 8 s at most, and asserts that it did. */
    public static void until(BooleanSupplier condition) {
        assertTrue(idleUntil(condition, 8000));
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // ---------------------------------------------------------------- screens

    /** Starts the intent's screen as the system would, keeping its lifecycle at hand. */
    public static ActivityController<? extends Activity> controller(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity as a fresh start. */
    public static ActivityController<? extends Activity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        return controller(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the screen as the system would and idles 300 ms so its first replies are shown. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle(300);
        return a;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The next intent the activity started, or null. */
    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the next activity the given one started, as the system would; null when none was started. */
    public static ActivityController<? extends Activity> nextController(Activity from) {
        Intent intent = started(from);
        return intent == null ? null : controller(intent);
    }

    public static Activity next(Activity from) {
        ActivityController<? extends Activity> next = nextController(from);
        return next == null ? null : next.get();
    }

    /** Waits (5 s at most) for the activity to start another one and returns that intent (null if none came). */
    public static Intent awaitStarted(Activity from) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        return started(from);
    }

    /** The screen the given one starts once its reply has arrived (8 s at most, asserted). */
    public static ActivityController<? extends Activity> awaitNext(Activity from) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return nextController(from);
    }

    /** Starts the main screen, taps one of its entries and returns the screen that opens. */
    public static <T> T fromMain(int entry, Class<T> cls) {
        Activity main = start(CashBusMainActivity.class);
        tap(main.findViewById(entry));
        return cls.cast(next(main));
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

    /**
     * Logs a user in the way the login screen does (code sent, code checked, token and mobile kept), for
     * tests whose job starts behind the login.
     */
    public static void logIn(String mobile) throws Exception {
        CashBusApiService api = CashBusApiService.getInstance();
        api.sendLoginCode(Api.body("mobile", mobile)).blockingFirst().string();
        String code = standin.StandInServer.lastLoginCode(mobile);
        JSONObject data = new JSONObject(api.login(Api.body("mobile", mobile, "code", code)).blockingFirst().string()).getJSONObject("data");
        UserPrefs.setToken(RuntimeEnvironment.getApplication(), data.getString("token"));
        UserPrefs.setUserMobile(RuntimeEnvironment.getApplication(), data.getString("mobile"));
    }

    /** Marks the first-run privacy and permission step done, as accepting it does (a later start opens home at once). */
    public static void accepted() {
        UserPrefs.setPrivacyAccepted(RuntimeEnvironment.getApplication(), true);
    }

    // ---------------------------------------------------------------- taps

    /** Forgets the last accepted tap (a static that outlives each test's clock), so the next tap passes the fast-click guard. */
    public static void forgetTaps() {
        try {
            java.lang.reflect.Field last = BitmapUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps past the fast-click guard by forgetting the last tap: runs what is due, taps, then idles 200 ms. */
    public static void tap(View view) {
        forgetTaps();
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        idle(200);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Taps a while after the last tap, as a user does: moves the clock 600 ms on (running what falls due),
     * asserts that the view took the tap, then idles 50 ms.
     */
    public static void tapLater(View view) {
        later(600);
        assertTrue(view.performClick());
        idle(50);
    }

    public static void tapLater(Activity activity, int id) {
        tapLater(activity.findViewById(id));
    }

    // ---------------------------------------------------------------- texts

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The shown texts below the view, each followed by "|". */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        return all.toString();
    }

    /** Text of the latest toast, plain or in its own view ("" when none), after a short idle. */
    public static String toast() {
        idle(50);
        Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : t == null || t.getView() == null ? "" : texts(t.getView()).replace("|", "");
    }

    /** The text last copied to the clipboard. */
    public static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** True when the bell shows the news icon. */
    public static boolean bellNews(ImageView bell) {
        return shadowOf(bell.getDrawable()).getCreatedFromResId() == R.mipmap.cashbus_bell_news;
    }

    // ---------------------------------------------------------------- lists and dialogs

    /** Lays the list out tall enough for every row and returns the row views. */
    public static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 40000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** Waits (8 s at most, asserted) for the list to hold the position, lays it out and returns that row. */
    public static View row(RecyclerView list, int position) {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        rows(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The list's row whose shown texts include the given text, or null. */
    public static View row(RecyclerView list, String text) {
        if (list.getAdapter() == null) return null;
        for (View row : rows(list)) if (texts(row).contains(text)) return row;
        return null;
    }

    /** Waits (5 s at most) for the list to hold at least n rows. */
    public static boolean holds(RecyclerView list, int n) {
        return idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n, 5000);
    }

    /** The newest showing dialog that holds the view id, or null. */
    public static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    /** The text of the view id in the newest showing dialog that holds it, or null. */
    public static String dialogText(int id) {
        Dialog dialog = dialogWith(id);
        return dialog == null ? null : text(dialog, id);
    }
}
