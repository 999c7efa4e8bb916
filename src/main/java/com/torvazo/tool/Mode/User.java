/*
 * Shows the logged-in user's profile and runs the account actions. initListeners requires a
 * session. It sends the token and device model, manufacturer and SDK level to the profile
 * endpoint, and on success it writes the result into userInfo and Session before filling the
 * views. On error it leaves the page. onClick branches on the view id: the recharge request copies
 * a returned code, three dialogs pass their input to callback classes that receive this page, and
 * logout clears the session and returns result 500. Result code 600 from another page triggers a
 * full reload.
 */
package com.torvazo.tool.Mode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tool.base.common.Session;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import com.xuexiang.xui.widget.toast.XToast;
import app.tool.util.ToolUtils;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.TimeUtil;
import app.ui.toast.util.device.ToastHelper;
import app.tool.base.listener.AlipayClickListener;
import app.tool.base.listener.ExchangeChoiceCallback;
import app.tool.base.listener.ExchangeForUserCallback;
import app.tool.base.listener.TelegramBindCallback;
import app.tool.base.listener.UpgradeCallback;
import app.tool.core.pages.CodeInputCallback;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvazo.tool.R;
import com.torvazo.tool.common.Json.AddRecharge;
import com.torvazo.tool.common.Json.UserInfoMsg;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.GetRequest;

import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.text.SimpleDateFormat;

/**
 * Account page. Each initListeners run fetches the profile from "tools/Request/userInfo" and fills the text
 * views. Most clicks open dialogs whose results go to callbacks that are given this page.
 */
@Page(name = "个人中心", anim = CoreAnim.slide)

public class User extends XPageFragment {

    @BindView(R.id.alipay)
    public RoundButton mAlipay;

    @BindView(R.id.time)
    public TextView mTime;

    @BindView(R.id.user)
    public TextView mUser;

    @BindView(R.id.email)
    public TextView mEmail;

    @BindView(R.id.ip)
    public TextView mIp;

    @BindView(R.id.recommend)
    public TextView mRecommend;

    @BindView(R.id.num)
    public TextView mNum;

    @BindView(R.id.power)
    public TextView mPower;

    @BindView(R.id.level)
    public TextView mLevel;

    @BindView(R.id.expTime)
    public TextView mExpTime;

    @BindView(R.id.tgId)
    public TextView mTg;

    @BindView(R.id.vip)
    public ImageView mVip;

    /**
     * Shown only for one fixed account name; its bottom margin is swapped with BOTTOM1's on every
     * profile load.
     */
    @BindView(R.id.admin)
    public XUILinearLayout admin;

    @BindView(R.id.BOTTOM1)
    public XUILinearLayout BOTTOM1;

    /**
     * Read as the recipient name when the exchange-for-user dialog opens.
     */
    @BindView(R.id.exchange_user)
    public MaterialEditText mExchange_user;

    /**
     * Its text goes to the recharge request as the level parameter, unchecked here.
     */
    @BindView(R.id.Recharge_level)
    public MaterialEditText mRecharge_level;

