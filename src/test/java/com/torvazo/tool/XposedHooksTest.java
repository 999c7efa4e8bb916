// The hooks through the entry point (XposedExample plays the framework and the host apps), and the
// rules they rest on: a switch off or above the login's level does nothing, a missing name-map key
// leaves the host alone.
package com.torvazo.tool;

import static com.torvazo.tool.XposedExample.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.tool.core.util.XposedStatus;
import de.robv.android.xposed.XposedHelpers;
import hook.framework.core.module.base.HookModule;

@RunWith(RobolectricTestRunner.class)
public class XposedHooksTest {

    private void start(String pkg, String app, int level, String... switches) throws Throwable {
        login(app, 210700, level, NAMES);
        for (String key : switches) {
            prefs().edit().putBoolean(key, true).commit();
        }
        load(pkg, 210700);
    }

    @Test
    public void splashAdIsSkippedWhileSwitchedOn() throws Throwable {
        start(DOUYIN, "抖音", 0, "__DY_AD");
        assertEquals(false, call(new Splash(), "show", null, null, true));
        prefs().edit().putBoolean("__DY_AD", false).commit();
        assertEquals(true, call(new Splash(), "show", null, null, true));
    }

    @Test
    public void switchAboveTheLoginsLevelDoesNothing() throws Throwable {
        prefs().edit().putInt("__DY_AD_level", 2).commit();
        start(DOUYIN, "抖音", 1, "__DY_AD");
        assertEquals(true, call(new Splash(), "show", null, null, true));
    }

    @Test
    public void missingNameLeavesTheHostAlone() throws Throwable {
        Map<String, String> names = new HashMap<>(NAMES);
        names.remove("SplashHMethod");
        login("抖音", 210700, 0, names);
        prefs().edit().putBoolean("__DY_AD", true).commit();
        load(DOUYIN, 210700);
        assertEquals(true, call(new Splash(), "show", null, null, true));
    }

    @Test
    public void feedFilterDropsAdsLiveAndKeywords() throws Throwable {
        prefs().edit().putString("__DY_SCREENVIDEO_DESC", "广告\n抽奖").commit();
        start(DOUYIN, "抖音", 0, "__DY_SCREENVIDEO_AD", "__DY_SCREENVIDEO_LIVE");
        FeedApi api = new FeedApi();
        api.items = new Feed();
        api.items.items.add(new Item("猫", null, false));
        api.items.items.add(new Item("a", new Object(), false));
        api.items.items.add(new Item("b", null, true));
        api.items.items.add(new Item("来抽奖", null, false));
        Feed feed = (Feed) call(api, "load", new Object());
        assertEquals(1, feed.items.size());
        assertEquals("猫", feed.items.get(0).desc);
    }

    @Test
    public void feedFilterOffKeepsEverything() throws Throwable {
        prefs().edit().putString("__DY_SCREENVIDEO_DESC", "猫").commit();
        start(DOUYIN, "抖音", 0);
        FeedApi api = new FeedApi();
        api.items = new Feed();
        api.items.items.add(new Item("猫", new Object(), true));
        assertEquals(1, ((Feed) call(api, "load", new Object())).items.size());
    }

    @Test
    public void keepSpeedSetsTheSavedSpeed() throws Throwable {
        prefs().edit().putFloat("__DY_KeepSpeed", 2.0f).commit();
        start(DOUYIN, "抖音", 0);
        Player player = new Player();
        call(player, "setSpeed", 1.0f);
        assertEquals(2.0f, player.speed, 0f);
    }

    @Test
    public void recalledMessageStaysVisible() throws Throwable {
        start(DOUYIN, "抖音", 0, "__DY_MessageRecall");
        assertEquals(false, call(new ChatMessage(), "isRecalled"));
    }

    @Test
    public void updatePageDoesNotOpen() throws Throwable {
        start(DOUYIN, "抖音", 0, "__DY_Update");
        UpdateActivity page = new UpdateActivity();
        call(page, "onCreate", (Object) null);
        assertFalse(page.created);
    }

    @Test
    public void douyinLiteUsesItsOwnSwitches() throws Throwable {
        start(DOUYIN_LITE, "抖音极速版", 0, "__DY_MessageRecall");
        assertEquals(true, call(new ChatMessage(), "isRecalled"));
        prefs().edit().putBoolean("__DYJS_MessageRecall", true).commit();
        assertEquals(false, call(new ChatMessage(), "isRecalled"));
    }

