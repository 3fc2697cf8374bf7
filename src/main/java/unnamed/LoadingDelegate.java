package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One modal progress dialog per screen. hide may run any number of times; a finishing screen gets
 * no dialog.
 */
public final class LoadingDelegate {
    private static final Map<Activity, WeakReference<ProgressDialog>> DIALOGS = new WeakHashMap<>();

    private LoadingDelegate() {
    }

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WeakReference<ProgressDialog> ref = DIALOGS.get(activity);
        ProgressDialog dialog = ref == null ? null : ref.get();
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            DIALOGS.put(activity, new WeakReference<>(dialog));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void show(Fragment fragment) {
        show(fragment.getActivity());
    }

    public static void hide(Activity activity) {
        WeakReference<ProgressDialog> ref = activity == null ? null : DIALOGS.remove(activity);
        ProgressDialog dialog = ref == null ? null : ref.get();
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window is already gone
            }
        }
    }

    public static void hide(Fragment fragment) {
        hide(fragment.getActivity());
    }

    /** Screens call this when they start listening for events; nothing is subscribed yet. */
    public static void register(Object host) {
    }

    public static void unregister(Object host) {
    }
}
