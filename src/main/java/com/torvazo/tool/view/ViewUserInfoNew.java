/*
 * Shows the signed-in user's account page. It loads the profile once from the user API, fills the
 * name, points, binding and per-app membership views, and routes the choices of a bottom menu to
 * handleMenuAction by item index. Each network request goes through XHttpProxy with an
 * ErrorLoggingObserver that dismisses its loading dialog, and each observer is added to a shared
 * CompositeDisposable that onDestroy disposes. userData, set by loadUserInfo, is the state that
 * getExpireText and the menu actions read, so they depend on that request having succeeded first.
 * QQ account binding runs through the Tencent SDK: onActivityResult hands login results to
 * authListener, which stores the session and sends the access token to the server.
 */
package com.torvazo.tool.view;

import app.comment.ui.ActivityFinishClickListener;
import app.comment.ui.BindQqAccountCallback;
import app.comment.ui.BindQqNumberListener;
import app.comment.ui.ExchangeMenuIconCallback;
import app.comment.ui.ExchangeMenuClickListener;
import app.comment.ui.ModifyPasswordListener;
import app.comment.ui.QqBindChoiceListener;
import app.comment.ui.NicknameInputListener;
import app.comment.ui.SignInUnsupportedListener;
import app.comment.ui.BindGuildListener;
import app.comment.ui.UserMenuItemListener;
import app.core.base.common.UserState;
import app.core.base.common.net.UserApi;
import app.data.core.common.AppSession;
import app.http.rewrite.ErrorLoggingObserver;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;
import app.ui.view.window.WindowStyler;
import app.util.text.format.TextFormatUtils;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.IUiListener;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.kongzue.dialogx.util.InputInfo;
import com.kongzue.dialogx.util.TextInfo;
import com.torvazo.tool.AppRun;
import com.torvazo.tool.R;
import com.torvazo.tool.common.Json.PowerMonth;
import com.torvazo.tool.common.Json.SettingJson;
import com.torvazo.tool.common.Json.UserDataInfoNew;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so the run and open_vip buttons share one onClick dispatcher.
 */
public class ViewUserInfoNew extends XPageActivity implements View.OnClickListener {

