/*
 * Opens MainActivity under Robolectric, switches to the 模块 tab and checks the Xposed fragment's
 * per-app settings pages: six tabs, each a PreferenceFragmentCompat from Xposed.MyPagerAdapter,
 * switches saved in ToolUtils preferences, and the voice-file pick on the Soul page. openTab finds
 * tabs by their visible text through clickText and keeps AppRun's Xposed child fragment. appPage
 * selects a titled tab and returns the fragment at the pager's current item. pickVoice runs the
 * storage-permission grant and the FileSelectorActivity round trip shared by both voice tests.
 */
package com.torvazo.tool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import app.permission.request.PermissionFragment;
import app.permission.request.PermissionRequest;
import app.tool.util.ToolUtils;

import com.android.king.fileselector.FileSelectorActivity;
import com.torvazo.tool.AppRun;
import com.torvazo.tool.MainActivity;
import com.torvazo.tool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class XposedTabTest {
    private MainActivity activity;
    /**
     * AppRun's Xposed child fragment, found by type in openTab.
     */
    private Xposed page;

    /**
     * Opens the app and taps the bottom bar's 模块 tab.
     */
    @Before
    public void openTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The bar's tab is matched by its text rather than by its index.
        clickText(activity.findViewById(R.id.bottomBar), "模块");
        AppRun run = (AppRun) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        for (Fragment fragment : run.getChildFragmentManager().getFragments()) {
            if (fragment instanceof Xposed) {
                page = (Xposed) fragment;
            }
        }
        // A resumed page shows that the tap switched tabs, not only that the fragment exists.
        assertTrue(page.isResumed());
    }

    /**
     * Only direct TextView children are compared; the first match is clicked and the looper idled,
     * and no match throws AssertionError.
     */
    private static void clickText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                child.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private PreferenceFragmentCompat appPage(String title) {
        clickText(page.mEasyIndicator.tabLayout, title);
        // The adapter's fragments list is indexed by the pager's current item, which is the page
        // just selected.
        PreferenceFragmentCompat settings = ((Xposed.MyPagerAdapter) page.mViewPager.getAdapter()).fragments.get(page.mViewPager.getCurrentItem());
        assertTrue(settings.isResumed());
        return settings;
    }

    @Test
    public void sixAppTabsEachShowTheirPreferences() {
        // Index 3 expects the same key as index 2, so both of those tabs are checked for
        // DouYin_SETTING_OPEN.
        String[] keys = {"Soul_SETTING_OPEN", "PPX_SETTING_OPEN", "DouYin_SETTING_OPEN", "DouYin_SETTING_OPEN", "ZY_SETTING_OPEN", "MoMo_SETTING_OPEN"};
        assertEquals(6, page.mEasyIndicator.tabLayout.getChildCount());
        // Going from last to first means every tap moves the pager to a different item.
        for (int i = keys.length - 1; i >= 0; i--) {
            PreferenceFragmentCompat settings = appPage(page.titles[i]);
            assertEquals(i, page.mViewPager.getCurrentItem());
            assertNotNull(settings.findPreference(keys[i]));
            assertTrue(settings.getListView().getAdapter().getItemCount() > 0);
        }
        // The Soul page holds this preference but keeps it hidden.
        assertFalse(appPage("Soul").findPreference("Soul_Key_POS").isVisible());
    }

    @Test
    public void switchIsSavedInTheAppsPreferences() {
        // A click toggles the switch from its default, so the stored value becomes true.
        appPage("皮皮虾").findPreference("PPX_Key_AutoHeart").performClick();
        assertTrue(ToolUtils.getPreferences(activity).getBoolean("PPX_Key_AutoHeart", false));
    }

    @Test
    public void voicePickSavesPathAndDuration() throws Exception {
        // An empty mp3 and a txt sit side by side; the media info gives the mp3 3000 ms, which is
        // saved as whole seconds, "3".
        File voice = new File(Environment.getExternalStorageDirectory(), "hello.mp3");
        new FileOutputStream(voice).close();
        new FileOutputStream(new File(voice.getParent(), "note.txt")).close();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        PreferenceFragmentCompat soul = pickVoice(voice);

        SharedPreferences preferences = ToolUtils.getPreferences(activity);
        assertEquals(voice.getAbsolutePath(), preferences.getString("Soul_Key_Voice_Path", ""));
        assertEquals("3", preferences.getString("Soul_Key_Voice_Time", ""));
        assertEquals("当前：" + voice.getAbsolutePath(), soul.findPreference("Soul_Key_Voice_Path").getSummary().toString());
    }

    @Test
    public void voiceThatCannotBeReadHasNoDuration() throws Exception {
        File voice = new File(Environment.getExternalStorageDirectory(), "broken.mp3");
        new FileOutputStream(voice).close();
        // Opening this path throws, so no duration is read and "0" is saved.
        ShadowMediaPlayer.addException(DataSource.toDataSource(voice.getAbsolutePath()), new IOException("unreadable"));
        // As on a device, the player must not be called in a state that it refuses.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        pickVoice(voice);
        assertEquals("0", ToolUtils.getPreferences(activity).getString("Soul_Key_Voice_Time", ""));
    }

    /** Taps Soul's 语音文件, grants the storage permission and picks the file in the selector. */
    private PreferenceFragmentCompat pickVoice(File voice) {
        PreferenceFragmentCompat soul = appPage("Soul");
        soul.findPreference("Soul_Key_Voice_Path").performClick();
        // The storage permission is asked first; the user grants it.
        PermissionFragment permissions = (PermissionFragment) activity.getFragmentManager().findFragmentByTag("result_fragment_tag");
        permissions.onRequestPermissionsResult(PermissionRequest.nextRequestCode - 1,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity shadow = shadowOf(activity);
        // The grant starts the selector for a result, and the same intent builds the selector
        // activity.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        FileSelectorActivity selector = Robolectric.buildActivity(FileSelectorActivity.class, started.intent).setup().get();
        // Only one entry is listed, so the txt beside the mp3 is left out.
        assertEquals(1, selector.files.size());
        // Tapping the voice's row must finish the selector with RESULT_OK, and its result intent
        // is handed back to MainActivity as the reply.
        selector.listView.performItemClick(null, selector.files.indexOf(voice), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        shadow.receiveResult(started.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        return soul;
    }
}