    /**
     * Set by each successful profile fetch. The exchange and pay branches of onClick read it, so
     * they depend on a fetch having succeeded first.
     */
    public UserInfoMsg userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.layout_user;
    }

    /**
     * Empty; all setup happens in initListeners so that it can be rerun on refresh.
     */
    @Override
    public void initViews() {
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.logout, R.id.pay, R.id.exchange, R.id.Recharge_button, R.id.tg_button, R.id.exchange_button})
    public void onClick(View view) {
        // Each id in the @OnClick list has its own case. The alipay button never reaches this
        // method because initListeners gives it a separate listener.
        switch (view.getId()) {
            case R.id.Recharge_button:
                // Asynchronous request whose callbacks run on the main thread. The callbacks touch
                // views and the clipboard, so they need the main thread.
                GetRequest rechargeRequest = XHttp.get("tools/Request/AddRecharge");
                rechargeRequest.syncRequest = false;
                rechargeRequest.onMainThread = true;
                rechargeRequest.params.put("token", Session.loginUser.getToken());
                rechargeRequest.params.put("level", mRecharge_level.getText().toString());
                rechargeRequest.params.put("MODEL", Build.MODEL);
                rechargeRequest.params.put("MANUFACTURER", Build.MANUFACTURER);
                rechargeRequest.params.put("VERSION", Build.VERSION.SDK_INT);
                rechargeRequest.accessToken = true;
                rechargeRequest.execute(new SimpleCallBack<AddRecharge>() {
                    @SuppressLint({"SimpleDateFormat", "WeekBasedYear"})
                    @Override
                    public void onSuccess(AddRecharge addRecharge) {
                        // The code the server returns is put on the clipboard, and a success toast
                        // follows.
                        CommonUtils.copyToClipboard(requireContext(), addRecharge.getCode());
                        ToastHelper.showSuccess("生成成功,已复制到剪贴板");
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastHelper.showError(e.getMessage());
                    }
                });
                break;
            case R.id.exchange_button:
                // The name is read when the dialog opens. Text typed after that is not seen by the
                // callback, which gets this captured string.
                String exchangeUser = mExchange_user.getText().toString();
                MaterialDialog.Builder userExchangeBuilder = new MaterialDialog.Builder(getContext());
                userExchangeBuilder.title = "给Ta兑换Vip";
                userExchangeBuilder.items(R.array.exchange);
                // Index 0 pre-selects the first entry of R.array.exchange.
                userExchangeBuilder.selectedIndex = 0;
                userExchangeBuilder.listCallbackSingleChoice = new ExchangeForUserCallback(this, exchangeUser);
                userExchangeBuilder.positiveText = "兑换";
                userExchangeBuilder.negativeText = "取消";
                userExchangeBuilder.backgroundColorRes(R.color.winBgColor);
                userExchangeBuilder.show();
                break;
            case R.id.exchange:
                // A power of 0 or below stops here with an error toast, and no dialog opens. For
                // example, power 1 passes and power 0 does not.
                if (userInfo.getPower() < 1) {
                    ToastHelper.showError("您的积分不足");
                    break;
                }
                MaterialDialog.Builder exchangeBuilder = new MaterialDialog.Builder(getContext());
                exchangeBuilder.title = "兑换Vip";
                exchangeBuilder.items(R.array.exchange);
                exchangeBuilder.selectedIndex = 0;
                exchangeBuilder.listCallbackSingleChoice = new ExchangeChoiceCallback(this);
                exchangeBuilder.positiveText = "兑换";
                exchangeBuilder.negativeText = "取消";
                exchangeBuilder.backgroundColorRes(R.color.winBgColor);
                exchangeBuilder.show();
                break;
            case R.id.logout:
                // Clears both the in-memory login and the stored "UserInfo" string, so the user is
                // not restored on the next start. The caller then receives result 500.
                Session.loginUser = null;
                ToolUtils.putString(requireContext(), "UserInfo", "");
                setFragmentResult(500, new Intent());
                popToBack();
                break;
            case R.id.pay:
                // Level above 2 with expiry 0 is the permanent advanced state (see initListeners). In that
                // state no upgrade dialog opens and only an info toast shows.
                if (userInfo.getLevel() > 2 && userInfo.getExptime() == 0L) {
                    // Info toast with the XUI info icon and colours
                    Context context = XUI.getContext();
                    // The message says the account is already the advanced edition. The 0 after
                    // the colours is the duration argument.
                    XToast.custom(context,
                            "您的帐号已经是高级版,不需要再次升级",
                            AppCompatResources.getDrawable(context, com.xuexiang.xui.R.drawable.xtoast_ic_info_outline_white_24dp),
                            ContextCompat.getColor(context, com.xuexiang.xui.R.color.toast_info_color),
                            ContextCompat.getColor(context, com.xuexiang.xui.R.color.toast_default_text_color), 0, true, true)
                            .show();
                    break;
                }
                MaterialDialog.Builder upgradeBuilder = new MaterialDialog.Builder(requireContext());
                upgradeBuilder.iconRes(R.drawable.icon_tip);
                upgradeBuilder.title = "升级帐号";
                upgradeBuilder.backgroundColorRes(R.color.background);
                // Plain text input that capitalises the start of each word.
                upgradeBuilder.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                // The field starts empty and the hint asks for up to 32 letters or digits. The
                // false argument disallows empty input, and the shared CodeInputCallback instance
                // receives the typed text.
                upgradeBuilder.input("32位字母或数字组成", "", false, CodeInputCallback.INSTANCE);
                // Limits the entry to between 1 and 32 characters.
                upgradeBuilder.inputRange(1, 32);
                upgradeBuilder.positiveText = "升级";
                upgradeBuilder.negativeText = "取消";
                // The upgrade itself is handled by UpgradeCallback, which is given this page.
                upgradeBuilder.onPositiveCallback = new UpgradeCallback(this);
                // With both flags off, only the buttons close the dialog; back and outside taps do
                // nothing.
                upgradeBuilder.cancelable = false;
                upgradeBuilder.canceledOnTouchOutside = false;
                upgradeBuilder.show();
                break;
            case R.id.tg_button:
                // Same dialog setup as the upgrade dialog, but the entered Telegram id goes to
                // TelegramBindCallback.
                MaterialDialog.Builder telegramBuilder = new MaterialDialog.Builder(requireContext());
                telegramBuilder.iconRes(R.drawable.icon_tip);
                telegramBuilder.title = "绑定Telegram";
                telegramBuilder.backgroundColorRes(R.color.background);
                telegramBuilder.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                telegramBuilder.input("TelegramId(电报群里查询ID)", "", false, CodeInputCallback.INSTANCE);
                telegramBuilder.inputRange(1, 32);
                telegramBuilder.positiveText = "绑定";
                telegramBuilder.negativeText = "取消";
                telegramBuilder.onPositiveCallback = new TelegramBindCallback(this);
                telegramBuilder.cancelable = false;
                telegramBuilder.canceledOnTouchOutside = false;
                telegramBuilder.show();
                break;
        }
    }

    @Override
    public void initListeners() {
        // Hidden at the start of every run, so the admin block stays out of view until a fetch
        // decides otherwise.
        admin.setVisibility(View.GONE);
        //这里校验了登录状态，未登录时返回上一页
        if (!Session.isLoggedIn()) {
            // The return matters because everything below reads Session.loginUser.
            popToBack();
            return;
        }
        // The name comes from the session and shows at once, before the request returns.
        mUser.setText(Session.loginUser.getUser());
        // Both callbacks dismiss this dialog.
        final LoadingDialog dialog = CommonUtils.showLoading(getContext(), "提示", "正在获取中,请稍候...");
        GetRequest request = XHttp.get("tools/Request/userInfo");
        request.syncRequest = false;
        request.onMainThread = true;
        // Sends the session token plus device model, manufacturer and SDK level with the request.
        request.params.put("token", Session.loginUser.getToken());
        request.params.put("MODEL", Build.MODEL);
        request.params.put("MANUFACTURER", Build.MANUFACTURER);
        request.params.put("VERSION", Build.VERSION.SDK_INT);
        request.accessToken = true;
        request.execute(new SimpleCallBack<UserInfoMsg>() {
                    @SuppressLint({"SimpleDateFormat", "WeekBasedYear", "SetTextI18n"})
                    @Override
                    public void onSuccess(UserInfoMsg info) {
                        // Stored on the page for onClick and in Session for other code. Level and
                        // power are also copied onto the login user so the session shows the new
                        // values.
                        userInfo = info;
                        Session.userInfo = info;
                        Session.loginUser.setLevel(info.getLevel());
                        Session.loginUser.setPower(userInfo.getPower());
                        // The 300 px bottom gap moves between the two blocks. For the one admin
                        // account name, admin shows with 300 and BOTTOM1 gets 10; for any other
                        // user, admin is gone and BOTTOM1 gets 300. Both casts require the two
                        // blocks to sit in a LinearLayout.
                        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) BOTTOM1.getLayoutParams();
                        LinearLayout.LayoutParams adminParams = (LinearLayout.LayoutParams) admin.getLayoutParams();
                        if (Session.loginUser.getUser().equals("1000000000")) {
                            admin.setVisibility(View.VISIBLE);
                            bottomParams.bottomMargin = 10;
                            adminParams.bottomMargin = 300;
                        } else {
                            admin.setVisibility(View.GONE);
                            bottomParams.bottomMargin = 300;
                            adminParams.bottomMargin = 10;
                        }
                        // The margins were changed on the params objects. Setting the params again
                        // is what makes the views lay out with the new values.
                        BOTTOM1.setLayoutParams(bottomParams);
                        admin.setLayoutParams(adminParams);
                        // Level below 2 shows the free edition, exactly 2 the donation edition,
                        // and above 2 the advanced edition. For example, level 1 shows free and
                        // level 3 shows advanced.
                        if (info.getLevel() < 2){
                            mVip.setImageResource(R.drawable.ic_novip);
                            mLevel.setText("免费版");
                        } else if (info.getLevel() == 2) {
                            mVip.setImageResource(R.drawable.ic_vip);
                            mLevel.setText("捐赠版");
                        } else {
                            mVip.setImageResource(R.drawable.ic_svip);
                            mLevel.setText("高级版");
                        }
                        mPower.setText(String.valueOf(info.getPower()));
                        mTime.setText(info.getRegtime());
                        // A Telegram id below 1 means none is bound, so the "not bound" text shows
                        // instead of the number.
                        mTg.setText(userInfo.getTgid() < 1L ? "未绑定" : String.valueOf(userInfo.getTgid()));
                        mEmail.setText(info.getEmail());
                        mIp.setText(info.getRegip());
                        // An empty recommender shows the literal text "Null".
                        mRecommend.setText(CommonUtils.isEmpty(info.getRecommend()) ? "Null" : info.getRecommend());
                        mNum.setText(String.valueOf(info.getRecommendnum()));
                        // An expiry of 0 shows "permanent". Any other value is taken as seconds
                        // and multiplied by 1000 into milliseconds; for example, 1500000000
                        // becomes 1500000000000 before formatting.
                        if (info.getExptime() == 0L) {
                            mExpTime.setText("永久");
                        } else {
                            mExpTime.setText(TimeUtil.format(
                                    info.getExptime() * 1000L,
                                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                        }
                        // Dismissed only after every view is filled.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastHelper.showError(e.getMessage());
                        dialog.dismiss();
                        // On a failed fetch the page closes instead of showing stale or empty
                        // fields.
                        popToBack();
                    }
                });
        // This runs on every initListeners call, so a refresh replaces the listener rather than adding a
        // second one.
        mAlipay.setOnClickListener(new AlipayClickListener(this));
    }

    @Override
    public void onFragmentResult(int requestCode, final int resultCode, Intent data) {
        // The parent handler runs first, and only then is the result code checked.
        super.onFragmentResult(requestCode, resultCode, data);
        // Result code 600 reruns initListeners, which means a new request, a new loading dialog and a full
        // redraw.
        if (resultCode == 600) { //需要更新个人中心展示的个人信息
            initListeners(); //个人中心刷信息
        }
    }
}