    /**
     * Kept as a named Context so the menu actions can pass the activity where a Context is
     * expected, as the loading dialog and URL openers in cases 4, 5 and 7 do.
     */
    public final Context context = this;
    @BindView(value = com.torvazo.tool.R.id.user_name)
    public TextView userName;
    @BindView(value = com.torvazo.tool.R.id.user_info)
    public TextView userInfo;
    @BindView(value = com.torvazo.tool.R.id.vip_show)
    public TextView vipShow;
    @BindView(value = com.torvazo.tool.R.id.vip_show1)
    public TextView vipShow1;
    @BindView(value = com.torvazo.tool.R.id.in_sign)
    public RoundButton InSign;
    /**
     * Profile from the last successful getUserInfo call, and null until then. getExpireText and
     * menu item 1 dereference it, so they only work after loading has finished.
     */
    public UserDataInfoNew userData;
    @BindView(value = com.torvazo.tool.R.id.tg)
    public TextView Tg;
    @BindView(value = com.torvazo.tool.R.id.mqq)
    public ImageView mQQ;
    @BindView(value = com.torvazo.tool.R.id.open_vip)
    public RoundButton openVip;
    @BindView(value = com.torvazo.tool.R.id.run)
    public RoundButton run;
    @BindView(value = com.torvazo.tool.R.id.close)
    public TitleBar close;
    /**
     * Created once in onCreate behind the sdkInitialized guard. Holds the QQ session that
     * authListener fills in.
     */
    public Tencent tencentAuth;
    /**
     * Receives the QQ login results that onActivityResult forwards.
     */
    public IUiListener authListener;
    public boolean sdkInitialized;
    /**
     * Collects every request observer so onDestroy can dispose them together. Once a
     * CompositeDisposable is disposed, it immediately disposes anything added to it later.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Runs the action for a menu position. The indexes follow the order of the labels built in
     * onClick, from 0 for the password change to 7 for joining the QQ group, and open_vip reuses
     * index 1. An index outside 0 to 7 matches no case and does nothing.
     */
    public final void handleMenuAction(int index) {
        InputDialog inputDialog;
        switch (index) {
            case 0:
                InputInfo inputInfo = new InputInfo();
                // A password input, so the new password is masked.
                inputInfo.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                inputDialog = new InputDialog("修改密码", "输入新密码", "修改密码", "取消").setCancelable(false).setInputInfo(inputInfo)
                        .setOkButton(new ModifyPasswordListener(this));
                inputDialog.show();
                break;
            case 1:
                // Opens the APP activation page with the current user's account appended as the
                // user query value, so userData must already be loaded.
                CommonUtils.openUrl(this, TextFormatUtils.newBuilder("https://tools.example/tools/Api/?user=").append(userData.getUser()).toString());
                break;
            case 2:
                // Point exchange is offered only with at least one point. UserState.power is the
                // value stored by the last successful loadUserInfo.
                if (UserState.power >= 1) {
                    LoadingDialog loadingDialog = CommonUtils.showLoading(this, "提示", "正在获取兑换规则,请稍候...");
                    ErrorLoggingObserver<PowerMonth> callback = new ErrorLoggingObserver<PowerMonth>() {
                        @Override
                        public void onSuccess(PowerMonth powerMonth) {
                            loadingDialog.dismiss();
                            // labels and apps are filled in the same loop, so position i of the
                            // menu maps to apps.get(i) in both menu callbacks.
                            ArrayList<CharSequence> labels = new ArrayList<>();
                            ArrayList<String> apps = new ArrayList<>();
                            for (PowerMonth.DataBean datum : powerMonth.getData()) {
                                // Each row reads as the app name, its remaining time in brackets,
                                // and the cost per 30 days. getExpireText returns null for an app
                                // the user has no entry for, and string concatenation then puts
                                // the text null inside the brackets.
                                labels.add(datum.getApp() + "[" + getExpireText(ViewUserInfoNew.this, datum.getApp()) + "]" + "  -   " + datum.getPowerMonth() + " 积分/30天");
                                apps.add(datum.getApp());
                            }
                            BottomMenu.show(labels)
                                    .setTitle("会员升级")
                                    .setOnIconChangeCallBack(new ExchangeMenuIconCallback(ViewUserInfoNew.this, false, apps))
                                    .setTitle("积分兑换").setOnMenuItemClickListener(new ExchangeMenuClickListener(ViewUserInfoNew.this, apps, loadingDialog));
                        }

                        @Override
                        public void onError(ApiException exception) {
                            super.onError(exception);
                            ToastHelper.show(exception.getMessage());
                            loadingDialog.dismiss();
                        }
                    };
                    // The same observer is both the subscriber and the Disposable tracked in
                    // disposables.
                    XHttpProxy.proxy(UserApi.class).getPowerMonth().subscribe(callback);
                    Objects.requireNonNull(callback, "disposable is null");
                    disposables.add(callback);
                } else {
                    ToastHelper.show("积分不够");
                }
                break;
            case 3:
                // BindGuildListener handles the channel ID that is entered.
                new InputDialog("绑定QQ频道ID", "QQ频道里私信机器人查询", "绑定", "取消").setCancelable(false).setOkButton(new BindGuildListener(this)).show();
                break;
            case 4:
                // The settings are kept in AppRun.settingJson. Once fetched they are reused and
                // not requested again.
                if (AppRun.settingJson != null)
                    AppRun.showBottomMenu();
                else {
                    LoadingDialog loadingDialog = CommonUtils.showLoading(context, "提示", "正在查询中,请稍候...");
                    ErrorLoggingObserver<SettingJson> callback = new ErrorLoggingObserver<SettingJson>() {
                        @Override
                        public void onSuccess(SettingJson settings) {
                            // Caching the result here sends later visits down the branch above
                            // without a new request.
                            AppRun.settingJson = settings;
                            AppRun.showBottomMenu();
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onError(ApiException exception) {
                            super.onError(exception);
                            loadingDialog.dismiss();
                            // Objects.toString turns a null message into an empty string for the
                            // toast.
                            ToastHelper.show(Objects.toString(exception.getMessage(), ""));
                        }
                    };
                    XHttpProxy.proxy(UserApi.class).getSetting().subscribe(callback);
                    Objects.requireNonNull(callback, "disposable is null");
                    disposables.add(callback);
                }
                break;
            case 5:
                CommonUtils.openUrl(context, "https://qun.qq.com/qqweb/qunpro/share?_wv=3&_wwv=128&appChannel=share&inviteCode=1IoGIJ&appChannel=share&businessType=9&from=246610&biz=ka");
                break;
            case 6:
                inputDialog = new InputDialog("绑定QQ号码", "你的QQ号", "绑定", "取消").setCancelable(false).setOkButton(new BindQqNumberListener(this));
                inputDialog.show();
                break;
            case 7:
                CommonUtils.joinQQGroup(context, "Zhu-qwhGNsOGJo_KQXupSuRUeZJDW_zr)");
                break;
        }
    }

    public final void loadUserInfo() {
        // The dialog stays up until the request ends, whether it succeeds or fails.
        LoadingDialog loadingDialog = CommonUtils.showLoading(this, "提示", "正在查询中,请稍候...");
        Disposable subscription = XHttpProxy.proxy(UserApi.class)
                .getUserInfo()
                .subscribeWith(new ErrorLoggingObserver<UserDataInfoNew>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(UserDataInfoNew userDataInfoNew) {
                        UserState.isQQ = userDataInfoNew.isQQ();
                        userData = userDataInfoNew;
                        UserState.power = userDataInfoNew.getPower();
                        // The points button shows the current balance, for example 积分(12) for 12
                        // points.
                        InSign.setText(TextFormatUtils.newBuilder("积分(").append(UserState.power).append(")").toString());
                        StringBuilder bindings = new StringBuilder();
                        // Each binding line falls back to the unbound label when the server value
                        // is empty.
                        bindings.append("QQ号码:").append(CommonUtils.isEmpty(userDataInfoNew.getQq()) ? "未绑定" : userDataInfoNew.getQq()).append("\n");
                        bindings.append("QQ频道ID:").append(CommonUtils.isEmpty(userDataInfoNew.getGuild()) ? "未绑定" : userDataInfoNew.getGuild());
                        Tg.setText(bindings);
                        // A gold name colour marks an svip account, which also gets the permanent
                        // full-version suffix after the nickname below.
                        userName.setTextColor(Color.parseColor(userDataInfoNew.isSvip() ? "#FEC021" : "#222328"));
                        // AppSession.nickname is set here because the text below and the empty
                        // check after it both read it.
                        AppSession.nickname = userDataInfoNew.getNickname();
                        userName.setText(CommonUtils.isEmpty(userDataInfoNew.getNickname()) ? "未设置昵称" : userDataInfoNew.isSvip() ? TextFormatUtils.appendTwo(new StringBuilder(), AppSession.nickname, "(全功能永久版)") : AppSession.nickname);
                        userInfo.setText(userDataInfoNew.getUser());
                        UserState.isQQ = userDataInfoNew.isQQ();
                        loadingDialog.dismiss();
                        // An empty nickname opens a dialog that cannot be cancelled and asks for
                        // one.
                        if (CommonUtils.isEmpty(AppSession.nickname)) {
                            new InputDialog("设置昵称", "昵称由2-16位数字或字母、汉字、下划线组成！", "设置", "取消").setCancelable(false).setOkButton(new NicknameInputListener(ViewUserInfoNew.this)).show();
                        }
                        StringBuilder vipShow = new StringBuilder();
                        StringBuilder vipShow1 = new StringBuilder();
                        // Builds two columns line by line, with app names in vipShow and their
                        // remaining time in vipShow1, so row n of each refers to the same app.
                        // getExpireText can run here because userData was assigned above.
                        for (UserDataInfoNew.InfoBean datum : userDataInfoNew.getInfo()) {
                            vipShow.append(datum.getApp()).append("\n");
                            vipShow1.append(getExpireText(ViewUserInfoNew.this, datum.getApp())).append("\n");
                        }
                        ViewUserInfoNew.this.vipShow.setText(vipShow);
                        ViewUserInfoNew.this.vipShow1.setText(vipShow1);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                        ToastHelper.show(exception.getMessage());
                        loadingDialog.dismiss();
                        // The page cannot work without a profile, so a failed load closes the
                        // activity.
                        finish();
                    }
                });
        Objects.requireNonNull(subscription, "disposable is null");
        disposables.add(subscription);
    }

