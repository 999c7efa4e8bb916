// The in-host menus of Douyin and Douyin Lite (HideView), their downloads and Momo's dice, one test
// a job through XposedEntry, then the rules: the level gate of the nested menu, which the module app
// saves from the server's data, settings written in the host, a failed download.
package com.torvazo.tool;

import static com.torvazo.tool.XposedExample.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import app.data.core.common.AppSession;

import com.torvazo.tool.ui.Xposed;
import com.torvazo.tool.view.AccountTest;
import com.torvazo.tool.view.ViewUserLoginActivity;
import com.xuexiang.xhttp2.XHttpSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import hook.framework.core.module.base.HookModule;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HideViewTest {
    private ApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private View menu(VideoItem item) {
        call(item, "onLongPress");
        return shown();
    }

    /**
     * Signs in on the app's login page against the replacement server as a user at level for app;
     * the server's adaptation data maps the example's host classes.
     */
    private void signIn(String app, int level) throws Exception {
        server = new ApiServer().start(0);
        XHttpSDK.setBaseUrl(server.url());
        server.catalog.add("data", ApiServer.GSON.toJsonTree(adaptation(app, 210700, NAMES)));
        ApiServer.User user = new ApiServer.User();
        user.user = "tester01";
        user.salt = "salt";
        user.passHash = ApiServer.hash("salt", "secret01");
        user.apps.put(app, new long[]{level, 0});
        server.users.put(user.user, user);
        AppSession.token = null;
        ViewUserLoginActivity login = Robolectric.buildActivity(ViewUserLoginActivity.class).setup().get();
        login.LoginUser.setText("tester01");
        login.LoginPass.setText("secret01");
        login.LoginButton.performClick();
        AccountTest.await(AppSession::isLoggedIn);
    }

    private static AppRun mainPage() {
        AppRun.appBeans = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (AppRun) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Opens the app's feature page from its row of the app list (开启并进入), which saves its features' levels. */
    private static void openFeatures(String app, String levelKey) throws Exception {
        AppRun appRun = mainPage();
        appRun.viewPager.setCurrentItem(1);
        View[] row = new View[1];
        AccountTest.await(() -> (row[0] = find(appRun.appList, v -> v.getParent() == appRun.appList
                && app.equals(((TextView) v.findViewById(2140668038)).getText().toString()))) != null);
        row[0].findViewById(2140668741).performClick();
        View screen = appRun.requireActivity().getWindow().getDecorView();
        AccountTest.await(() -> (row[0] = find(screen, v -> v instanceof TextView && "开启并进入".equals(((TextView) v).getText().toString()))) != null);
        while (!row[0].isClickable()) {
            row[0] = (View) row[0].getParent();
        }
        row[0].performClick();
        AccountTest.await(() -> prefs().contains(levelKey + "_level"));
    }

    @Test
    public void liteMenuCopiesLinkCaptionAndAuthor() throws Throwable {
        View menu = menu(openVideo(DOUYIN_LITE, "抖音极速版", 0, "http://v/1.mp4"));
        tap(menu, "复制视频链接");
        assertEquals("http://v/1.mp4", clipboard());
        tap(menu, "复制文案");
        assertEquals("猫", clipboard());
        tap(menu, "复制作者ID");
        assertEquals("10086", clipboard());
        assertEquals("作者ID:10086\n已复制到剪贴板", toast());
    }

    @Test
    public void douyinMenuClicksTheHostsButtons() throws Throwable {
        VideoItem item = openVideo(DOUYIN, "抖音", 0, "http://v/1.mp4");
        View menu = menu(item);
        for (String row : new String[]{"点赞", "关注", "收藏", "评论"}) {
            tap(menu, row);
        }
        assertEquals("[0, 1, 1, 1, 1, 0, 0]", java.util.Arrays.toString(item.clicks));
    }

    @Test
    public void liteDownloadsThroughAriaToTheSavePath() throws Throwable {
        File dir = Files.createTempDirectory("save").toFile();
        ShadowStatFs.registerStats(dir, 100, 100, 100); // Robolectric's StatFs has no free space by default
        prefs().edit().putString("__DY_SavePath", dir.getPath()).commit();
        String url = serve("video".getBytes());
        tap(menu(openVideo(DOUYIN_LITE, "抖音极速版", 0, url)), "下载视频");
        List<String> toasts = awaitDownload();
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertEquals("video", new String(Files.readAllBytes(saved[0].toPath())));
        assertEquals("开始下载:" + saved[0].getName(), toasts.get(0));
        assertTrue(toasts.get(1), toasts.get(1).matches("下载中 \\d+% [\\d.]+\\w*/s"));
        assertEquals("下载完成:" + saved[0].getPath(), toasts.get(toasts.size() - 1));
    }

    @Test
    public void liteSwitchesAndSettingsMenuReachTheHooks() throws Throwable {
        signIn("抖音极速版", 1);
        openFeatures("抖音极速版", "__DYJS_Setting");
        VideoItem item = openVideo(DOUYIN_LITE, "http://v/1.mp4");
        View menu = menu(item);
        tap(menu, "倍速播放");
        assertEquals(2.0f, player.manager.speed, 0f);
        tap(menu, "扩展长按");
        assertEquals(View.GONE, item.getChildAt(4).getVisibility());
        assertEquals(View.GONE, item.getChildAt(5).getVisibility());
        tap(menu, "模块设置");
        tap(shown(), "防撤回");
        assertEquals(false, call(new ChatMessage(), "isRecalled"));
        tap(menu, "模块总开关");
        assertEquals(true, call(new ChatMessage(), "isRecalled"));
        tap(menu, "模块总开关");
        assertEquals(false, call(new ChatMessage(), "isRecalled"));
    }

    @Test
    public void douyinOptionMenuActsByRow() throws Throwable {
        VideoItem item = openVideo(DOUYIN, "抖音", 0, "http://v/1.mp4");
        call(item, "onShare");
        ListView list = (ListView) find(shown(), v -> v instanceof ListView);
        for (int row : new int[]{0, 1, 4, 5, 6, 7, 8}) {
            list.performItemClick(null, row, row);
        }
        assertEquals(View.GONE, item.getChildAt(4).getVisibility());
        assertEquals("[0, 1, 0, 1, 1, 0, 0]", java.util.Arrays.toString(item.clicks));
        assertEquals(2.0f, player.manager.speed, 0f);
        assertEquals("http://v/1.mp4", clipboard());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void headerOpensTheModuleApp() throws Throwable {
        View menu = menu(openVideo(DOUYIN, "抖音", 0, "http://v/1.mp4"));
        menu.findViewById(0x7f98033f).performClick();
        Intent started = shadowOf(HookModule.activity).getNextStartedActivity();
        assertEquals("com.torvazo.tool", started.getComponent().getPackageName());
    }

    @Test
    public void momoDiceGoesIntoTheMessage() throws Throwable {
        signIn("MOMO陌陌", 0);
        AppRun appRun = mainPage();
        appRun.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        Xposed modules = (Xposed) appRun.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof Xposed).findFirst().get();
        modules.mViewPager.setCurrentItem(5);
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat momo = ((Xposed.MyPagerAdapter) modules.mViewPager.getAdapter()).fragments.get(5);
        momo.findPreference("MoMo_SETTING_OPEN").performClick();
        momo.findPreference("MoMo_Key_Game1").performClick();
        load("com.immomo.momo", 210700);
        MomoSender sender = new MomoSender();
        MomoMsg msg = new MomoMsg("[|et|l=custom|n=dice01_1.png|s=140x140|goto=|e=dice01.gif]");
        call(sender, "send", msg);
        assertTrue(sender.a.isEmpty());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertSame(msg, sender.a.poll());
        assertEquals("[|et|l=custom|n=dice01_5.png|s=140x140|goto=|e=dice01.gif]", msg.content);
        call(sender, "send", new MomoMsg("[|et|l=custom|n=caiquan_1.png|s=140x140|goto=|e=caiquan.gif]"));
        assertEquals(1, sender.a.size());
    }

    @Test
    public void settingsMenuStaysClosedToAFreeUserWithOrWithoutASavedLevel() throws Throwable {
        signIn("抖音", 0);
        VideoItem item = openVideo(DOUYIN, "http://v/1.mp4");
        View menu = menu(item);
        tap(menu, "模块设置");
        assertEquals("当前等级不可用", toast());
        assertSame(menu, shown());
        openFeatures("抖音", "__DY_Setting");
        // A level written in the host does not count.
        RuntimeEnvironment.getApplication().getSharedPreferences(HookModule.HOST_PREFS_NAME, 0).edit().putInt("__DY_Setting_level", 0).commit();
        menu = menu(item);
        tap(menu, "模块设置");
        assertSame(menu, shown());
    }

    @Test
    public void failedDownloadIsReported() throws Throwable {
        String url = serve(null);
        tap(menu(openVideo(DOUYIN, "抖音", 0, url)), "下载音乐");
        awaitDownload();
        assertEquals("下载失败:" + url + "?music", toast());
    }
}
