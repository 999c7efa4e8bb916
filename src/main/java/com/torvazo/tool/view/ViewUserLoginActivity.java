package com.torvazo.tool.view;

import core.base.common.click.CloseClickListener;
import core.base.common.helper.listener.BaseUiListener;
import core.base.common.helper.utils.CheckUtils;
import core.base.common.helper.utils.ToastUtils;
import core.page.config.anim.PageAnim;
import core.page.style.utils.PageStyleUtils;
import core.qq.auth.QQClient;
import core.qq.auth.UiListener;
import core.tools.util.AppUtils;

import android.annotation.SuppressLint;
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
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.Objects;

import org.json.JSONObject;

@Page(name = "帐号登录", anim = PageAnim.zoom)
public class ViewUserLoginActivity extends XPageActivity implements View.OnClickListener {
    public static final int defaultCode = 0;
    public boolean qqInstalled = false;
    public UiListener loginListener;
    public QQClient qqHelper;
    @SuppressLint("NonConstantResourceId")
    @BindView
    public MaterialEditText LoginUser;
    @SuppressLint("NonConstantResourceId")
    @BindView
    public MaterialEditText LoginPass;
    @SuppressLint("NonConstantResourceId")
    @BindView
    public RoundButton LoginButton;
    @SuppressLint("NonConstantResourceId")
    @BindView
    public ImageView QQ;
    @SuppressLint("NonConstantResourceId")
    @BindView
    public TitleBar close;
    @BindView
    public TextView loginForget;
    @BindView
    public TextView loginReg;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PageStyleUtils.apply(this);
        setContentView(-1744043940);
        ButterKnife.bind(this, getWindow().getDecorView());
        loginListener = new BaseUiListener() {
            @Override
            public void doComplete(Object obj) {
                JSONObject jSONObject = (JSONObject) obj;
                try {
                    String string = jSONObject.getString("access_token");
                    String string2 = jSONObject.getString("expires_in");
                    String string3 = jSONObject.getString("openid");
                    if (!(TextUtils.isEmpty(string) || TextUtils.isEmpty(string2) || TextUtils.isEmpty(string3))) {
                        qqHelper.setAccessToken(string, string2);
                        qqHelper.setOpenId(string3);
                        qqHelper.saveSession(jSONObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.toast("Parse response to json error.");
                    return;
                }
                AppUtils.login(ViewUserLoginActivity.this, getApplicationContext(), 2, "", "", qqHelper.getAccessToken());
            }
        };
        if (!qqInstalled && CheckUtils.isAppInstalled(this, "com.tencent.mobileqq")) {
            qqInstalled = true;
            qqHelper = QQClient.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.torvazo.tool.fileprovider");
        }
        close.oOoOoOo0oOo0o0oO("帐号登录");
        QQ.setOnClickListener(this);
        close.oOoO0o0oOo0oO0Oo.setOnClickListener(new CloseClickListener(this));
        LoginButton.setOnClickListener(this);
        loginReg.setOnClickListener(this);
        loginForget.setOnClickListener(this);
        LoginUser.setText(AppUtils.readPreference(getApplicationContext(), "LoginUser"));
        LoginPass.setText(AppUtils.readPreference(getApplicationContext(), "LoginPass"));
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Hand QQ login results on to the login listener
        if (i == 11101 || i == 10102 || i == 10103 || i == 10104 || i2 == -1) {
            QQClient.onActivityResultData(i, i2, intent, loginListener);
        }
    }

    @Override
    public void onClick(View view) {
        String str;
        if (view.getId() == R.id.LoginButton) {
            Editable text = LoginUser.getText();
            Objects.requireNonNull(text);
            if (!CheckUtils.isValidInput(text.toString())) {
                str = "帐号格式错误,6-16位数字或者字母";
            } else {
                Editable text2 = LoginPass.getText();
                Objects.requireNonNull(text2);
                if (!CheckUtils.isValidInput(text2.toString())) {
                    str = "密码格式错误,6-16位数字或者字母";
                } else {
                    AppUtils.savePreference(getApplicationContext(), "LoginUser", LoginUser.getText().toString());
                    AppUtils.savePreference(getApplicationContext(), "LoginPass", LoginPass.getText().toString());
                    AppUtils.login(this, getApplicationContext(), 0, LoginUser.getText().toString(), LoginPass.getText().toString(), "");
                    return;
                }
            }
            ToastUtils.toast(str);
        } else if (view.getId() == R.id.QQ) {
            // The QQ client is only set up when QQ is installed
            if (qqHelper == null) {
                return;
            }
            if (qqHelper.isSessionValid()) {
                qqHelper.logout();
            }
            qqHelper.login(this, "all", loginListener);
        } else if (view.getId() == R.id.login_reg) {
            startActivity(new Intent(this, ViewReg.class));
        } else if (view.getId() != R.id.login_forget) {
        } else {
            startActivity(new Intent(this, ViewForget.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUtils.onActivityPaused(this);
    }

}
