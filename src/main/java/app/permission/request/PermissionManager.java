/*
 * Checks permissions against the application context and sorts them into a request's granted,
 * waiting and never-ask lists. It then turns platform grant results back into those lists and
 * reports to the request's callback. A single lazily built instance holds pending requests by
 * request code, and its listener looks a request up there, removes it, classifies each permission
 * and calls dispatchResult.
 */
package app.permission.request;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import util.activity.ActivityUtils;

import java.util.List;

/**
 * Single instance used to manage requestings of multiple permissions.
 * There must not be more than one instance in one process.
 *
 * 单例,管理所有权限的请求,全局只能有一个实例
 */
public class PermissionManager {

    public static Context appContext;

    public static boolean debuggable;

    /** Android支持权限的最低版本 */
    private static final int VERSION_SUPPORT_PERMISSION = Build.VERSION_CODES.M;  // M = 23

    /**
     * Requests waiting for a platform answer, keyed by request code; the listener removes an entry
     * once it handles it.
     */
    public final SparseArray<PermissionRequest> pendingRequests = new SparseArray<>();

    public static boolean initialized;

    public static volatile PermissionManager instance;


    // ---------------------------------------------------------------------------------
    //singleton fuction
    public static PermissionManager getInstance() {

        /*
         *
         * Double check
         */
        if (instance == null) {
            // The second null test inside the lock stops two threads from both constructing an
            // instance, and volatile keeps a half-built object from being seen.
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }

        return instance;
    }


    // --------------------- Request Module

    public static void requestPermission(PermissionRequest request, String permission) {
        Context context = appContext;
        boolean granted = true;
        String[] permissions = {permission};
        for (int i = 0; i < permissions.length; i++) {
            // A null appContext fails here with NullPointerException. The pid and uid are this
            // process's own, so the check reports what the app itself holds.
            if (context.checkPermission(permissions[i], android.os.Process.myPid(), android.os.Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        // Below API 23 a missing permission cannot be asked for at runtime, so it goes straight to
        // never-ask; from 23 it waits for the prompt.
        if (granted) {
            request.addGrantedPermission(permission);
        } else if (Build.VERSION.SDK_INT >= VERSION_SUPPORT_PERMISSION) {
            request.addWaitPermission(permission);
        } else {
            request.addNeverAskPermission(permission);
        }
    }

    // ------------------------Listener Module

    public final ResultListener resultListener = new ResultListener() {

        @Override
        public void onRequestResult(int requestCode, String[] permissions, int grantResults[]) {
            PermissionRequest request =
                    PermissionManager.getInstance().pendingRequests.get(requestCode);

            if (request != null) {
                // Removed before classifying, so a repeated result for this code finds nothing and
                // is not dispatched twice.
                PermissionManager.getInstance().pendingRequests.remove(requestCode);
                for (int i = 0; i < permissions.length; i++) {
                    // grantResults is read in step with permissions and must be at least as long.
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        request.addGrantedPermission(permissions[i]);
                    } else {
                        boolean showRationale = false;
                        Activity activity = request.getActivity();
                        final String permission = permissions[i];
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            Activity resolved = ActivityUtils.resolveActivity(activity);

                            showRationale = resolved != null ?
                                    //Activity接口方法
                                    resolved.shouldShowRequestPermissionRationale(permission) : false;
                        }

                        // A denial whose rationale would not be shown, or whose activity does not
                        // resolve, counts as never-ask. For example, [GRANTED, DENIED] with no
                        // rationale gives one granted and one never-ask entry, and the callback
                        // gets false.
                        if (!showRationale) {
                            request.addNeverAskPermission(permissions[i]);
                        } else {
                            request.addDeniedPermission(permissions[i]);
                        }
                    }
                }

                dispatchResult(request);
            }
        }
    };

    /**
     * True only when deniedPermissions and neverAskPermissions are both null or empty.
     */
    public static boolean dispatchResult(PermissionRequest request) {
        // A null deniedPermissions and an empty neverAskPermissions both count as zero, giving
        // true; one never-ask entry makes it false.
        boolean noneDenied = isCountEqual(request.deniedPermissions, 0) && isCountEqual(request.neverAskPermissions, 0);
        PermissionCallback callback = request.callback;

        if (callback != null) {
            callback.onResult(noneDenied);
        }

        return noneDenied;
    }

    public static boolean isCountEqual(List list, int count) {
        final int size = list != null ? list.size() : 0;
        return size == count;
    }

}
