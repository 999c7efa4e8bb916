/*
 * Holds permission requests queued by request code and issues them through the platform's runtime
 * permission call when the fragment is created. It then routes each result back to the listener
 * registered under the same code. Callers fill pendingPermissions and resultListeners before
 * onCreate runs, and results for codes with no listener are dropped.
 */
package app.permission.request;

import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PermissionFragment  extends Fragment {

    public List<ActivityResultRequest> requests = new ArrayList<ActivityResultRequest>(1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 处理等待请求的权限
        if (pendingPermissions != null) {
            // Each entry maps a request code to the permissions asked under it. On API levels
            // below 23 the loop issues nothing, since Fragment.requestPermissions exists only from
            // 23.
            for (int index = 0; index < pendingPermissions.size(); index++) {
                final int key = pendingPermissions.keyAt(index);
                String[] permissions = pendingPermissions.get(key);
                if (Build.VERSION.SDK_INT >= 23) {
                    // 请求等待请求的权限（原生请求方法）
                    this.requestPermissions(permissions, key);
                }
            }
            // Cleared so that a later onCreate on the same fragment does not ask again for the
            // same permissions.
            pendingPermissions = null;
        }
    }

    // -------------------------------- Request Function

    public SparseArray<String[]> pendingPermissions;

    /**
     * Looked up by the code a result arrives with, so each listener must be stored under the key
     * used in pendingPermissions.
     */
    public SparseArray<ResultListener> resultListeners;//埋着Manager的权限结果监听器

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResult) {
// Ignore unknown request codes if the related ResultListener has gone.
        // 忽略非法的权限请求码
        if (resultListeners == null)
        {
            return;
        }


        ResultListener listener = resultListeners.get(requestCode);// 找到对应的 ResultListener
        //回调ResultLinstener 把结果分发出去
        if (listener != null) {
            listener.onRequestResult(requestCode, permissions, grantResult);
            // Removed after delivery so each listener handles one result; a second result with the
            // same code is ignored.
            resultListeners.remove(requestCode);
        }
    }

    // -------------------------------- Activity Result Function

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int reqIndex = this.requests.size() - 1;
        while (reqIndex >= 0) {
            ActivityResultRequest req = this.requests.get(reqIndex);
            Objects.requireNonNull(req);
            if (requestCode == 0) {
                throw null;
            }
            reqIndex--;
        }
    }
    
    //--------------------Static Cls
    
    public static class ActivityResultRequest
    {

    }

}
