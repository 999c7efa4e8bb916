// The hooks through the entry point (XposedExample plays the framework and the host apps), and the
// rules they rest on: a switch off or above the login's level does nothing, a missing name-map key
// leaves the host alone.
package com.torvazo.tool;

import static com.torvazo.tool.XposedExample.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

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
}
