package com.torvazo.tool;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.core.base.common.net.UserApi;
import app.data.core.common.AppSession;
import app.download.menu.AppState;
import app.http.rewrite.ApiService;
import app.http.rewrite.ErrorLoggingObserver;
import app.main.module.data.AppConfig;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.tool.core.util.system.PackageUtils;
import app.tool.util.ToolUtils;
import app.ui.dialog.AppItemBinder;
import app.ui.dialog.GroupMenuShowListener;
import app.ui.dialog.FeatureMenuListener;
import app.ui.dialog.GlobalSettingsClickListener;
import app.ui.dialog.IndexComparator;
import app.ui.dialog.UpdateHistoryClickListener;
import app.ui.dialog.LogoutCallback;
import app.ui.dialog.AdaptedVersionsClickListener;
import app.ui.dialog.AppLogoIconCallback;
import app.ui.dialog.SettingLoadCallback;
import app.ui.dialog.UpdateCheckCallback;
import app.ui.dialog.UserInfoClickListener;
import app.ui.toast.util.device.AppRegistry;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.torvazo.tool.common.Json.AppInfoAdapter;
import com.torvazo.tool.common.Json.AppListItem;
import com.torvazo.tool.common.Json.SettingJson;
import com.torvazo.tool.common.Json.UpdateApp;
import com.torvazo.tool.common.Json.UpdateContent;
import com.torvazo.tool.ui.Home;
import com.torvazo.tool.ui.My;
import com.torvazo.tool.ui.RunApps;
import com.torvazo.tool.ui.Xposed;
import com.torvazo.tool.view.ViewUserLoginActivity;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.utils.TitleBar;

import me.ibrahimsn.lib.SmoothBottomBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The main page that MainActivity opens: its tabs in a pager, switched by the bottom bar.
 */
@Page(name = "运行")
public class AppRun extends XPageFragment {
    /** The adaptation data's app list (which versions of which app are adapted); null until loaded. */
    public static List<AppInfoAdapter.AppBean> appBeans;
    /** The feature titles of every app, kept once loaded. */
    public static SettingJson settingJson;
    /** The update history, kept once loaded. */
    public static UpdateContent updateContent;

