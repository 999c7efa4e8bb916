package app.data.core.common;

import android.content.pm.PackageInfo;

import com.torvazo.tool.common.Json.UserLoginInfo;

import java.util.List;

/**
 * The signed-in user of this run, restored by MainActivity from the saved login ("UserInfo").
 */
public class AppSession {
    public static PackageInfo packageInfo;
    public static String nickname;
    public static String token;
    public static boolean admin;
    public static String user;
    public static List<UserLoginInfo.UserInfoBean> userInfo;
    /** In the update whitelist (the login's "update"): no more update prompts. */
    public static boolean update;

    public static boolean isLoggedIn() {
        return token != null && !token.isEmpty();
    }
}
