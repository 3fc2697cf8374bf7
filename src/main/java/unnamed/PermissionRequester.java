package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Asks for runtime permissions through a headless fragment, so the host activity needs no
 * onRequestPermissionsResult. The result goes to the PermissionCallback (see its status values).
 * When a permission is denied for good and showTip is set, a dialog with the tip offers the app's
 * settings page, started for result SETTINGS_REQUEST on the host.
 */
public class PermissionRequester<A extends FragmentActivity> {
    public static final int SETTINGS_REQUEST = 18956;
    private static final String TAG = "PermissionRequester";

    private final Context context;
    private final A activity;
    private final PermissionCallback callback;
    private final boolean showTip;
    private final String tip;
    private String[] permissions;
    private boolean requesting;
    private AlertDialog dialog;

    public PermissionRequester(Context context, A activity, PermissionCallback callback, boolean showTip, String tip) {
        this.context = context;
        this.activity = activity;
        this.callback = callback;
        this.showTip = showTip;
        this.tip = tip;
    }

    /** True once every permission of the last request is granted; false before any request. */
    public boolean isGranted() {
        if (permissions == null) {
            return false;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean isRequesting() {
        return requesting;
    }

    /** Asks for the permissions; does nothing while an earlier request is still open. */
    public void request(int requestCode, String... perms) {
        if (requesting || activity.isFinishing()) {
            return;
        }
        permissions = perms;
        if (isGranted()) {
            callback.onPermissionResult(requestCode, perms[0], 1);
            return;
        }
        requesting = true;
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment old = fm.findFragmentByTag(TAG);
        RequestFragment fragment = new RequestFragment();
        fragment.requester = this;
        if (old != null) {
            fm.beginTransaction().remove(old).add(fragment, TAG).commitNowAllowingStateLoss();
        } else {
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.requestPermissions(perms, requestCode);
    }

    /** Closes the tip dialog if it shows. */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** Closes the tip dialog and removes the headless fragment. */
    public void release() {
        dismissDialog();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    void onResult(Fragment fragment, int requestCode, String[] perms, int[] results) {
        requesting = false;
        for (int i = 0; i < results.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                boolean askAgain = fragment.shouldShowRequestPermissionRationale(perms[i]);
                if (!askAgain && showTip) {
                    showSettingsDialog();
                }
                callback.onPermissionResult(requestCode, perms[i], askAgain ? 2 : 3);
                return;
            }
        }
        // No answers means the request was interrupted: status 0.
        callback.onPermissionResult(requestCode, perms.length > 0 ? perms[0] : null, results.length > 0 ? 1 : 0);
    }

    private void showSettingsDialog() {
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setMessage(tip)
                .setPositiveButton("Settings", (d, w) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, SETTINGS_REQUEST);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Headless fragment that receives the system's permission answer. */
    public static class RequestFragment extends Fragment {
        PermissionRequester<?> requester;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, perms, results);
            if (requester != null) {
                requester.onResult(this, requestCode, perms, results);
            }
        }
    }
}
