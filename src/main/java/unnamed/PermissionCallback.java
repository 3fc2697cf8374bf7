package unnamed;

/**
 * Result of a PermissionRequester request. status: 1 granted, 2 denied (may ask again),
 * 3 denied for good (only settings can grant it), 0 interrupted.
 */
public interface PermissionCallback {
    void onPermissionResult(int requestCode, String permission, int status);
}
