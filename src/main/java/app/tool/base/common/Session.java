package app.tool.base.common;

import android.os.Build;
import android.text.TextUtils;

import app.data.core.common.AppSession;

import com.torvazo.tool.common.Json.LoginUser;
import com.torvazo.tool.common.Json.UserInfoMsg;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.GetRequest;

/**
 * The older pages' view of the signed-in user:
 * filled from AppSession, the one session of the app, so that a user signed in on either login
 * page is signed in here; userInfo is what Mode/User last loaded.
 */
public class Session {
    public static LoginUser loginUser;
    public static UserInfoMsg userInfo;

    /**
     * Signed in when AppSession holds a token; loginUser then describes that user.
     */
    public static boolean isLoggedIn() {
        if (TextUtils.isEmpty(AppSession.token)) {
            loginUser = null;
            userInfo = null;
            return false;
        }
        if (loginUser == null || !AppSession.token.equals(loginUser.getToken())) {
            loginUser = new LoginUser();
            loginUser.setToken(AppSession.token);
            loginUser.setUser(AppSession.user);
            userInfo = null;
        }
        return true;
    }

    /**
     * A request of the signed-in user, as the older pages make them: the token, the device's
     * model, maker and SDK level.
     */
    public static GetRequest request(String url) {
        GetRequest request = XHttp.get(url);
        request.syncRequest = false;
        request.onMainThread = true;
        request.accessToken = true;
        request.params.put("token", loginUser.getToken());
        request.params.put("MODEL", Build.MODEL);
        request.params.put("MANUFACTURER", Build.MANUFACTURER);
        request.params.put("VERSION", Build.VERSION.SDK_INT);
        return request;
    }
}
