/*
 * Gathers permission names into four lists, each created on first use by the add helper, and gives
 * every request a code from a static counter that tells requests apart. getWaitPermsArray turns
 * the waiting list into an array.
 */
package app.permission.request;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * One request for permissions: which of them are held, wait for the user, were denied or may not
 * be asked again. Each request gets its own request code.
 */
public class PermissionRequest {
    /**
     * Shared by all instances and not synchronized: the first request gets 1, the next 2, and so
     * on.
     */
    public static int nextRequestCode = 1;

    public final Activity activity;
    public final PermissionCallback callback;
    public final int requestCode;
    /**
     * These lists stay null until their first add, so code that reads them must check for null.
     */
    public List<String> grantedPermissions;
    public List<String> waitPermissions;
    public List<String> deniedPermissions;
    public List<String> neverAskPermissions;

    public PermissionRequest(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.requestCode = nextRequestCode++;
    }

    public Activity getActivity() {
        return activity;
    }

    public void addGrantedPermission(String permission) {
        grantedPermissions = add(grantedPermissions, permission);
    }

    public void addWaitPermission(String permission) {
        waitPermissions = add(waitPermissions, permission);
    }

    public void addDeniedPermission(String permission) {
        deniedPermissions = add(deniedPermissions, permission);
    }

    public void addNeverAskPermission(String permission) {
        neverAskPermissions = add(neverAskPermissions, permission);
    }

    /**
     * With no waiting permissions this returns an empty array, never null.
     */
    public String[] getWaitPermsArray() {
        return waitPermissions == null ? new String[0] : waitPermissions.toArray(new String[0]);
    }

    /**
     * Duplicates are kept, so adding the same name twice stores it twice.
     */
    private static List<String> add(List<String> list, String permission) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(permission);
        return list;
    }
}
