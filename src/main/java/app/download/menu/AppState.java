/*
 * Keeps process-wide static session and app state, and drives the app-download picker. loadApkData
 * fetches the ApkDown list once through XHttp, showing a wait dialog meanwhile, and caches it in
 * apkData. It then calls setupMenu, whose menu taps go to AppFilterMenuListener, which filters
 * that cached data. Later calls find apkData already set and show the menu directly, without a
 * network request.
 */
package app.download.menu;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.torvazo.tool.common.Json.ApkDown;
import com.torvazo.tool.common.Json.UserLoginInfo;
import com.xuexiang.xhttp2.XHttpProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.module.data.model.ModuleData;
import app.http.rewrite.ApiService;
import app.http.rewrite.ErrorLoggingObserver;
import app.ui.toast.util.device.AppRegistry;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;
import com.xuexiang.xhttp2.exception.ApiException;
import io.reactivex.internal.util.OpenHashSet;

public class AppState {
    public static List<UserLoginInfo.UserInfoBean> userInfoList;
    /**
     * Null until the first successful fetch. AppFilterMenuListener reads it and renames some of
     * its entries in place.
     */
    public static ApkDown apkData; // 添加静态成员以存储数据
    public static Map<String, ModuleData> itemCache = new HashMap<>(); // 初始化缓存
    public static String userName;
    public static String appName;
    public static String targetPackage;
    public static String sessionId;
    public static boolean isNewUser;
    public static boolean isRegistered;
    public static boolean isLogout;
    public static int loginAttempts;
    public static Context appContext;
    public static PackageInfo appPackageInfo;
    public static boolean dataLoaded = false;
    /** An APK download is running (app.ui.dialog.action.ApkDownloader). */
    public static boolean downloading;
    public static String qqId;
    public static String nickName;
    public static String email;

    /**
     * Relies on appContext and targetPackage having been assigned before the call.
     */
    public static boolean isTargetInstalled() {
        return CommonUtils.isPackageInstalled(AppState.appContext, AppState.targetPackage);
    }

    public static void loadApkData(Context context) {
        // Cache hit: no dialog and no request are made.
        if (apkData != null) {
            setupMenu(context);
        } else {
            final WaitDialog waitDialog = WaitDialog.show("加载中,请稍候");
            ErrorLoggingObserver<ApkDown> observer = new ErrorLoggingObserver<ApkDown>() {
                @Override
                public void onSuccess(ApkDown apkDown) {
                    // Stored before the menu is built, so every later loadApkData call takes the
                    // cached branch.
                    AppState.apkData = apkDown; // 保存数据
                    setupMenu(context);
                    // The wait dialog is dismissed on both success and error, so it never stays on
                    // screen after the request ends.
                    waitDialog.doDismiss();
                }

                @Override
                public void onError(ApiException e) {
                    // apkData stays null on error, so the next call retries the request.
                    super.onError(e);
                    waitDialog.doDismiss();
                    String message = e.getMessage();
                    // A null exception message is shown as an empty toast instead of failing.
                    ToastHelper.show(Objects.toString(message, ""));
                }
            };
            XHttpProxy.proxy(ApiService.class)
                    .getApkDown()
                    .subscribe(observer);
            Objects.requireNonNull(observer, "disposable is null");
            new OpenHashSet<>().add(observer);
        }
    }

    public static void setupMenu(Context context) {
        ArrayList<CharSequence> names = new ArrayList<>(Arrays.asList(AppRegistry.appNames));
        // Pre-filled with the app names, but AppFilterMenuListener clears this list before adding
        // download URLs on each tap, so these placeholder values are never read as URLs.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(AppRegistry.appNames));

        BottomMenu.show(names)
                .setOnIconChangeCallBack(new OnIconChangeCallBack(false) {
                    @Override
                    public int getIcon(BaseDialog baseDialog, int index, String menuText) {
                        // Icons are resolved from each row's label text, so a label change also
                        // changes the icon lookup.
                        return AppRegistry.getLogoByName(menuText);
                    }
                })
                .setOnMenuItemClickListener(new AppFilterMenuListener(names, urls, context));
    }
}
