/*
 * Drives the 我的 tab of MainActivity under Robolectric against an ApiServer started for each test,
 * checking page navigation, sign-in, registration, password reset, recharge codes, point exchange,
 * order payment, update checks and feedback. start() points XHttpSDK at the server, clears the
 * static session token, switches the bottom bar to the fourth tab and keeps its My fragment.
 * Navigation is read through top(), the fragment in the activity's content frame, with the main
 * looper idled so that posted transactions land first. Server answers arrive asynchronously, so
 * results are polled with await on fields, the latest toast, tip or dialog.
 */
package com.torvazo.tool.ui;

import static com.torvazo.tool.view.AccountTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import app.common.base.ui.settings.SettingsHelper;
import app.data.core.common.AppSession;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.tool.util.ToolUtils;

import com.google.gson.JsonParser;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.torvazo.tool.AppRun;
import com.torvazo.tool.MainActivity;
import com.torvazo.tool.Mode.About;
import com.torvazo.tool.Mode.Alipay;
import com.torvazo.tool.Mode.Forget;
import com.torvazo.tool.Mode.Help;
import com.torvazo.tool.Mode.Login;
import com.torvazo.tool.Mode.Reg;
import com.torvazo.tool.Mode.User;
import com.torvazo.tool.R;
import com.torvazo.tool.ui.set.Settings_All;
import com.torvazo.tool.ui.set.Settings_Douyin;
import com.torvazo.tool.ui.set.Settings_Soul;
import com.torvazo.tool.view.ViewUserLoginActivity;
import com.xuexiang.xhttp2.XHttpSDK;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The 我的 tab and the older pages that it opens, from the start, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * A new server for each test; tests edit its catalog, users and mode to steer its answers and
     * read its mails and feedback.
     */
    private ApiServer server;
    private MainActivity main;
    private AppRun appRun;
    private My my;

    @Before
    public void start() throws Exception {
        // Port 0 takes any free port, so url() is read only after start and handed to XHttpSDK
        // before any page sends a request.
        server = new ApiServer().start(0);
        XHttpSDK.setBaseUrl(server.url());
        // AppSession.token is static and would otherwise carry a sign-in over from an earlier
        // test.
        AppSession.token = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // After setup the content frame holds AppRun, which owns the bottom bar and the tab pages.
        appRun = (AppRun) top();
        // Child 3 of the bar is the 我的 tab; the idle below lets its transaction run before the
        // child fragments are searched.
        appRun.bottomBar.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        // If no My fragment is found, my stays null and every test fails on its first use.
        for (Fragment page : appRun.getChildFragmentManager().getFragments()) {
            if (page instanceof My) {
                my = (My) page;
            }
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Idles first so that a pending navigation is counted; returns null when nothing fills
     * android.R.id.content.
     */
    private Fragment top() {
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private void back() {
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The reset comes before polling so an older toast with the same text cannot end the wait;
     * only a prefix must match, and String.valueOf turns a missing toast into "null" instead of
     * throwing.
     */
    private static void awaitToast(String text) throws InterruptedException {
        ShadowToast.reset();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(text));
    }

    /**
     * versionName is "v" plus the code, so install(pkg, 5100) gives v5100, which the pages show as
     * v5100(5100).
     */
    private static void install(String pkg, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.versionName = "v" + versionCode;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The newest tip's text. */
    private static String tip() {
        // Walks all running DialogX dialogs in list order and keeps the message of the last
        // PopTip, or null if none is running.
        String text = null;
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            text = dialog instanceof PopTip ? ((PopTip) dialog).getMessage().toString() : text;
        }
        return text;
    }

    /**
     * Throws ClassCastException if the most recent dialog is not a MaterialDialog.
     */
    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /**
     * Idles before the click so earlier posts are done; the click's own effects are left for the
     * caller to await.
     */
    private static void click(Fragment page, int id) {
        ShadowLooper.idleMainLooper();
        page.getView().findViewById(id).performClick();
    }

    private static void type(Fragment page, int id, String text) {
        ((TextView) page.getView().findViewById(id)).setText(text);
    }

    /** Login from the 我的 tab, through Reg when the account is new; the card shows the user. */
    private void signIn(String user, String pass, boolean register) throws InterruptedException {
        assertSame(appRun, top());
        my.mLogin.performClick();
        Login login = (Login) top();
        if (register) {
            click(login, R.id.login_reg);
            Reg reg = (Reg) top();
            type(reg, R.id.reg_user, user);
            type(reg, R.id.reg_pass, pass);
            type(reg, R.id.reg_email, user + "@example.org");
            click(reg, R.id.reg_button);
            awaitToast("注册成功");
            assertSame(login, top());
        }
        type(login, R.id.login_user, user);
        type(login, R.id.login_pass, pass);
        click(login, R.id.login_button);
        await(() -> AppSession.token != null);
        assertSame(appRun, top());
    }

    private String card() {
        // The card in appsPage shows either the signed-in name or the sign-in prompt.
        return text(appRun.appsPage, R.id.user_name);
    }

    private User openUser() throws InterruptedException {
        // While signed in, the login row opens User instead of Login; the wait ends once that
        // page's userInfo has come from the server.
        my.mLogin.performClick();
        User user = (User) top();
        await(() -> user.userInfo != null);
        return user;
    }

    @Test
    public void rowsOpenTheirPages() {
        // Each row is tapped from the tab, and back() returns to AppRun before the next, so top()
        // always reflects the latest tap.
        my.mLogin.performClick();
        assertTrue(top() instanceof Login);
        back();
        my.mAppinfo.performClick();
        assertTrue(top() instanceof About);
        back();
        my.mProblem.performClick();
        assertTrue(top() instanceof Help);
        back();
        my.mOpen.performClick();
        assertTrue(top() instanceof Settings_All);
        back();
        my.mSoul.performClick();
        assertTrue(top() instanceof Settings_Soul);
        back();
        my.mDyjs.performClick();
        assertTrue(top() instanceof Settings_Douyin);
        back();
        // This row opens no page, so AppRun stays on top and no back() follows.
        my.mWk.performClick();
        assertSame(appRun, top());
        // Signed out, the pay row shows a toast and sends the user to Login instead.
        my.mPay.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof Login);
        back();
        // This row starts an outside view intent rather than a fragment, so it is checked through
        // the activity's next started intent.
        my.mBaidu.performClick();
        assertEquals("https://pan.baidu.com/s/example-share", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void settingsAllShowsEachAppsAdaptation() throws Exception {
        // Left before the server answers: the answer has no page to show and shows nothing.
        SettingsHelper.appAdapters = null;
        // Reset so that the null check below sees only toasts from this open-and-leave.
        ShadowToast.reset();
        my.mOpen.performClick();
        // executePendingTransactions runs the open and the back at once, so the page is gone
        // before the answer lands.
        main.getSupportFragmentManager().executePendingTransactions();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        // appAdapters is static and was cleared above, so a non-null value marks that the answer
        // has arrived.
        await(() -> SettingsHelper.appAdapters != null);
        assertNull(ShadowToast.getTextOfLatestToast());

        // The catalog gains an entry for code 5100 and that same code is installed, while the
        // other package is installed at 100, which has no entry; the third app is not installed,
        // giving the three summary states below.
        server.catalog.getAsJsonArray("app").add(JsonParser.parseString("{\"app\":\"soul\",\"vercode\":5100,\"name\":\"5.10.0\"}"));
        install("cn.soulapp.android", 5100);
        install("com.ss.android.ugc.aweme", 100);
        my.mOpen.performClick();
        PreferenceFragmentCompat all = (PreferenceFragmentCompat) top();
        // Summaries are filled only after the catalog answer, so the wait is on one of them.
        await(() -> all.findPreference("ALL_Soul").getSummary() != null);
        assertEquals("已适配-v5100(5100)", all.findPreference("ALL_Soul").getSummary());
        assertEquals("v100(100)未适配,点我查看适配版本", all.findPreference("ALL_DouYin").getSummary());
        assertEquals("未安装,点我下载适配版本", all.findPreference("ALL_Ppx").getSummary());
        // An uninstalled app offers the download dialog, and an adapted one lists its versions
        // with name(code) first.
        all.findPreference("ALL_Ppx").performClick();
        assertTrue(dialog().content.getText().toString().contains("打开网盘下载App"));
        all.findPreference("ALL_Soul").performClick();
        assertTrue(dialog().content.getText().toString().startsWith("5.10.0(5100)\n"));
    }

    @Test
    public void oldSignInShowsOnTheCardAndUserSignsOut() throws Exception {
        signIn("tester11", "secret11", true);
        assertEquals("tester11", card());
        // The stored UserInfo preference must hold the session token that sign-in set.
        assertTrue(ToolUtils.getString(main, "UserInfo", "").contains(AppSession.token));

        // A fresh account shows the defaults checked here; the time only has to match the
        // yyyy-MM-dd HH:mm:ss shape.
        User user = openUser();
        assertEquals("tester11", text(user, R.id.user));
        assertEquals("免费版", text(user, R.id.level));
        assertEquals("0", text(user, R.id.power));
        assertEquals("tester11@example.org", text(user, R.id.email));
        assertEquals("未绑定", text(user, R.id.tgId));
        assertEquals("Null", text(user, R.id.recommend));
        assertEquals("永久", text(user, R.id.expTime));
        assertTrue(text(user, R.id.time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Binding goes through an input dialog, and the field changes only after the server
        // answers, hence the await.
        click(user, R.id.tg_button);
        dialog().getInputEditText().setText("123456789");
        dialog().getButton(MaterialDialog.BUTTON_POSITIVE).performClick();
        await(() -> text(user, R.id.tgId).equals("123456789"));

        // Logout returns to AppRun and clears the token, the stored UserInfo and the card without
        // waiting on the server.
        click(user, R.id.logout);
        assertSame(appRun, top());
        assertNull(AppSession.token);
        assertEquals("", ToolUtils.getString(main, "UserInfo", null));
        assertEquals("未登录,点击登录", card());
        // A wrong password leaves the token null and Login on top until back().
        my.mLogin.performClick();
        Login login = (Login) top();
        type(login, R.id.login_user, "tester11");
        type(login, R.id.login_pass, "wrong0000");
        click(login, R.id.login_button);
        awaitToast("帐号或密码错误");
        assertNull(AppSession.token);
        back();

        // Signed in on the newer login page, the same user is signed in on Mode/User.
        ViewUserLoginActivity newer = Robolectric.buildActivity(ViewUserLoginActivity.class).setup().get();
        newer.LoginUser.setText("tester11");
        newer.LoginPass.setText("secret11");
        newer.LoginButton.performClick();
        await(() -> AppSession.token != null);
        // The bound id is read from the server again, so the value saved earlier must have been
        // kept for the account.
        assertEquals("123456789", text(openUser(), R.id.tgId));
    }

    @Test
    public void forgetMailsANewPassword() throws Exception {
        // Registering stores the email used below; clearing the token makes the login row open
        // Login rather than User.
        signIn("tester12", "secret12", true);
        AppSession.token = null;
        my.mLogin.performClick();
        click(top(), R.id.login_forget);
        Forget forget = (Forget) top();
        type(forget, R.id.forget_email, "tester12@example.org");
        click(forget, R.id.forget_button);
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && dialog().isShowing());
        // Takes the server's newest mail and uses its first run of six digits as the code.
        Matcher code = Pattern.compile("(\\d{6})").matcher(server.mails.get(server.mails.size() - 1));
        assertTrue(code.find());
        dialog().getInputEditText().setText(code.group(1));
        dialog().getButton(MaterialDialog.BUTTON_POSITIVE).performClick();
        awaitToast("验证成功");
        // After the code is accepted, a further mail carries the new password and Login stays on
        // top.
        assertTrue(server.mails.get(server.mails.size() - 1).contains("新密码是"));
        assertTrue(top() instanceof Login);
    }

    @Test
    public void adminMakesARechargeCodeThatAUserRedeemsAndExchanges() throws Exception {
        // tester13 is made first so that the admin has an account to exchange for; clearing the
        // token lets the second signIn start from Login.
        signIn("tester13", "secret13", true);
        AppSession.token = null;
        signIn("1000000000", "admin000", true);
        User admin = openUser();
        // The panel is visible for this name even before the server grants any rights.
        assertEquals(android.view.View.VISIBLE, admin.admin.getVisibility());
        // Only the server gives admin rights: the account's name alone makes no code.
        type(admin, R.id.Recharge_level, "3");
        click(admin, R.id.Recharge_button);
        awaitToast("没有权限");
        server.user("1000000000").admin = true;
        click(admin, R.id.Recharge_button);
        awaitToast("生成成功,已复制到剪贴板");
        // The new code is placed on the system clipboard; it is read back there and must be 32
        // characters long.
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        String code = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(32, code.length());

        // Exchanging for another user asks for confirmation; afterwards the target has level 2 and
        // an expiry more than 29 days after ApiServer.now().
        type(admin, R.id.exchange_user, "tester13");
        click(admin, R.id.exchange_button);
        dialog().getButton(MaterialDialog.BUTTON_POSITIVE).performClick();
        awaitToast("兑换成功");
        // The exchange refreshes the page: its answer is awaited before the sign-out below.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, server.user("tester13").level);
        assertTrue(server.user("tester13").exptime > ApiServer.now() + 29 * 86400);
        click(admin, R.id.logout);

        // Signing in again shows the new level; with 0 points the exchange is refused before any
        // dialog appears.
        signIn("tester13", "secret13", false);
        User user = openUser();
        assertEquals("捐赠版", text(user, R.id.level));
        click(user, R.id.exchange);
        assertEquals("您的积分不足", ShadowToast.getTextOfLatestToast());
        // Points are changed on the server, and initListeners reloads them into the page.
        server.user("tester13").power = 150;
        user.initListeners();
        await(() -> text(user, R.id.power).equals("150"));
        click(user, R.id.exchange);
        MaterialDialog exchange = dialog();
        // The second option is refused at 150 points, while the default choice then takes 100,
        // leaving 50.
        exchange.list.setItemChecked(1, true);
        exchange.getButton(MaterialDialog.BUTTON_POSITIVE).performClick();
        awaitToast("积分不足");
        click(user, R.id.exchange);
        dialog().getButton(MaterialDialog.BUTTON_POSITIVE).performClick();
        await(() -> text(user, R.id.power).equals("50"));

        // Redeeming the admin's code raises the account to 高级版 with a 永久 expiry; after that both
        // pay and exchange refuse further upgrades.
        click(user, R.id.pay);
        dialog().getInputEditText().setText(code);
        dialog().getButton(MaterialDialog.BUTTON_POSITIVE).performClick();
        await(() -> text(user, R.id.level).equals("高级版"));
        assertEquals("永久", text(user, R.id.expTime));
        click(user, R.id.pay);
        assertEquals("您的帐号已经是高级版,不需要再次升级", ShadowToast.getTextOfLatestToast());
        click(user, R.id.exchange);
        dialog().getButton(MaterialDialog.BUTTON_POSITIVE).performClick();
        awaitToast("您的帐号已是永久版");
    }

    @Test
    public void alipayOrderCountsOnlyOnceTheTestMarksItPaid() throws Exception {
        signIn("tester14", "secret14", true);
        // The payment page is reached asynchronously, hence the wait on top().
        my.mPay.performClick();
        await(() -> top() instanceof Alipay);
        Alipay alipay = (Alipay) top();
        assertEquals("免费版", text(alipay, R.id.level));
        // With no type chosen, and then with no payment app installed, the button stops at a toast
        // and no order is made.
        click(alipay, R.id.pay_button);
        assertEquals("请选择充值类型", ShadowToast.getTextOfLatestToast());
        alipay.radioGroup.check(alipay.radioGroup.getChildAt(0).getId());
        click(alipay, R.id.pay_button);
        assertEquals("未安装支付宝,请安装后再充值", ShadowToast.getTextOfLatestToast());
        install("com.eg.android.AlipayGphone", 1);

        click(alipay, R.id.pay_button);
        // needVerify becomes true once an order exists and the payment app was opened with a URI
        // ending in orderNo.
        await(() -> alipay.needVerify);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertTrue(opened.getDataString().startsWith("alipays://") && opened.getDataString().endsWith(alipay.orderNo));
        // Calling onResume stands for the return from the payment app; the server reports the
        // order unpaid and the level stays 0.
        alipay.onResume();
        awaitToast("订单未支付");
        assertEquals(0, server.user("tester14").level);

        // A new order is made, and once the server marks it paid, the same resume check grants
        // level 2 and returns to AppRun.
        click(alipay, R.id.pay_button);
        await(() -> alipay.needVerify);
        server.mode.markPaid(alipay.orderNo);
        alipay.onResume();
        awaitToast("开通VIP成功");
        assertSame(appRun, top());
        assertEquals(2, server.user("tester14").level);
    }

    @Test
    public void aboutChecksForUpdates() throws Exception {
        my.mAppinfo.performClick();
        About about = (About) top();
        // The right-hand text is the app's versionName(versionCode).
        assertEquals("1.0(1)", about.mUpdate.rightString);
        // Each click reads the catalog's update entry again: an empty array is reported as a
        // failure, appcode 1 as up to date, and appcode 2 as a newer version.
        server.catalog.add("update", JsonParser.parseString("[]"));
        click(about, R.id.update);
        await(() -> "检查更新失败".equals(tip()));
        server.catalog.add("update", JsonParser.parseString("[{\"appcode\":1,\"downurl\":\"\"}]"));
        click(about, R.id.update);
        await(() -> "已经是最新版本了".equals(tip()));
        server.catalog.add("update", JsonParser.parseString(
                "[{\"appcode\":2,\"appcodename\":\"2.0\",\"downurl\":\"tools/Apk/Security-1.0.apk\",\"content\":\"新功能\",\"forcedUpgrade\":1,\"time\":\"2026-12-01\"}]"));
        click(about, R.id.update);
        // The update prompt is a LoadingDialog, and its texts are found in its decor view.
        await(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        View update = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> views = new ArrayList<>();
        update.findViewsWithText(views, "取消", View.FIND_VIEWS_WITH_TEXT);
        update.findViewsWithText(views, "Version:2.0(2)\n新功能\n2026-12-01", View.FIND_VIEWS_WITH_TEXT);
        update.findViewsWithText(views, "现在升级", View.FIND_VIEWS_WITH_TEXT);
        // Three texts are searched and exactly two views must match; the second match is tapped
        // and must lead to an install intent.
        assertEquals(2, views.size());
        views.get(1).performClick();
        // A one-element array lets the lambda keep the intent it polled for.
        Intent[] install = new Intent[1];
        await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        click(about, R.id.help);
        assertTrue(top() instanceof Help);
    }

    @Test
    public void helpSendsFeedbackForAnInstalledApp() throws Exception {
        // With no listed app installed, submitting is refused before anything reaches the server.
        my.mProblem.performClick();
        Help help = (Help) top();
        type(help, R.id.fun, "视频下载");
        type(help, R.id.problem, "无法下载");
        click(help, R.id.button);
        assertEquals("请选择已安装的应用", ShadowToast.getTextOfLatestToast());
        back();
        install("cn.soulapp.android", 5100);
        my.mProblem.performClick();
        Help installed = (Help) top();
        // Once the package is installed, the version row fills and the server records name,
        // version code, a fixed tag and "fun - problem".
        assertEquals("v5100(5100)", text(installed, R.id.version));
        type(installed, R.id.fun, "视频下载");
        type(installed, R.id.problem, "无法下载");
        click(installed, R.id.button);
        awaitToast("提交成功");
        assertEquals("Soul 5100 LSPosed: 视频下载 - 无法下载", server.mode.feedback.get(0));
        // A second submission straight after is refused on the page, and the server keeps its
        // single entry.
        type(installed, R.id.problem, "还是无法下载");
        click(installed, R.id.button);
        assertEquals("提交过于频繁,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.mode.feedback.size());
    }
}
