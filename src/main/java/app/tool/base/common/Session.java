package app.tool.base.common;

import android.os.Build;
import android.text.TextUtils;

import app.data.core.common.AppSession;

import com.torvazo.tool.common.Json.LoginUser;
import com.torvazo.tool.common.Json.UserInfoMsg;
import com.xuexiang.xhttp2.XHttp;

/**
 * The older pages' view of the signed-in user (app.tool.core.util.Session is the same holder):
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
    public static g.k.a.i.c request(String url) {
        g.k.a.i.c request = XHttp.get(url);
        request.d_3 = false;
        request.e = true;
        request.f = true;
        request.o.put("token", loginUser.getToken());
        request.o.put("MODEL", Build.MODEL);
        request.o.put("MANUFACTURER", Build.MANUFACTURER);
        request.o.put("VERSION", Build.VERSION.SDK_INT);
        return request;
    }
}