    /** The app-list page's views: the marquee, the APK download button, the rows. */
    public TextView marqueText;
    public View downApp;
    public RecyclerView appList;
    public AppItemBinder appItemBinder;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.bottomBar)
    public SmoothBottomBar bottomBar;
    @BindView(R.id.help)
    public ImageView mHelp;

    public final RunApps appsPage = new RunApps();

    @Override
    public int getLayoutId() {
        return R.layout.run;
    }

    @Override
    public TitleBar initTitle() {
        return null;
    }

    @Override
    public void initViews() {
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
    public void initListeners() {
        mHelp.setOnClickListener(new GroupMenuShowListener(this));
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
     * Gives the app-list page's views (the tab after Home) their listeners, then loads the
     * adaptation data and shows the rows.
     */
    public void initAppList(View page) {
        marqueText = page.findViewById(R.id.marqueText);
        downApp = page.findViewById(R.id.downApp);
        page.findViewById(R.id.global_settings).setOnClickListener(new GlobalSettingsClickListener(this));
        page.findViewById(R.id.update_history).setOnClickListener(new UpdateHistoryClickListener(this));
        page.findViewById(R.id.adapted_versions).setOnClickListener(new AdaptedVersionsClickListener(this));
        page.findViewById(R.id.feature_list).setOnClickListener(v -> getSetting());
        downApp.setOnClickListener(v -> AppState.loadApkData(activity));
        appList = page.findViewById(R.id.app_list);
        appList.setLayoutManager(new LinearLayoutManager(activity));
        appItemBinder = new AppItemBinder(this);
        appList.setAdapter(appItemBinder);
        showAppList();
        loadAppInfo();
    }

    /**
     * Loads the adaptation data: keeps the app list, shows the marquee text, marks the rows
     * adapted or not and, outside the update whitelist, checks for an update.
     */
    public void loadAppInfo() {
        XHttpProxy.proxy(ApiService.class).fetch().subscribe(new ErrorLoggingObserver<AppInfoAdapter>() {
            @Override
            public void onSuccess(AppInfoAdapter info) {
                appBeans = info.getApp();
                AppConfig.notice = info.getMsg();
                if (marqueText != null) {
                    marqueText.setText(info.getMarqueText());
                }
                showAppList();
                if (!AppSession.update) {
                    new UpdateCheckCallback(AppRun.this).onSuccess(info);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastHelper.show(Objects.toString(e.getMessage(), ""));
            }
        });
    }

    /**
     * One row per app of the catalog: installed or not, adapted or not, its switch; installed
     * apps first, each group in the catalog's order.
     */
    public void showAppList() {
        if (appItemBinder == null) {
            return;
        }
        List<AppListItem> rows = new ArrayList<>();
        for (int i = 0; i < AppRegistry.appNames.length; i++) {
            String name = AppRegistry.appNames[i];
            PackageInfo packageInfo = PackageUtils.getPackageInfo(activity, AppRegistry.packageNames[i]);
            AppListItem row = new AppListItem();
            row.setApp(name);
            row.setPackageName(AppRegistry.packageNames[i]);
            row.setName(packageInfo == null ? "" : packageInfo.versionName);
            row.setCode(packageInfo == null ? 0 : packageInfo.versionCode);
            row.setColor(AppRegistry.colors[i]);
            row.setLogo(AppRegistry.logos[i]);
            row.setIsInstall(packageInfo != null);
            row.setIsAdapter(packageInfo != null && isAppVersionMatch(name, packageInfo.versionCode));
            row.setIsEnabled(ToolUtils.getBoolean(activity, AppRegistry.getSwitchKeyByName(name), false));
            row.setIndex((packageInfo == null ? AppRegistry.appNames.length : 0) + i);
            rows.add(row);
        }
        Collections.sort(rows, IndexComparator.INSTANCE);
        appItemBinder.setItems(rows);
    }

    /** Whether the adaptation data lists this version code of the app (name ignoring case). */
    public boolean isAppVersionMatch(String app, int code) {
        if (appBeans != null) {
            for (AppInfoAdapter.AppBean bean : appBeans) {
                if (bean.getApp().equalsIgnoreCase(app) && bean.getCode() == code) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 功能列表: the feature titles, loaded once. */
    public void getSetting() {
        if (settingJson != null) {
            showBottomMenu();
            return;
        }
        LoadingDialog dialog = CommonUtils.showLoading(activity, "提示", "加载中,请稍候...");
        XHttpProxy.proxy(UserApi.class).getSetting().subscribe(new SettingLoadCallback(this, dialog));
    }

    /** The app names; a choice lists that app's feature titles (FeatureMenuListener). */
    public static void showBottomMenu() {
        BottomMenu.show(AppRegistry.appNames).setTitle("功能列表")
                .setOnIconChangeCallBack(new AppLogoIconCallback(null, false))
                .setOnMenuItemClickListener(FeatureMenuListener.INSTANCE);
    }

    /** 更新日志: every version of the history with its date and changes. */
    public void showHistory() {
        StringBuilder text = new StringBuilder();
        for (UpdateApp app : updateContent.getData()) {
            text.append(app.getAppcodename()).append("(").append(app.getAppcode()).append(") ")
                    .append(app.getTime()).append("\n").append(app.getContent()).append("\n\n");
        }
        MessageDialog.show("更新日志", text, "确认");
    }

    public void onUpdateContentLoaded() {
        showHistory();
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

    /**
     * 10101 with logout=1 (the password was changed): signs out on the server, then here;
     * without it (the login page or the user centre closed), shows the user and the rows again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 10101) {
            return;
        }
        if (data != null && data.getIntExtra("logout", 0) == 1) {
            LoadingDialog dialog = CommonUtils.showLoading(getActivity(), "提示", "正在退出登录,请稍候...");
            XHttpProxy.proxy(UserApi.class).logout().subscribe(new LogoutCallback(this, dialog));
        } else {
            appsPage.showUser();
            showAppList();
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
        AppSession.update = false;
        ToolUtils.putString(appRun.requireContext(), "UserInfo", "");
        appRun.appsPage.showUser();
        appRun.showAppList();
    }
}