    /**
     * Finds the first entry whose app matches case-insensitively and returns its membership text,
     * or returns null when none matches. It reads the given activity's userData, so it must not
     * run before loadUserInfo has succeeded.
     */
    public static String getExpireText(ViewUserInfoNew viewUserInfoNew, String app) {
        String text;
        // Expiry times are compared in seconds since the epoch.
        long now = System.currentTimeMillis() / 1000L;
        for (UserDataInfoNew.InfoBean infoBean : viewUserInfoNew.userData.getInfo()) {
            if (infoBean.getApp().equalsIgnoreCase(app)) {
                // An expiry of 0 with a level above 2 means no time limit. An expiry of 0 at a
                // lower level always falls into the past branch below, where level 2 gets the
                // permanent donation text and every other level counts as expired.
                if (infoBean.getExptime() == 0 && infoBean.getLevel() > 2) {
                    text = "高级版";
                } else {
                    if (now > infoBean.getExptime()) {
                        if (infoBean.getLevel() == 2 && infoBean.getExptime() == 0) {
                            text = "捐赠版永久";
                        } else {
                            text = "已到期";
                        }
                    } else {
                        // The hours left rounded up, as whole days and the hours beyond them.
                        double days = Math.floor(Math.ceil((infoBean.getExptime() - now) / 60.0f / 60.0f) / 24.0f);
                        double hours = Math.ceil((infoBean.getExptime() - now) / 60.0f / 60.0f);
                        // Example: 90000 seconds left is 25 hours, which gives 1 day and 25 - 24 =
                        // 1 hour, so the text is 1天1小时. 3601 seconds rounds up to 2 hours, which
                        // gives 0天2小时.
                        text = TextFormatUtils.appendIntAndString(new StringBuilder().append((int) days).append("天"), ((int) (hours - (days * 24.0d))), "小时");
                    }
                }
                return text;
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowStyler.apply(this);
        setContentView(R.layout.activity_user_info);
        // The views must be bound before anything below touches close, openVip, run, InSign or
        // mQQ, and before loadUserInfo fills them.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Built before the SDK instance but only called once a QQ login result arrives, and by
        // then tencentAuth exists.
        authListener = new IUiListener() {
            public void onComplete(Object o) {
                JSONObject response = (JSONObject) o;
                try {
                    // getString throws when a key is missing, which lands in the catch and skips
                    // the bind request.
                    String accessToken = response.getString("access_token");
                    String expires = response.getString("expires_in");
                    String openID = response.getString("openid");
                    // The session is stored only when all three values are non-empty.
                    if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expires)
                            && !TextUtils.isEmpty(openID)) {
                        tencentAuth.setAccessToken(accessToken, expires);
                        tencentAuth.setOpenId(openID);
                        tencentAuth.saveSession(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.show("Parse response to json error.");
                    return;
                }
                LoadingDialog loadingDialog = CommonUtils.showLoading(ViewUserInfoNew.this, "提示", "正在操作中,请稍候...");
                BindQqAccountCallback callback = new BindQqAccountCallback(ViewUserInfoNew.this, loadingDialog);
                // Sends the SDK's current access token to the server to tie the QQ account to this
                // user. BindQqAccountCallback is given the loading dialog shown above.
                XHttpProxy.proxy(UserApi.class).bindQQAccount(tencentAuth.getAccessToken())
                        .subscribe(callback);
                disposables.add(callback);
            }
        };
        // sdkInitialized keeps a second pass through this block from creating another Tencent
        // instance.
        if (!sdkInitialized) {
            sdkInitialized = true;
            tencentAuth = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext(), "com.torvazo.tool.fileprovider");
        }
        close.setOnClickListener(new ActivityFinishClickListener(this));
        close.setTitle("个人中心");
        openVip.setOnClickListener(this);
        run.setOnClickListener(this);
        InSign.setOnClickListener(SignInUnsupportedListener.INSTANCE);
        // Starts the profile request, which fills the views bound above.
        loadUserInfo();
        mQQ.setOnClickListener(new QqBindChoiceListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the running requests from delivering results, so their callbacks do not
        // touch the views of a destroyed activity.
        disposables.dispose();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed to the Tencent SDK for the listed request codes or for any RESULT_OK,
        // and the SDK reports them to authListener.
        if (requestCode == 11101 || requestCode == 10102 || requestCode == 10103 || requestCode == 10104 || resultCode == Activity.RESULT_OK) {
            Tencent.onActivityResultData(requestCode, resultCode, data, authListener);
        }
    }

    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.run) {
            new TextInfo().setGravity(Gravity.CENTER);
            // The menu item indexes follow this label order, which is the order the cases in
            // handleMenuAction use.
            BottomMenu.show(new String[]{"密码修改", "APP开通(活动中)", "积分兑换", "绑定QQ频道", "查看功能列表", "加入QQ频道", "绑定QQ号码", "加入QQ群"})
                    .setOnIconChangeCallBack(new OnIconChangeCallBack(false) {
                        @Override
                        public int getIcon(BaseDialog baseDialog, int index, String menuText) {
                            return 0;
                        }
                    }).setOnMenuItemClickListener(new UserMenuItemListener(this));
        } else if (id == R.id.open_vip) {
            // The open_vip button runs the same action as menu item 1.
            handleMenuAction(1);
        }
    }


}
