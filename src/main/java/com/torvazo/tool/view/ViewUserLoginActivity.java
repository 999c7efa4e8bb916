/*
 * Runs the login screen, which accepts either an account and password or a QQ login, and hands
 * both paths to CommonUtils.login: mode 0 carries the typed account and password, and mode 2
 * carries only the QQ access token. onCreate binds the views, builds the shared loginListener,
 * creates the Tencent client only when the QQ package is present, wires the click handlers and
 * prefills both fields from stored preferences. onClick checks the typed fields before a password
 * login, or starts a QQ login. QQ results come back through onActivityResult into loginListener,
 * which stores the session on qqHelper and then logs in with its token.
 */
package com.torvazo.tool.view;

import app.comment.ui.CloseLoginListener;
import app.tool.util.ToolUtils;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;
import app.ui.view.window.WindowStyler;
import core.base.common.helper.listener.BaseUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.IUiListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvazo.tool.R;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.Objects;

import org.json.JSONObject;

@Page(name = "帐号登录", anim = CoreAnim.zoom)
public class ViewUserLoginActivity extends XPageActivity implements View.OnClickListener {
    /**
     * Gates creation of qqHelper; when QQ is not installed this stays false and qqHelper stays
     * null, so the QQ button does nothing.
     */
    public boolean qqInstalled = false;
    public IUiListener loginListener;
    public Tencent qqHelper;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.LoginUser)
    public MaterialEditText LoginUser;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.LoginPass)
    public MaterialEditText LoginPass;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.LoginButton)
    public RoundButton LoginButton;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.QQ)
    public ImageView QQ;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.close)
    public TitleBar close;
    @BindView(R.id.login_forget)
    public TextView loginForget;
    @BindView(R.id.login_reg)
    public TextView loginReg;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowStyler.apply(this);
        setContentView(-1744043940);
        // Must run before any bound field is touched below, or close, QQ and the edit fields would
        // still be null.
        ButterKnife.bind(this, getWindow().getDecorView());
        loginListener = new BaseUiListener() {
            @Override
            public void doComplete(Object response) {
                // The cast sits outside the try, so only getString failures reach the catch; a
                // missing key shows the toast and skips the login entirely.
                JSONObject json = (JSONObject) response;
                try {
                    String accessToken = json.getString("access_token");
                    String expiresIn = json.getString("expires_in");
                    String openId = json.getString("openid");
                    if (!(TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(expiresIn) || TextUtils.isEmpty(openId))) {
                        qqHelper.setAccessToken(accessToken, expiresIn);
                        qqHelper.setOpenId(openId);
                        qqHelper.saveSession(json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.show("Parse response to json error.");
                    return;
                }
                // This runs even when one of the three values was empty and the session was not
                // stored, in which case qqHelper supplies whatever token it already held.
                CommonUtils.login(ViewUserLoginActivity.this, getApplicationContext(), 2, "", "", qqHelper.getAccessToken());
            }
        };
        // Creates the client at most once per activity instance, and only when the QQ package is
        // found on the device.
        if (!qqInstalled && CommonUtils.isPackageInstalled(this, "com.tencent.mobileqq")) {
            qqInstalled = true;
            qqHelper = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.torvazo.tool.fileprovider");
        }
        close.setTitle("帐号登录");
        QQ.setOnClickListener(this);
        close.leftText.setOnClickListener(new CloseLoginListener(this));
        LoginButton.setOnClickListener(this);
        loginReg.setOnClickListener(this);
        loginForget.setOnClickListener(this);
        // Prefills from the same keys that onClick writes; because a valid login stores an empty
        // LoginPass, the password field normally comes back blank.
        LoginUser.setText(ToolUtils.getString(getApplicationContext(), "LoginUser", ""));
        LoginPass.setText(ToolUtils.getString(getApplicationContext(), "LoginPass", ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hand QQ login results on to the login listener
        if (requestCode == 11101 || requestCode == 10102 || requestCode == 10103 || requestCode == 10104 || resultCode == Activity.RESULT_OK) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }

    @Override
    public void onClick(View view) {
        String error;
        if (view.getId() == R.id.LoginButton) {
            Editable account = LoginUser.getText();
            Objects.requireNonNull(account);
            // The account goes through the same isValidPassword check as the password, so an input
            // such as "abc" fails here with the account message.
            if (!CommonUtils.isValidPassword(account.toString())) {
                error = "帐号格式错误,6-16位数字或者字母";
            } else {
                Editable password = LoginPass.getText();
                Objects.requireNonNull(password);
                if (!CommonUtils.isValidPassword(password.toString())) {
                    error = "密码格式错误,6-16位数字或者字母";
                } else {
                    // The account is stored before CommonUtils.login is called, so it is prefilled
                    // next time whatever the login outcome.
                    ToolUtils.putString(getApplicationContext(), "LoginUser", LoginUser.getText().toString());
                    // Only the account is remembered; the password is not kept in the preferences.
                    ToolUtils.putString(getApplicationContext(), "LoginPass", "");
                    CommonUtils.login(this, getApplicationContext(), 0, LoginUser.getText().toString(), LoginPass.getText().toString(), "");
                    return;
                }
            }
            // Reached only when a check failed; the account is checked first, so its message wins
            // when both fields are invalid.
            ToastHelper.show(error);
        } else if (view.getId() == R.id.QQ) {
            // The QQ client is only set up when QQ is installed
            if (qqHelper == null) {
                return;
            }
            // Any existing session is logged out first, so every click runs a fresh login with the
            // "all" scope.
            if (qqHelper.isSessionValid()) {
                qqHelper.logout();
            }
            qqHelper.login(this, "all", loginListener);
        } else if (view.getId() == R.id.login_reg) {
            startActivity(new Intent(this, ViewReg.class));
        } else if (view.getId() != R.id.login_forget) {
        } else {
            // Any other clicked view falls into the empty branch above and is ignored.
            startActivity(new Intent(this, ViewForget.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so the activity settings are reapplied each time the screen loses
        // focus.
        ToolUtils.applyActivitySettings(this);
    }

}
