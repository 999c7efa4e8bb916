/*
 * Tests the user centre page ViewUserInfoNew for a signed-in user against a per-test ApiServer.
 * start builds MainActivity, seeds one user with a nickname and signs in through the login page;
 * open taps AppRun's user card, builds the activity that card starts from its intent and waits for
 * the profile. The page's actions go through DialogX dialogs, and find, shown, pick and type drive
 * the topmost one directly through its listener and views, while tip reads the newest PopTip.
 * Tests change the server-side User record before open() and compare both the page text and that
 * record afterwards.
 */
package com.torvazo.tool.view;

import static com.torvazo.tool.view.AccountTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import app.data.core.common.AppSession;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.torvazo.tool.AppRun;
import com.torvazo.tool.MainActivity;
import com.torvazo.tool.R;
import com.torvazo.tool.common.Json.UserDataInfoNew;
import com.xuexiang.xhttp2.XHttpSDK;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The user centre's jobs, opened from AppRun's user card by a signed-in user, against the
 * replacement server started here.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    private ApiServer server;
    private MainActivity main;
    private AppRun appRun;
    /**
     * The server's live record for the account, changed before open() to shape the profile and
     * read after actions to see what the server stored.
     */
    private ApiServer.User user;
    private ViewUserInfoNew page;

    @Before
    public void start() throws Exception {
        server = new ApiServer().start(0);
        XHttpSDK.setBaseUrl(server.url());
        AppSession.token = null;
        // Cleared so the feature-list test can wait for it to be loaded again.
        AppRun.settingJson = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        appRun = (AppRun) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        user = new ApiServer.User();
        user.user = "tester11";
        user.salt = "salt";
        user.passHash = ApiServer.hash("salt", "secret11");
        user.nickname = "小明";
        server.users.put(user.user, user);
        ViewUserLoginActivity login = Robolectric.buildActivity(ViewUserLoginActivity.class).setup().get();
        login.LoginUser.setText("tester11");
        login.LoginPass.setText("secret11");
        login.LoginButton.performClick();
        // Every test starts signed in as tester11.
        await(() -> AppSession.token != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Taps the user card and opens the page that it starts, once the profile is shown. */
    private void open() throws InterruptedException {
        appRun.appsPage.getView().findViewById(R.id.user_card).performClick();
        // The page is built from the intent the card really started, with the extras AppRun put in
        // it.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        page = Robolectric.buildActivity(ViewUserInfoNew.class, intent).setup().get();
        // The profile has arrived once userInfo shows the account name.
        await(() -> user.user.equals(page.userInfo.getText().toString()));
    }

    /** The newest dialog of that type still showing, or null. */
    @SuppressWarnings("unchecked")
    private static <T extends BaseDialog> T find(Class<T> type) {
        // Runs pending shows and dismissals first, so the running list is current.
        ShadowLooper.idleMainLooper();
        T found = null;
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            // The last match in the running list wins; only dialogs still shown and owned by the
            // top activity count, and when a MessageDialog is wanted an InputDialog is skipped,
            // since it would otherwise match as well.
            if (dialog.isShow() && dialog.getOwnActivity() == BaseDialog.getTopActivity() && type.isInstance(dialog) && (type != MessageDialog.class || !(dialog instanceof InputDialog))) {
                found = (T) dialog;
            }
        }
        return found;
    }

    private static <T extends BaseDialog> T shown(Class<T> type) {
        T dialog = find(type);
        if (dialog == null) {
            throw new AssertionError("no " + type.getSimpleName() + " shown");
        }
        return dialog;
    }

    /** Picks entry index of the BottomMenu on top. */
    private static void pick(int index) {
        BottomMenu menu = shown(BottomMenu.class);
        // Calls the menu's click listener as a tap would, then closes the menu itself.
        menu.getOnMenuItemClickListener().onClick(menu, menu.getMenuList().get(index), index);
        menu.dismiss();
    }

    /** Types into the InputDialog on top and presses its OK button. */
    private static void type(String text) {
        InputDialog input = shown(InputDialog.class);
        // Sets the text in the dialog's input field and presses the positive button, so the page's
        // own check runs.
        input.getDialogImpl().txtInput.setText(text);
        input.getDialogImpl().btnSelectPositive.performClick();
    }

    private void menu(int index) {
        // The run button opens the action menu, whose entries the tests use as 0 password, 1 and 5
        // and 7 links, 2 exchange, 3 channel, 4 feature list and 6 QQ number.
        page.run.performClick();
        pick(index);
    }

    /** The newest tip's text. */
    private static String tip() {
        String text = null;
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            // Keeps the message of the last PopTip in the running list, or null if none is there.
            text = dialog instanceof PopTip ? ((PopTip) dialog).getMessage().toString() : text;
        }
        return text;
    }

    private String card() {
        return ((TextView) appRun.appsPage.getView().findViewById(R.id.user_name)).getText().toString();
    }

    private String tg() {
        return page.Tg.getText().toString();
    }

    @Test
    public void profileShowsLevelsExpiryBindingsAndTheGoldName() throws Exception {
        long now = ApiServer.now();
        // An end 36 h ahead, 129600 s, shows as 1 day 12 hours, and power 7 shows as points (7).
        user.apps.put("抖音", new long[]{2, now + 36 * 3600});
        user.power = 7;
        open();
        assertEquals("小明", page.userName.getText().toString());
        assertEquals(Color.parseColor("#222328"), page.userName.getCurrentTextColor());
        assertEquals("QQ号码:未绑定\nQQ频道ID:未绑定", tg());
        assertEquals("积分(7)", page.InSign.getText().toString());
        assertEquals("抖音\n", page.vipShow.getText().toString());
        assertEquals("1天12小时\n", page.vipShow1.getText().toString());
        // Finished before the second open, so find() only sees the new page's dialogs.
        page.finish();

        // Level 3 with end 0 gives the gold name with the permanent suffix and the advanced level
        // text.
        user.apps.put("抖音", new long[]{3, 0});
        open();
        assertEquals("小明(全功能永久版)", page.userName.getText().toString());
        assertEquals(Color.parseColor("#FEC021"), page.userName.getCurrentTextColor());
        assertEquals("高级版\n", page.vipShow1.getText().toString());
    }

    @Test
    public void expiryTextGivesDaysAndHoursAndTheLevelsWithoutEnd() {
        // Built without a lifecycle, since getExpireText only reads userData.
        ViewUserInfoNew view = new ViewUserInfoNew();
        view.userData = new UserDataInfoNew();
        UserDataInfoNew.InfoBean info = new UserDataInfoNew.InfoBean();
        info.setApp("Soul");
        view.userData.setInfo(Collections.singletonList(info));
        long now = ApiServer.now();
        // Cases: 36 h gives 1 day 12 h; exactly 30 days gives 30 days 0 h; 600 s gives 0 days 1 h,
        // so part of an hour counts as one; end 0 gives the level's permanent text; a past end
        // gives expired.
        String[][] cases = {{"2", "" + (now + 36 * 3600), "1天12小时"}, {"2", "" + (now + 30 * 86400), "30天0小时"},
                {"2", "" + (now + 600), "0天1小时"}, {"3", "0", "高级版"}, {"2", "0", "捐赠版永久"},
                {"3", "" + (now - 1), "已到期"}};
        for (String[] c : cases) {
            info.setLevel(Integer.parseInt(c[0]));
            // The stored expiry is an int, so the seconds are narrowed.
            info.setExptime((int) Long.parseLong(c[1]));
            // The app is stored as "Soul" and asked for as "soul", so names are matched regardless
            // of case.
            assertEquals(c[2], ViewUserInfoNew.getExpireText(view, "soul"));
        }
        // An app the user does not have gives null.
        assertNull(ViewUserInfoNew.getExpireText(view, "抖音"));
    }

    @Test
    public void anEmptyNicknameAsksForOne() throws Exception {
        user.nickname = "";
        open();
        // An empty nickname shows a placeholder and opens an input dialog at once.
        assertEquals("未设置昵称", page.userName.getText().toString());
        // One character is below the 2 to 16 the page accepts, so the server's record stays empty.
        type("a");
        await(() -> "昵称由2-16位数字或字母、汉字、下划线组成".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("", user.nickname);
        // Reloading the profile asks for the nickname again.
        page.loadUserInfo();
        await(() -> find(InputDialog.class) != null);
        type("新昵称_1");
        await(() -> "新昵称_1".equals(page.userName.getText().toString()));
        assertEquals("新昵称_1", user.nickname);

        // 关闭: 10101 without logout; AppRun shows the user again, by the new nickname
        page.close.performClick();
        assertTrue(page.isFinishing());
        assertEquals(10101, shadowOf(page).getResultCode());
        appRun.onActivityResult(10101, 10101, shadowOf(page).getResultIntent());
        assertEquals("新昵称_1", card());
        assertEquals("tester11", AppSession.user);
    }

    /** Menu entry: a malformed value is refused before any request, then a good one is sent. */
    private void bind(int entry, String bad, String refusal, String good) throws InterruptedException {
        open();
        menu(entry);
        type(bad);
        // The refusal is read without waiting, so it must come from the page's own check before
        // any request.
        assertEquals(refusal, String.valueOf(ShadowToast.getTextOfLatestToast()));
        menu(entry);
        type(good);
    }

    @Test
    public void bindAQqNumber() throws Exception {
        // "0123" is refused and "10001234" is stored as the QQ number.
        bind(6, "0123", "QQ号码ID格式不正确", "10001234");
        await(() -> tg().startsWith("QQ号码:10001234\n"));
        assertEquals("10001234", user.qq);
    }

    @Test
    public void bindAGuild() throws Exception {
        // A value with letters is refused and the digits-only ID is stored as the channel.
        bind(3, "12ab", "QQ频道ID格式不正确", "6612345678901");
        await(() -> tg().endsWith("QQ频道ID:6612345678901"));
        assertEquals("6612345678901", user.guild);
    }

    @Test
    public void unbindIsRefusedWhileNothingIsBoundThenBindAndUnbindTheQqAccount() throws Exception {
        open();
        page.mQQ.performClick();
        // The negative button unbinds; with nothing bound the page only shows a tip.
        shown(MessageDialog.class).getDialogImpl().btnSelectNegative.performClick();
        assertEquals("未绑定QQ,无法解绑", tip());
        // Counted so the next step can show that starting the bind sends nothing to the server.
        int requests = server.requests.get();

        // 绑定QQ: without QQ the sign-in never answers; here the test answers as QQ would
        page.mQQ.performClick();
        shown(MessageDialog.class).getDialogImpl().btnSelectPositive.performClick();
        assertEquals(requests, server.requests.get());
        // The answer the QQ sign-in would give is handed to the page's listener, which then sends
        // the token to the server.
        page.authListener.onComplete(new JSONObject().put("access_token", "qq-token-1").put("expires_in", "7776000").put("openid", "OPEN1"));
        await(() -> "qq-token-1".equals(user.qqToken));
        await(() -> "绑定成功".equals(tip()));

        page.mQQ.performClick();
        // Once bound, the same button unbinds and the server clears the token.
        shown(MessageDialog.class).getDialogImpl().btnSelectNegative.performClick();
        await(() -> user.qqToken == null);
        await(() -> "解绑成功".equals(tip()));
    }

    @Test
    public void changingThePasswordSignsOut() throws Exception {
        open();
        menu(0);
        // "abc" is refused by the page before any request.
        type("abc");
        assertEquals("密码格式错误", String.valueOf(ShadowToast.getTextOfLatestToast()));
        menu(0);
        type("newpass11");
        // A valid password makes the page finish with 10101 and logout=1.
        await(page::isFinishing);
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(10101, shadowOf(page).getResultCode());
        assertEquals(1, result.getIntExtra("logout", 0));
        // The token stays for the app's own logout, which revokes it and signs out without a refusal.
        assertTrue(server.tokens.containsKey(AppSession.token));
        // Toasts are cleared so the null check below shows the logout ran without a refusal.
        ShadowToast.reset();
        appRun.onActivityResult(10101, 10101, result);
        await(() -> AppSession.token == null);
        assertTrue(server.tokens.isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("未登录,点击登录", card());
        // The server stored the new password under the user's existing salt.
        assertEquals(ApiServer.hash(user.salt, "newpass11"), user.passHash);
    }

    @Test
    public void exchangingPointsExtendsTheChosenAppsMembership() throws Exception {
        user.power = 50;
        // The app's membership ended 60 s ago, and the user has 50 points.
        user.apps.put("抖音", new long[]{2, ApiServer.now() - 60});
        open();
        menu(2);
        await(() -> find(BottomMenu.class) != null);
        // The entry shows the app, its expired mark and the price of 30 points for 30 days.
        assertEquals("抖音[已到期]  -   30 积分/30天", shown(BottomMenu.class).getMenuList().get(0).toString());
        pick(0);
        await(() -> page.InSign.getText().toString().equals("积分(20)"));
        // 50 - 30 = 20 points are left; the new end is counted from now, not from the old end,
        // within 5 s.
        assertEquals(20, user.power);
        assertEquals(2, user.apps.get("抖音")[0]);
        assertTrue(Math.abs(user.apps.get("抖音")[1] - ApiServer.now() - 30 * 86400) < 5);
        assertEquals("兑换成功,积分剩余:20", tip());
        assertEquals("30天0小时\n", page.vipShow1.getText().toString());
    }

    @Test
    public void tooFewPointsExchangeNothing() throws Exception {
        open();
        menu(2);
        // With the default zero points the exchange entry refuses at once, with no list.
        assertEquals("积分不够", String.valueOf(ShadowToast.getTextOfLatestToast()));

        user.power = 10;
        page.loadUserInfo();
        await(() -> page.InSign.getText().toString().equals("积分(10)"));
        menu(2);
        await(() -> find(BottomMenu.class) != null);
        // With 10 points the list opens, but the exchange is refused and neither points nor apps
        // change.
        pick(0);
        await(() -> "积分不足,需要 30 积分".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(10, user.power);
        assertTrue(user.apps.isEmpty());
    }

    @Test
    public void rechargePageFeatureTitlesGroupsAndTheSignInTip() throws Exception {
        open();
        page.openVip.performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The recharge button opens a view intent whose address carries the account name.
        assertEquals("https://tools.example/tools/Api/?user=tester11", web.getDataString());
        menu(1);
        assertEquals("https://tools.example/tools/Api/?user=tester11", shadowOf(page).getNextStartedActivity().getDataString());
        menu(5);
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().startsWith("https://qun.qq.com/"));
        menu(7);
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr"));

        menu(4);
        // The feature-list entry loads the settings first, then shows them in a titled BottomMenu.
        await(() -> AppRun.settingJson != null);
        assertFalse(AppRun.settingJson.getData().isEmpty());
        assertEquals("功能列表", shown(BottomMenu.class).getTitle().toString());
        page.InSign.performClick();
        // Tapping the points label shows a tip that sign-in is no longer offered.
        assertTrue(tip().startsWith("已不支持软件签到"));
    }
}
