package app.permission.request;

/**
 * Callback interface for receive result after requesting permissions.
 *
 */
public interface PermissionCallback {

    /**
     * The answer: true when none of the permissions was denied.
     */
    void onResult(boolean allGranted);
}
