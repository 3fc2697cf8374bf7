package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Base64;
import android.view.WindowManager;

import com.talbefen.zcvgkole.ui.activity.CashBusLoginActivity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Small shared operations: tap debounce, clipboard, login redirect, dialog width, amounts and
 * image encoding.
 */
public final class BitmapUtils {
    private static final long FAST_CLICK_MS = 500;
    private static long lastClickTime;

    private BitmapUtils() {
    }

    /** True when this tap comes within FAST_CLICK_MS of the last accepted one (drop it). */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** The server answered 100401: the stored token is dropped and the login screen opens. */
    public static void handleUnauthorized(Context context) {
        UserPrefs.setToken(context, "");
        Intent intent = new Intent(context, CashBusLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Makes a shown dialog nine tenths of the screen width. */
    public static void adjustDialog(Context context, Dialog dialog) {
        if (dialog.getWindow() == null) {
            return;
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (width == 0 ? 720 : width) / 10 * 9;
        dialog.getWindow().setAttributes(attributes);
    }

    public static void setStatusBarColor(Activity activity, int colorResId) {
        CashBusBaseActivity.setStatusBarColor(activity, colorResId);
    }

    /** "12500" becomes "12,500"; text that is not a whole number is returned as given. */
    public static String formatAmount(String amount) {
        try {
            return String.format(Locale.US, "%,d", Long.parseLong(amount.trim()));
        } catch (RuntimeException e) {
            return amount;
        }
    }

    /** a / b rounded half up to scale decimals. */
    public static double divide(int a, int b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Re-encodes as JPEG, lowering the quality until the data is at most maxKb kilobytes. */
    public static Bitmap compress(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] data = out.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(data, 0, data.length);
        return result != null ? result : bitmap;
    }
}
