package com.torvazo.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.core.common.AppSession;
import app.download.menu.AppState;
import app.tool.util.ToolUtils;
import app.ui.toast.util.device.AppRegistry;

import com.bitvale.switcher.SwitcherX;
import com.torvazo.tool.Module.Module_APP;
import com.torvazo.tool.view.ViewUserLoginActivity;
import com.xuexiang.xhttp2.XHttpSDK;

import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import hook.framework.core.module.base.HookModule;
import server.ApiServer;

/**
 * The main page's jobs through AppRun as MainActivity opens it, against the replacement server:
 * a user signed in with 抖音 at level 1 for two days and Soul at level 2 for good, 抖音 installed
 * in an adapted version, Soul in one that is not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MainPageTest {
    private ApiServer server;
    private AppRun appRun;

    @Before
    public void start() throws Exception {
        server = new ApiServer().start(0);
        XHttpSDK.setBaseUrl(server.url());
        ApiServer.User user = new ApiServer.User();
        user.user = "tester01";
        user.salt = "salt";
        user.passHash = ApiServer.hash("salt", "secret01");
        user.apps.put("抖音", new long[]{1, ApiServer.now() + 2 * 86400});
        user.apps.put("soul", new long[]{2, 0});
        server.users.put(user.user, user);
        install(AppRegistry.getPackageByName("抖音"), 290001);
        install(AppRegistry.getPackageByName("soul"), 9999);
        ViewUserLoginActivity login = Robolectric.buildActivity(ViewUserLoginActivity.class).setup().get();
        login.LoginUser.setText("tester01");
        login.LoginPass.setText("secret01");
        login.LoginButton.performClick();
        await(() -> AppSession.isLoggedIn());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        appRun = (AppRun) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        appRun.viewPager.setCurrentItem(1);
        await(() -> AppRun.appBeans != null && appRun.appList.getChildCount() == AppRegistry.appNames.length);
    }

    @After
    public void stop() throws Exception {
        server.stop();
        AppRun.appBeans = null;
        AppRun.updateContent = null;
        AppRun.settingJson = null;
        AppState.apkData = null;
        // FileProvider keeps the folders of the first test's files.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static void install(String pkg, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.versionName = "v" + versionCode;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private View screen() {
        return appRun.requireActivity().getWindow().getDecorView();
    }

    /** The shown view whose text starts with text (a tap's: is text), or null. */
    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        String shown = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (text.startsWith("=") ? shown.equals(text.substring(1)) : shown.startsWith(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private TextView await(String text) throws InterruptedException {
        await(() -> find(screen(), text) != null);
        return find(screen(), text);
    }

    /** Taps the text as a user would: a menu's item, else the view or its clickable parent. */
    private void tap(String text) throws InterruptedException {
        View view = await("=" + text);
        for (ViewParent parent = view.getParent(); parent instanceof View; view = (View) parent, parent = parent.getParent()) {
            if (parent instanceof AdapterView) {
                long time = SystemClock.uptimeMillis();
                float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
                ((View) parent).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
                ((View) parent).dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                return;
            }
        }
        view = await("=" + text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private View row(String app) {
        for (int i = 0; i < appRun.appList.getChildCount(); i++) {
            View row = appRun.appList.getChildAt(i);
            if (((TextView) row.findViewById(2140668038)).getText().toString().equals(app)) {
                return row;
            }
        }
        throw new AssertionError(app);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowInstalledAdaptedAndMissingApps() {
        View douyin = row("抖音");
        assertEquals("已适配", text(douyin, 2140667931));
        assertEquals("v290001(290001)", text(douyin, 2140668039));
        assertTrue(text(douyin, 2140668751).matches("请充值 剩余[12]\\.\\d\\d天"));
        assertEquals("*未适配", text(row("soul"), 2140667931));
        assertEquals("捐赠版 永久", text(row("soul"), 2140668751));
        assertEquals("*未安装", text(row("皮皮虾"), 2140667931));
        assertEquals(AppRegistry.getPackageByName("皮皮虾"), text(row("皮皮虾"), 2140668039));
        RecyclerView list = appRun.appList;
        assertEquals("soul", text(list.getChildAt(0), 2140668038));
        assertEquals("抖音", text(list.getChildAt(1), 2140668038));
        assertEquals("抖音极速版", text(list.getChildAt(2), 2140668038));
        assertEquals("公告:开启应用开关并进入功能设置,重启目标应用后生效", appRun.marqueText.getText().toString());
    }

    @Test
    public void featureSwitchedOnIsReadByTheHookAndOneAboveTheLevelIsRefused() throws Exception {
        String rowKey = AppRegistry.getSwitchKeyByName("抖音");
        row("抖音").findViewById(2140668741).performClick();
        tap("开启并进入");
        assertTrue(ToolUtils.getBoolean(appRun.requireContext(), rowKey, false));
        await(() -> page() instanceof Module_APP);
        View ad = (View) await("开屏广告跳过").getParent();
        ad.findViewById(R.id.switcher).performClick();
        assertTrue(ToolUtils.getBoolean(appRun.requireContext(), "__DY_AD", false));

        HookModule.init("抖音", 290001, getClass().getClassLoader());
        assertTrue(HookModule.isFeatureEnabled("__DY_AD"));
        ToolUtils.saveValue(appRun.requireContext(), rowKey, false);
        assertFalse("the row's switch off stops the app's features", HookModule.isFeatureEnabled("__DY_AD"));

        SwitcherX above = ((View) await("屏蔽视频广告").getParent()).findViewById(R.id.switcher);
        above.performClick();
        await("权限不足");
        assertFalse(above.isChecked());
        assertFalse(ToolUtils.getBoolean(appRun.requireContext(), "__DY_SCREENVIDEO_AD", false));
    }

    @Test
    public void settingsDialogSwitchesAndTheWhitelist() throws Exception {
        ToolUtils.saveValue(appRun.requireContext(), AppRegistry.getSwitchKeyByName("抖音"), true);
        ToolUtils.saveValue(appRun.requireContext(), "__DY_AD", true);
        tap("全局设置");
        View dialog = (View) await("全局开关").getParent().getParent();
        dialog.findViewById(R.id.sc_all_open).performClick();
        dialog.findViewById(R.id.sc_toast).performClick();
        assertFalse(ToolUtils.getBoolean(appRun.requireContext(), "allOpen", true));
        assertFalse(ToolUtils.getBoolean(appRun.requireContext(), "showToast", true));
        HookModule.init("抖音", 290001, getClass().getClassLoader());
        assertFalse(HookModule.isFeatureEnabled("__DY_AD"));

        dialog.findViewById(R.id.sc_disable_update).performClick();
        tap("打开");
        await(() -> AppSession.update);
        assertTrue(server.user("tester01").update);
        assertTrue(((SwitcherX) dialog.findViewById(R.id.sc_disable_update)).isChecked());
    }

    @Test
    public void updateHistoryIsLoadedOnce() throws Exception {
        tap("更新日志");
        await("1.0(1) 2026-12-01");
        int requests = server.requests.get();
        tap("确认");
        tap("更新日志");
        await("1.0(1) 2026-12-01");
        assertEquals(requests, server.requests.get());
    }

    @Test
    public void adaptedVersionsLeadToTheApkDownloadAndItsInstall() throws Exception {
        tap("适配版本");
        tap("抖音");
        assertTrue(await("请下载括号内版本").getText().toString().contains("29.1.0(290101)"));
        tap("下载适配版本");
        await(() -> AppState.apkData != null);
        tap("抖音");
        tap("抖音 29.1.0");
        assertInstalled("抖音 29.1.0", "tools/Apk/douyin-29.1.0.apk");
    }

    @Test
    public void anApkWhoseFileTheServerLacksFailsToDownload() throws Exception {
        JsonObject missing = new JsonObject();
        missing.addProperty("app", "抖音");
        missing.addProperty("name", "抖音 28.0.0");
        missing.addProperty("url", "tools/Apk/douyin-28.0.0.apk");
        server.catalog.getAsJsonArray("apkDown").add(missing);
        tap("APK下载");
        await(() -> AppState.apkData != null);
        tap("抖音");
        tap("抖音 28.0.0");
        await(() -> "下载失败:404".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(AppState.downloading);
        assertFalse(new File(appRun.requireContext().getExternalFilesDir("Download"), "抖音 28.0.0.apk").exists());
    }

    /** The download of the server's path was written as name.apk and handed to the installer. */
    private void assertInstalled(String name, String path) throws Exception {
        File apk = new File(appRun.requireContext().getExternalFilesDir("Download"), name + ".apk");
        Intent[] install = new Intent[1];
        await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("placeholder for " + path, new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void forcedUpdateOfTheSettingsCheckDownloadsAndInstalls() throws Exception {
        JsonObject newest = server.catalog.getAsJsonArray("update").get(0).getAsJsonObject();
        newest.addProperty("appcode", 2);
        newest.addProperty("forcedUpgrade", 1);
        tap("全局设置");
        tap("检查更新");
        await(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "=现在升级") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(dialog, "Version:1.0(2)") != null && find(dialog, "=取消") == null);
        find(dialog, "=现在升级").performClick();
        assertInstalled("Security-1.0", "tools/Apk/Security-1.0.apk");
    }

    @Test
    public void featureTitlesPerApp() throws Exception {
        tap("功能列表");
        await(() -> AppRun.settingJson != null);
        tap("soul");
        await("[soul]功能列表");
        assertNotNull(find(screen(), "视频下载"));
        assertNotNull(find(screen(), "语音替换"));
    }

    private Fragment page() {
        return appRun.requireActivity().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void versionMismatchOffersTheDownloadOrTheSettingsOpenedOnce() throws Exception {
        ToolUtils.saveValue(appRun.requireContext(), AppRegistry.getSwitchKeyByName("soul"), true);
        row("soul").findViewById(2140668741).performClick();
        await("=进入设置");
        assertTrue(page() instanceof AppRun);
        int pages = appRun.requireActivity().getSupportFragmentManager().getBackStackEntryCount();
        tap("进入设置");
        await(() -> page() instanceof Module_APP);
        assertEquals(pages + 1, appRun.requireActivity().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void folderRowPicksAFolderWithTheFilePicker() throws Exception {
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        assertTrue(music.mkdirs());
        ToolUtils.saveValue(appRun.requireContext(), AppRegistry.getSwitchKeyByName("抖音"), true);
        row("抖音").findViewById(2140668741).performClick();
        tap("保存路径");
        tap("Music");
        tap("选择当前路径");
        assertEquals(music.getPath(), ToolUtils.getValue(appRun.requireContext(), "__DY_SavePath", ""));
        await("路径:" + music.getPath());
    }

    @Test
    public void audioRowListsOnlyTheFilesOfItsTypes() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        assertTrue(root.mkdirs() || root.isDirectory());
        assertTrue(new File(root, "voice.mp3").createNewFile());
        assertTrue(new File(root, "libvoice.a").createNewFile());
        ToolUtils.saveValue(appRun.requireContext(), AppRegistry.getSwitchKeyByName("soul"), true);
        row("soul").findViewById(2140668741).performClick();
        tap("进入设置");
        tap("语音替换");
        await("=voice.mp3");
        assertNull(find(screen(), "=libvoice.a"));
    }

    @Test
    public void helpIconOpensTheGroupMenu() throws Exception {
        appRun.mHelp.performClick();
        tap("Telegram交流群");
        assertEquals("https://t.me/acmetool", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