    @Test
    public void soulDownloadsWithoutWatermark() throws Throwable {
        start(SOUL, "soul", 0, "__SOUL_DownVideo");
        Downloader downloader = new Downloader();
        call(downloader, "download", "url", null, 1L, true);
        assertFalse(downloader.watermark);
        prefs().edit().putBoolean("__SOUL_DownVideo", false).commit();
        call(downloader, "download", "url", null, 1L, true);
        assertTrue(downloader.watermark);
    }

    @Test
    public void soulBlockedToastIsMadeButNotShown() throws Throwable {
        prefs().edit().putString("__SOUL_Toast", "广告").commit();
        start(SOUL, "soul", 0);
        ((Toast) XposedHelpers.callStaticMethod(Toast.class, "makeText", RuntimeEnvironment.getApplication(), "看广告", 0)).show();
        ((Toast) XposedHelpers.callStaticMethod(Toast.class, "makeText", RuntimeEnvironment.getApplication(), "你好", 0)).show();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moduleSeesTheFrameworkActive() throws Throwable {
        load("com.torvazo.tool", 1);
        assertEquals(true, XposedHelpers.callStaticMethod(XposedStatus.class, "getXpMsg"));
    }

    @Test
    public void commentGetsSignatureAndColour() throws Throwable {
        prefs().edit().putString("__DY_CommentText", "签名").commit();
        start(DOUYIN, "抖音", 0, "__DY_CommentColor");
        Draft draft = new Draft();
        draft.text = "hi";
        call(new CommentApi(), "post", draft, 0);
        assertEquals("hi\n签名", draft.text);
        TextExtra extra = (TextExtra) draft.extras.get(0);
        assertEquals(0, extra.type);
        assertEquals(5, extra.end);
    }

    @Test
    public void liteCommentGetsSecondColourAsCurrentUser() throws Throwable {
        start(DOUYIN_LITE, "抖音极速版", 0, "__DYJS_CommentColor1");
        Account.userService = new Account();
        Draft draft = new Draft();
        draft.text = "hi";
        call(new CommentApi(), "post", draft, 0);
        Account.userService = null;
        TextExtra extra = (TextExtra) draft.extras.get(0);
        assertEquals("hi", draft.text);
        assertEquals(65282, extra.type);
        assertEquals("42", extra.userId);
    }

    @Test
    public void doubleTapSeesTheVideoAsLiked() throws Throwable {
        start(DOUYIN, "抖音", 0, "__DY_DOUBLEUNLIEK");
        DiggView view = new DiggView();
        call(view, "digg", new Aweme());
        assertNull(view.liked);
    }

    @Test
    public void liteDoubleTapReadsItsSwitchOnEveryCall() throws Throwable {
        start(DOUYIN_LITE, "抖音极速版", 0);
        DiggView view = new DiggView();
        call(view, "digg", new Aweme());
        assertTrue(view.liked instanceof Aweme);
        prefs().edit().putBoolean("__DYJS_DOUBLEUNLIEK", true).commit();
        view.liked = null;
        call(view, "digg", new Aweme());
        assertNull(view.liked);
    }

    @Test
    public void liteLikesTheCurrentVideoWhenBound() throws Throwable {
        start(DOUYIN_LITE, "抖音极速版", 0, "__DYJS_AOTOLIKE");
        Holder holder = new Holder();
        holder.aweme = "video";
        call(holder, "onPageSelected");
        DiggView view = new DiggView();
        call(view, "bind", new Object(), null);
        assertEquals("video", view.liked);
    }

    @Test
    public void locateButtonEntrySkippedAndButtonShown() throws Throwable {
        start(DOUYIN, "抖音", 0, "__DY_EnterLocateBtn");
        Profile profile = new Profile();
        call(profile, "enter");
        assertFalse(profile.entered);
        call(profile, "setUp");
        assertEquals(View.VISIBLE, profile.mEnterAwemeLocateBtn.visibility);
        assertTrue(profile.mEnterAwemeLocateBtn.shown);
    }

    @Test
    public void liteLocateButtonFollowsItsOwnSwitch() throws Throwable {
        start(DOUYIN_LITE, "抖音极速版", 0, "__DY_EnterLocateBtn");
        Profile profile = new Profile();
        call(profile, "enter");
        call(profile, "setUp");
        assertTrue(profile.entered);
        assertEquals(View.GONE, profile.mEnterAwemeLocateBtn.visibility);
        prefs().edit().putBoolean("__DYJS_EnterLocateBtn", true).commit();
        profile.entered = false;
        call(profile, "enter");
        assertFalse(profile.entered);
    }

    @Test
    public void blackEdgeZeroesBothFields() throws Throwable {
        start(DOUYIN, "抖音", 0, "__DY_BlackEdge");
        Frame frame = new Frame();
        call(frame, "run");
        assertEquals(0, frame.top);
        assertEquals(0, frame.bottom);
    }

    @Test
    public void selectedPageSetsCurrentAndLastVideo() throws Throwable {
        start(DOUYIN, "抖音", 0);
        Holder holder = new Holder();
        holder.aweme = "a";
        call(holder, "onPageSelected");
        holder.aweme = null;
        call(holder, "onPageSelected");
        assertNull(HookModule.currentAweme);
        assertEquals("a", HookModule.lastAweme);
    }

    @Test
    public void oldBuildsKeepTheSeekBar() throws Throwable {
        login("抖音", 200100, 0, NAMES);
        load(DOUYIN, 200100);
        SeekBarHolder holder = (SeekBarHolder) XposedHelpers.newInstance(SeekBarHolder.class, RuntimeEnvironment.getApplication(), null, 0);
        assertSame(holder.bar, HookModule.seekBar);
    }

    @Test
    public void liteAutoPlayMovesToTheNextVideo() throws Throwable {
        start(DOUYIN_LITE, "抖音极速版", 0, "__DYJS_AOTOPALY");
        PlayPage page = new PlayPage();
        page.pager = new Pager(RuntimeEnvironment.getApplication());
        page.pager.item = 3;
        call(page, "onPlayEnd");
        assertEquals(4, page.pager.item);
    }

    @Test
    public void liteCommentsTurnDark() throws Throwable {
        start(DOUYIN_LITE, "抖音极速版", 0, "__DYJS_CommentBlack");
        CommentPanel panel = new CommentPanel();
        call(panel, "setMode", ColorMode.MODE_LIGHT);
        assertEquals(ColorMode.MODE_DARK, panel.mode);
    }

    @Test
    public void liteKeepSpeedUsesItsOwnSetting() throws Throwable {
        prefs().edit().putFloat("__DYJS_KeepSpeed", 1.5f).putFloat("__DY_KeepSpeed", 2.0f).commit();
        start(DOUYIN_LITE, "抖音极速版", 0);
        Player player = new Player();
        call(player, "setSpeed", 1.0f);
        assertEquals(1.5f, player.speed, 0f);
    }

    @Test
    public void soulDiceWaitsForTheChosenFace() throws Throwable {
        start(SOUL, "soul", 0, "__SOUL_GAMEDICE");
        ImMsg msg = new ImMsg();
        msg.body.msgType = 10;
        GameChat chat = new GameChat();
        call(chat, "send", msg);
        assertNull(chat.sent);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("3", msg.body.dataMap.get("point"));
        assertSame(msg, chat.sent);
    }

    @Test
    public void soulGroupMessageGetsSuffix() throws Throwable {
        prefs().edit().putString("__SOUL_Grouphouzui", "尾巴").commit();
        start(SOUL, "soul", 0);
        Body body = new Body();
        body.type = 1;
        body.text = "hi";
        XposedHelpers.callStaticMethod(ImMsg.class, "group", body, "g");
        assertEquals("hi\n尾巴", body.text);
    }

    @Test
    public void soulRecalledGroupMessageIsReplayed() throws Throwable {
        start(SOUL, "soul", 0, "__SOUL_GroupReqMsg");
        Inbox.inbox = new Inbox();
        ImMsg original = new ImMsg();
        original.body.type = 1;
        original.body.userInfoMap.put("signature", "小明");
        Inbox.inbox.byId.put("m1", original);
        ImMsg notice = new ImMsg();
        notice.body.type = 1008;
        notice.body.dataMap.put("msgId", "m1");
        call(Inbox.inbox, "receive", notice);
        assertEquals(2, notice.body.dataMap.get("recallType"));
        assertEquals(1, Inbox.inbox.sent.size());
        assertSame(original.body, Inbox.inbox.sent.get(0).body);
        assertEquals(1, original.body.type);
    }
}
