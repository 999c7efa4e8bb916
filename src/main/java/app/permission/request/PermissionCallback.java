package app.permission.request;

/**
 * Callback interface for receive result after requesting permissions.
 *
 */
public interface PermissionCallback {
}
