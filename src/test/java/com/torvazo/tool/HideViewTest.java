// The in-host menus of Douyin and Douyin Lite (HideView), their downloads and Momo's dice, one test
// a job through XposedEntry, then the rules: the level gate of the nested menu, settings written in
// the host, a failed download.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import hook.framework.core.module.base.HookModule;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HideViewTest {

    private View menu(VideoItem item) {
        call(item, "onLongPress");
        return shown();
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
        assertTrue(toasts.get(1), toasts.get(1).startsWith("下载中 "));
        assertEquals("下载完成:" + saved[0].getPath(), toasts.get(toasts.size() - 1));
    }

    @Test
    public void liteSwitchesAndSettingsMenuReachTheHooks() throws Throwable {
        VideoItem item = openVideo(DOUYIN_LITE, "抖音极速版", 0, "http://v/1.mp4");
        View menu = menu(item);
        tap(menu, "倍速播放");
        assertEquals(2.0f, player.manager.speed, 0f);
        tap(menu, "扩展长按");
        assertEquals(View.GONE, item.getChildAt(4).getVisibility());
        assertEquals(View.GONE, item.getChildAt(5).getVisibility());
        tap(menu, "模块总开关");
        assertTrue(HookModule.getBooleanPref("DouYinJS_SETTING_OPEN", false));
        tap(menu, "模块设置");
        tap(shown(), "防撤回");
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
        login("MOMO陌陌", 210700, 0, NAMES);
        prefs().edit().putBoolean("MoMo_Key_Game1", true).commit();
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
    public void settingsMenuAboveTheLevelStaysClosed() throws Throwable {
        prefs().edit().putInt("__DY_Setting_level", 2).commit();
        View menu = menu(openVideo(DOUYIN, "抖音", 1, "http://v/1.mp4"));
        tap(menu, "模块设置");
        assertEquals("当前等级不可用", toast());
        assertSame(menu, shown());
    }

    @Test
    public void hostSettingWinsButNotItsLevel() throws Throwable {
        prefs().edit().putBoolean("__DY_MessageRecall", false).commit();
        openVideo(DOUYIN, "抖音", 1, "http://v/1.mp4");
        HookModule.putBooleanPref("__DY_MessageRecall", true);
        assertEquals(false, call(new ChatMessage(), "isRecalled"));
        prefs().edit().putInt("__DY_MessageRecall_level", 2).commit();
        HookModule.putStringPref("__DY_MessageRecall_level", "0");
        RuntimeEnvironment.getApplication().getSharedPreferences(HookModule.HOST_PREFS_NAME, 0).edit().putInt("__DY_MessageRecall_level", 0).commit();
        assertEquals(true, call(new ChatMessage(), "isRecalled"));
    }

    @Test
    public void failedDownloadIsReported() throws Throwable {
        String url = serve(null);
        tap(menu(openVideo(DOUYIN, "抖音", 0, url)), "下载音乐");
        awaitDownload();
        assertEquals("下载失败:" + url + "?music", toast());
    }
}
