/*
 * Drives registration, sign-in, sign-out and password recovery through the app's own activities
 * under Robolectric, against an ApiServer started fresh for each test. start points XHttpSDK at
 * that server, clears the static session and app list, builds MainActivity and waits for AppRun's
 * first load, so every test begins signed out with the AppRun fragment in hand. await polls the
 * main looper so that answers posted back from the HTTP threads get run. Tests then read outcomes
 * from toasts, the AppSession statics, the saved preferences and the server's recorded users,
 * tokens and mails. register and signIn are the helpers the tests chain, in that order.
 */
package com.torvazo.tool.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.data.core.common.AppSession;
import app.tool.util.ToolUtils;

import com.torvazo.tool.AppRun;
import com.torvazo.tool.MainActivity;
import com.torvazo.tool.R;
import com.xuexiang.xhttp2.XHttpSDK;

import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The account jobs through the app's own pages, against the replacement server started here.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The server object holds the users, tokens, mails and request count that the assertions read;
     * stop() shuts it after each test.
     */
    private ApiServer server;
    /**
     * The fragment that fills MainActivity's content view; card() and the logout path both go
     * through it.
     */
    private AppRun appRun;

    @Before
    public void start() throws Exception {
        server = new ApiServer().start(0);
        XHttpSDK.setBaseUrl(server.url());
        // These statics outlive a test, so they are cleared; otherwise the await on appBeans below
        // would pass at once on the previous test's list.
        AppSession.token = null;
        AppRun.appBeans = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup() posted, so the fragment is attached before it is looked up.
        ShadowLooper.idleMainLooper();
        appRun = (AppRun) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Waits for the app list answer, so its callback cannot land in the middle of a test's own
        // steps.
        await(() -> AppRun.appBeans != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 s in all; the sleep
     * lets HTTP threads answer, and the idle runs the callbacks they post. It is public because
     * UserCentreTest reuses it, and on timeout the last toast shows where the flow stopped.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void awaitToast(String text) throws InterruptedException {
        // String.valueOf turns "no toast yet" into "null" instead of throwing, and startsWith
        // allows toasts that append text, such as the one after a registration.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(text));
    }

    /** The last mail's code (6 digits) or password (after "新密码是 "). */
    private String mailed(String pattern) {
        // Only the newest mail is read, and group 1 of the pattern is returned; the assertTrue
        // turns a missing match into a test failure before group() is reached.
        Matcher matcher = Pattern.compile(pattern).matcher(server.mails.get(server.mails.size() - 1));
        assertTrue(matcher.find());
        return matcher.group(1);
    }

    private void register(String user, String pass, String email) throws InterruptedException {
        ViewReg reg = Robolectric.buildActivity(ViewReg.class).setup().get();
        reg.RegUser.setText(user);
        reg.RegPass.setText(pass);
        reg.RegEmail.setText(email);
        // The first send must succeed and mail a code.
        reg.RegSend.performClick();
        awaitToast("发送验证码成功");
        // A second send right away must be refused as too frequent, which checks the throttle
        // before the mailed code is used.
        reg.RegSend.performClick();
        awaitToast("发送过于频繁");
        reg.RegCode.setText(mailed("(\\d{6})"));
        reg.RegButton.performClick();
        awaitToast("注册成功:");
        // The server record must carry the email given on the form.
        assertEquals(email, server.user(user).email);
    }

    /**
     * Returns without waiting, so callers await either a token or a refusal toast.
     */
    private ViewUserLoginActivity signIn(String user, String pass) {
        ViewUserLoginActivity login = Robolectric.buildActivity(ViewUserLoginActivity.class).setup().get();
        login.LoginUser.setText(user);
        login.LoginPass.setText(pass);
        login.LoginButton.performClick();
        return login;
    }

    private String card() {
        return ((TextView) appRun.appsPage.getView().findViewById(R.id.user_name)).getText().toString();
    }

    @Test
    public void registerSignInAndSignOut() throws Exception {
        register("tester01", "secret01", "tester01@example.org");
        // Registering alone does not sign in, so the card still shows the signed-out text.
        assertEquals("未登录,点击登录", card());
        appRun.appsPage.getView().findViewById(R.id.user_card).performClick();
        // Tapping the card while signed out starts the login page for a result; the intent is kept
        // so that its result can be fed back further down.
        Intent opened = shadowOf(appRun.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(ViewUserLoginActivity.class.getName(), opened.getComponent().getClassName());

        signIn("tester01", "wrong0000");
        awaitToast("帐号或密码错误");
        // A refused sign-in must leave no token behind.
        assertNull(AppSession.token);

        // Seeds level 2 with end 0 before signing in, so the first row can show the permanent
        // donation text checked below.
        server.user("tester01").apps.put("soul", new long[]{2, 0});
        ViewUserLoginActivity login = signIn("tester01", "secret01");
        await(() -> AppSession.token != null);
        assertTrue(login.isFinishing());
        assertEquals("tester01", AppSession.user);
        // The saved UserInfo preference must carry the new token.
        assertTrue(ToolUtils.getString(login, "UserInfo", "").contains(AppSession.token));
        // The next login page shows the account; no preference keeps the password in clear.
        assertEquals("tester01", Robolectric.buildActivity(ViewUserLoginActivity.class).setup().get().LoginUser.getText().toString());
        assertFalse(ToolUtils.getPreferences(login).getAll().containsValue("secret01"));
        // The login page's close comes back to AppRun: the card and the rows show the user.
        shadowOf(appRun.getActivity()).receiveResult(opened, Activity.RESULT_CANCELED, null);
        assertEquals("tester01", card());
        View soul = appRun.appList.getChildAt(0);
        assertEquals("soul", ((TextView) soul.findViewById(2140668038)).getText().toString());
        await(() -> "捐赠版 永久".equals(((TextView) soul.findViewById(2140668751)).getText().toString()));

        // 修改密码后的返回: logout=1
        appRun.onActivityResult(10101, -1, new Intent().putExtra("logout", 1));
        await(() -> AppSession.token == null);
        assertTrue(server.tokens.isEmpty());
        // The null default shows that the key is still present and was set to an empty string, not
        // removed.
        assertEquals("", ToolUtils.getString(RuntimeEnvironment.getApplication(), "UserInfo", null));
        assertEquals("未登录,点击登录", card());
    }

    @Test
    public void recoverMailsANewPasswordAndRevokesTheToken() throws Exception {
        register("tester02", "secret02", "tester02@example.org");
        signIn("tester02", "secret02");
        await(() -> AppSession.token != null);

        // Recovery runs on the forgot page: the mailed code is sent back, and the server mails a
        // new password.
        ViewForget forget = Robolectric.buildActivity(ViewForget.class).setup().get();
        forget.ForgetEmail.setText("tester02@example.org");
        forget.ForgetSend.performClick();
        awaitToast("发送验证码成功");
        forget.ForgetCode.setText(mailed("(\\d{6})"));
        forget.ForgetButton.performClick();
        awaitToast("带有你NE+账号密码的邮件已经发送到:tester02@example.org");
        // The new password is taken from the second mail the server sends.
        String pass = mailed("新密码是 (\\w+)");

        // The old token is revoked: the server answers Code 6 and the app signs out.
        appRun.onActivityResult(10101, -1, new Intent().putExtra("logout", 1));
        await(() -> AppSession.token == null);
        assertEquals("登录已失效,请重新登录", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // The old password must now be refused and only the mailed one accepted.
        signIn("tester02", "secret02");
        awaitToast("帐号或密码错误");
        signIn("tester02", pass);
        await(() -> AppSession.token != null);
    }

    @Test
    public void formatChecksRefuseBeforeAnyRequest() throws Exception {
        // The request count is taken first, so the last line can show that no refusal below
        // reached the server.
        int requests = server.requests.get();
        ViewReg reg = Robolectric.buildActivity(ViewReg.class).setup().get();
        // "ab" is shorter than the 6 to 16 characters the form allows.
        reg.RegUser.setText("ab");
        reg.RegEmail.setText("ab@example.org");
        reg.RegSend.performClick();
        assertEquals("帐号格式错误,6-16位数字或者字母", ShadowToast.getTextOfLatestToast());
        reg.RegUser.setText("tester04");
        reg.RegEmail.setText("not-an-address");
        reg.RegSend.performClick();
        assertEquals("邮箱格式错误", ShadowToast.getTextOfLatestToast());
        // "short" has 5 characters, one below the minimum.
        reg.RegPass.setText("short");
        reg.RegButton.performClick();
        assertEquals("密码格式错误,6-16位数字或者字母", ShadowToast.getTextOfLatestToast());

        // The login page refuses the space in "pass word" before it sends anything.
        signIn("tester04", "pass word");
        assertEquals("密码格式错误,6-16位数字或者字母", ShadowToast.getTextOfLatestToast());

        ViewForget forget = Robolectric.buildActivity(ViewForget.class).setup().get();
        forget.ForgetEmail.setText("tester04@example.org");
        // A 5-digit code is refused, since the mailed codes have 6 digits.
        forget.ForgetCode.setText("12345");
        forget.ForgetButton.performClick();
        assertEquals("邮箱验证码格式错误", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests.get());
    }
}
