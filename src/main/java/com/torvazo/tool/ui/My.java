package com.torvazo.tool.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.tool.base.common.Session;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.AppRun;
import com.torvazo.tool.Mode.About;
import com.torvazo.tool.Mode.Alipay;
import com.torvazo.tool.Mode.Help;
import com.torvazo.tool.Mode.Login;
import com.torvazo.tool.Mode.User;
import com.torvazo.tool.R;
import com.torvazo.tool.common.Json.UserInfoMsg;
import com.torvazo.tool.ui.set.Settings_All;
import com.torvazo.tool.ui.set.Settings_Douyin;
import com.torvazo.tool.ui.set.Settings_Momo;
import com.torvazo.tool.ui.set.Settings_Ppx;
import com.torvazo.tool.ui.set.Settings_Soul;
import com.torvazo.tool.ui.set.Settings_Zy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import com.xuexiang.xhttp2.callback.SimpleCallBack;

/**
 * 我的: the rows of the target apps open their settings pages; the others open the account,
 * recharge, about and feedback pages, the adaptation state and the netdisk.
 */
@Page(name = "我的")
public class My extends XPageFragment {
    public SuperTextView mSoul;
    public SuperTextView mPPx;
    public SuperTextView mDy;
    public SuperTextView mDyjs;
    public SuperTextView mZy;
    public SuperTextView mMOMO;
    public SuperTextView mWk;
    public SuperTextView mLogin;
    public SuperTextView mOpen;
    public SuperTextView mBaidu;
    public SuperTextView mAppinfo;
    public SuperTextView mPay;
    public SuperTextView mProblem;

    @Override
    public int getLayoutId() {
        return R.layout.layout_my;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        mLogin.setOnClickListener(v -> openPageForResult(Session.isLoggedIn() ? User.class : Login.class));
        mPay.setOnClickListener(v -> pay());
        mAppinfo.setOnClickListener(v -> openPageForResult(About.class));
        mProblem.setOnClickListener(v -> openPageForResult(Help.class));
        mOpen.setOnClickListener(v -> openSettings(new Settings_All()));
        mBaidu.setOnClickListener(v -> CommonUtils.openUrl(requireContext(), "https://pan.baidu.com/s/example-share"));
    }

    /**
     * An app's row: its settings page (Douyin Lite's is Douyin's, as on the 模块 tab); 悟空 has none.
     */
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_soul:
                openSettings(new Settings_Soul());
                break;
            case R.id.all_ppx:
                openSettings(new Settings_Ppx());
                break;
            case R.id.all_douyin:
            case R.id.all_douyinjs:
                openSettings(new Settings_Douyin());
                break;
            case R.id.all_zuiyou:
                openSettings(new Settings_Zy());
                break;
            case R.id.all_MoMo:
                openSettings(new Settings_Momo());
                break;
            default:
                break;
        }
    }

    /** Shows the settings page over the main page; Back comes back. */
    public void openSettings(Fragment page) {
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        manager.beginTransaction().hide(manager.findFragmentById(android.R.id.content))
                .add(android.R.id.content, page).addToBackStack(null).commitAllowingStateLoss();
    }

    /** Recharge needs the user signed in and the user's membership, as Mode/User loads it. */
    public void pay() {
        if (!Session.isLoggedIn()) {
            ToastHelper.showError("请先登录");
            openPageForResult(Login.class);
            return;
        }
        Session.request("tools/Request/userInfo").execute(new SimpleCallBack<UserInfoMsg>() {
            @Override
            public void onSuccess(UserInfoMsg userInfo) {
                Session.userInfo = userInfo;
                openPageForResult(Alipay.class);
            }

            @Override
            public void onError(ApiException e) {
                ToastHelper.showError(e.getMessage());
            }
        });
    }

    /**
     * A page opened here closed: 500 is Mode/User's sign-out, which signs the app out; after any
     * other the main page's card shows who is signed in now.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        AppRun appRun = (AppRun) getParentFragment();
        if (resultCode == 500) {
            AppRun.resetLoginState(appRun);
        } else {
            appRun.appsPage.showUser();
        }
    }
}
