package com.torvazo.tool;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.core.base.common.net.UserApi;
import app.data.core.common.AppSession;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.tool.util.ToolUtils;
import app.ui.dialog.ModuleCloseCallback;
import app.ui.dialog.UserInfoClickListener;
import app.ui.toast.util.device.CommonUtils;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.torvazo.tool.common.Json.SettingJson;
import com.torvazo.tool.ui.Home;
import com.torvazo.tool.ui.My;
import com.torvazo.tool.ui.RunApps;
import com.torvazo.tool.ui.Xposed;
import com.torvazo.tool.view.ViewUserLoginActivity;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;

import me.ibrahimsn.lib.SmoothBottomBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The main page that MainActivity opens: its tabs in a pager, switched by the bottom bar.
 */
@Page(name = "运行")
public class AppRun extends g.k.b.a.c {

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.bottomBar)
    public SmoothBottomBar bottomBar;
    @BindView(R.id.help)
    public ImageView mHelp;

    public final RunApps appsPage = new RunApps();
    /** The feature titles per app, kept once loaded. */
    public static SettingJson settingJson;

    @Override
    public int G0() {
        return R.layout.run;
    }

    @Override
    public g.k.b.f.b J0() {
        return null;
    }

    @Override
    public void I0() {
        // 与底部栏的菜单一一对应
        final List<Fragment> pages = new ArrayList<>();
        pages.add(new Home());
        pages.add(appsPage);
        pages.add(new Xposed());
        pages.add(new My());
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
    }

    @Override
    public void K0() {
        bottomBar.setOnItemSelectedListener(position -> {
            viewPager.setCurrentItem(position);
            return true;
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bottomBar.setItemActiveIndex(position);
            }
        });
    }

    /**
     * 用户信息卡片: signed out, it opens the login page, whose close comes back as 10101;
     * signed in, the user centre.
     */
    public void onUserCardClick(View view) {
        if (TextUtils.isEmpty(AppSession.token)) {
            startActivityForResult(new Intent(getActivity(), ViewUserLoginActivity.class), 10101);
        } else {
            new UserInfoClickListener(this).onClick(view);
        }
    }

    /** 功能列表: each app's feature titles. */
    public static void showBottomMenu() {
        List<CharSequence> titles = new ArrayList<>();
        for (SettingJson.DataBean item : settingJson.getData()) {
            titles.add(item.getApp() + " - " + item.getTitle());
        }
        BottomMenu.show(titles).setTitle("功能列表");
    }

    /**
     * 10101 with logout=1 (the password was changed): signs out on the server, then here;
     * without it, shows the user again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 10101) {
            return;
        }
        if (data != null && data.getIntExtra("logout", 0) == 1) {
            LoadingDialog dialog = CommonUtils.showLoading(getActivity(), "提示", "正在退出登录,请稍候...");
            XHttpProxy.proxy(UserApi.class).logout().subscribe(new ModuleCloseCallback(this, dialog));
        } else {
            appsPage.showUser();
        }
    }

    /**
     * Forgets the signed-in user: the session, the saved login, the card.
     */
    public static void resetLoginState(AppRun appRun) {
        AppSession.nickname = null;
        AppSession.token = null;
        AppSession.admin = false;
        AppSession.user = null;
        AppSession.userInfo = null;
        ToolUtils.putString(appRun.requireContext(), "UserInfo", "");
        appRun.appsPage.showUser();
    }
}
