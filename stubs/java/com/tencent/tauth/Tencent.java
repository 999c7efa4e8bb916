package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/**
 * Stand-in for the QQ SDK's sign-in client. QQ sign-in is a service of QQ's own app and servers,
 * which are not available: this client keeps the session it is given and never signs anybody in,
 * so no listener is ever called with a result.
 */
public class Tencent {
    public final String appId;
    private String accessToken;
    private String openId;

    public Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent(appId);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String token, String expiresIn) {
        accessToken = token;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void saveSession(JSONObject session) {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null;
    }

    public void logout() {
        accessToken = null;
        openId = null;
    }

    /**
     * Would open QQ's sign-in page; without QQ nothing happens.
     */
    public void login(Activity activity, String scope, IUiListener listener) {
    }
}
