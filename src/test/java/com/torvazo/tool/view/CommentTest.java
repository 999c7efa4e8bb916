/*
 * Exercises the comment board activity ViewComment against an ApiServer made fresh for each test:
 * the notice and empty state, refresh and paging, posting, likes, the role-dependent card menu,
 * deletion and the admin reply. start seeds three users sharing one salted password and clears the
 * static session and notice. Tests sign in through the login page and seed comments with call,
 * which posts straight to the server with the current token and bypasses the UI. open returns once
 * the refresh layout is idle and either the first row is laid out or the empty view shows. The
 * helpers search the window's view tree to reach the popup menu and the input sheet, and pull
 * sends a synthetic drag to set off a refresh.
 */
package com.torvazo.tool.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.common.ui.recycler.adapter.ItemViewHolder;
import app.data.core.common.AppSession;
import app.main.module.data.AppConfig;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torvazo.tool.R;
import com.torvazo.tool.common.Json.CommentJson;
import com.xuexiang.xhttp2.XHttpSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The comment board's jobs through ViewComment as an Intent starts it, against the replacement
 * server with comments that the test posted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentTest {
    /**
     * Created in start() and stopped in stop(); tests also change its user records directly, for
     * instance to grant admin.
     */
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = new ApiServer().start(0);
        XHttpSDK.setBaseUrl(server.url());
        // Session, admin flag and notice are statics, so they are reset to keep a previous test's
        // user or notice from showing.
        AppSession.token = null;
        AppSession.user = null;
        AppSession.admin = false;
        AppConfig.notice = null;
        for (String name : new String[]{"alice001", "bobby002", "admin003"}) {
            ApiServer.User user = new ApiServer.User();
            user.user = name;
            user.salt = "salt";
            // All three accounts use the password "secret01" under the salt "salt", so signIn
            // needs only the name.
            user.passHash = ApiServer.hash("salt", "secret01");
            server.users.put(name, user);
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // Unlike AccountTest's await, each round also moves the looper clock 50 ms ahead, so
            // delayed posts such as dialog and sheet showing get run too.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private void signIn(String name) throws InterruptedException {
        ViewUserLoginActivity login = Robolectric.buildActivity(ViewUserLoginActivity.class).setup().get();
        login.LoginUser.setText(name);
        login.LoginPass.setText("secret01");
        login.LoginButton.performClick();
        // Waits for the name as well as the token, because after an earlier sign-in the previous
        // user's token is already set and a check on the token alone would pass too early.
        await(() -> name.equals(AppSession.user) && AppSession.token != null);
    }

    /** A request of the signed-in user's straight to the server; its answer's JSON. */
    private String call(String path, String query) throws Exception {
        // Token and query travel in the URL and the POST body is empty; the caller passes the
        // query already percent-encoded, as the sendMsg calls with non-ASCII text do.
        Request request = new Request.Builder().url(server.url() + "tools/Api2/" + path + "?token=" + AppSession.token + "&" + query)
                .post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The raw JSON text is returned, and try-with-resources closes the response.
            return response.body().string();
        }
    }

    private ViewComment open() throws InterruptedException {
        ViewComment board = Robolectric.buildActivity(ViewComment.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewComment.class)).setup().get();
        // Ready means no refresh or load is running and the board shows one of its two states: the
        // empty view when there are no items, or a laid-out first row.
        await(() -> board.mRefreshLayout.getState() == RefreshState.None && (rows(board).isEmpty()
                ? board.mLlStateful.stContainer.getVisibility() == View.VISIBLE : row(board, 0) != null));
        return board;
    }

    private static List<CommentJson.DataBean> rows(ViewComment board) {
        // The adapter's own list, not a copy; the last test depends on a refresh swapping in a new
        // list object.
        return board.commentAdapter.items;
    }

    private static ItemViewHolder row(ViewComment board, int position) {
        // Null while that position is not laid out, which open() and several awaits rely on.
        return (ItemViewHolder) board.mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Depth-first search that collects only views that are shown, so a menu or sheet counts as
     * gone once it is hidden.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** The labels of the row's card menu; with a label, taps it. */
    private static List<String> menu(ViewComment board, int position, String label) throws InterruptedException {
        // Tapping a row's card opens its menu as a ListView somewhere under the window's decor
        // view.
        row(board, position).findView(R.id.bilibili_item_card).performClick();
        await(() -> !find(board.getWindow().getDecorView(), ListView.class, new ArrayList<>()).isEmpty());
        ListView list = find(board.getWindow().getDecorView(), ListView.class, new ArrayList<>()).get(0);
        List<String> labels = new ArrayList<>();
        // Labels are read from the adapter's items, so their order is the menu's order and indexOf
        // gives the position to tap.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            labels.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        if (label != null) {
            int i = labels.indexOf(label);
            // A tap begins with a touch that stays put, as the menu checks.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            list.performItemClick(list.getChildAt(i), i, i);
        }
        // Returns only after the menu has closed, so the next step does not find the old list.
        await(() -> find(board.getWindow().getDecorView(), ListView.class, new ArrayList<>()).isEmpty());
        return labels;
    }

    /** Types the text into the open post or reply sheet and sends it. */
    private static void send(ViewComment board, String text) throws InterruptedException {
        await(() -> !find(board.getWindow().getDecorView(), EditText.class, new ArrayList<>()).isEmpty());
        // The first shown EditText lies in the sheet, and its root view is where the input and the
        // send button are looked up.
        View sheet = find(board.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0).getRootView();
        ((EditText) sheet.findViewById(R.id.comment_input)).setText(text);
        sheet.findViewById(R.id.send).performClick();
    }

    /** A finger drags down from the top of the list's place on the screen and lets go. */
    private static void pull(ViewComment board) {
        View screen = board.getWindow().getDecorView();
        int[] at = new int[2];
        // The drag starts at the stateful container's place in the window, which is where both the
        // list and the empty view sit.
        board.mLlStateful.getLocationInWindow(at);
        float x = at[0] + board.mLlStateful.getWidth() / 2f;
        for (int y = 0; y <= 600; y += 20) {
            // y runs 0, 20, …, 600: 31 events, DOWN at 0, MOVE from 20 to 580 and UP at 600, each
            // 10 px plus y below the top, with y also used as the event time in ms.
            int action = y == 0 ? MotionEvent.ACTION_DOWN : y == 600 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            screen.dispatchTouchEvent(MotionEvent.obtain(0, y, action, x, at[1] + 10 + y, 0));
        }
    }

    private static String clipboard() {
        ClipboardManager manager = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Text of the first item of the clipboard's primary clip, as the copy entries set it.
        return manager.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void opensWithNoticeAndEmptyStateThenRefreshesAndPages() throws Exception {
        // A notice long enough to overflow one line, used to check the folding.
        AppConfig.notice = "公告:请文明留言,反馈问题时写明应用的名字和版本号,以及出现问题的步骤,我们会尽快回复。谢谢大家的支持!";
        ViewComment board = open();
        assertEquals(View.VISIBLE, board.mNotice.getVisibility());
        // Folded to one line that ends with the unfold text; a tap shows it all.
        assertEquals(1, board.mNotice.getLineCount());
        assertTrue(board.mNotice.getText().toString().matches("公告:请文明留言.+ 展开"));
        board.mNotice.performClick();
        // Moves the clock 100 ms so the expanded text is applied before it is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(AppConfig.notice, board.mNotice.getText().toString());
        assertEquals(View.VISIBLE, board.mLlStateful.stContainer.getVisibility());
        assertEquals("暂无数据", board.mLlStateful.stContainer.getText().toString());

        signIn("alice001");
        // Twelve comments seeded directly: one full page of 10 and a second page of 2.
        for (int i = 1; i <= 12; i++) {
            call("sendMsg", "content=%E7%95%99%E8%A8%80" + i);
        }
        board.mRefreshLayout.autoRefresh();
        // The first page holds 10 rows, newest first, so row 0 is the twelfth comment.
        await(() -> rows(board).size() == 10 && board.mRefreshLayout.getState() == RefreshState.None);
        assertEquals(View.VISIBLE, board.mRefreshLayout.getVisibility());
        assertEquals(View.GONE, board.mLlStateful.stContainer.getVisibility());
        assertEquals("留言12", ((TextView) row(board, 0).findView(R.id.bilibili_item_tv_reply)).getText().toString());
        assertEquals("alice001", ((TextView) row(board, 0).findView(R.id.bilibili_item_name)).getText().toString());

        assertTrue(board.mRefreshLayout.autoLoadMore());
        await(() -> rows(board).size() == 12);
        // After load-more all 12 are present, and the oldest comes last.
        assertEquals("留言1", rows(board).get(11).getContent());
        // The last page ends load-more.
        await(() -> board.mRefreshLayout.getState() == RefreshState.None);
        assertTrue(!board.mRefreshLayout.autoLoadMore());
    }

    @Test
    public void postRefusesAnEmptyTextAndShowsTheCommentOnTop() throws Exception {
        signIn("bobby002");
        call("sendMsg", "content=first");
        ViewComment board = open();
        board.mPostSend.performClick();
        // An empty text is refused in the app with a toast, and the row count stays at 1.
        send(board, "");
        await(() -> "留言内容不能为空".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, rows(board).size());

        board.mPostSend.performClick();
        send(board, "第二条留言");
        await(() -> rows(board).size() == 2);
        // The new post is placed on top and carries the signed-in user's name.
        assertEquals("第二条留言", rows(board).get(0).getContent());
        assertEquals("bobby002", rows(board).get(0).getUser());
        // The server's first page also lists the new comment before the older one.
        assertTrue(call("getComments", "page=1").indexOf("第二条留言") < call("getComments", "page=1").indexOf("first"));
    }

    @Test
    public void likeChangesCountAndIconOncePerUser() throws Exception {
        signIn("alice001");
        call("sendMsg", "content=like-me");
        signIn("bobby002");
        ViewComment board = open();
        ImageView like = (ImageView) row(board, 0).findView(R.id.bilibili_item_like);
        // Before any like the plain thumb icon is shown; after it, the count reads 1 and the icon
        // is the active one.
        assertEquals(R.drawable.bilibili_ic_action_good, shadowOf(like.getDrawable()).getCreatedFromResId());
        like.performClick();
        await(() -> rows(board).get(0).getLike() == 1);
        assertEquals("1", ((TextView) row(board, 0).findView(R.id.bilibili_item_like_number)).getText().toString());
        assertEquals(R.drawable.bilibili_ic_action_good_active, shadowOf(like.getDrawable()).getCreatedFromResId());

        // A second tap must change nothing; the direct call shows the server refuses a second like
        // by the same user.
        like.performClick();
        assertTrue(call("likeComment", "id=" + rows(board).get(0).getId()).contains("你已经点过赞了"));
        board.mRefreshLayout.autoRefresh();
        // After a refresh the server's answer marks the row as liked by this user, and the count
        // stays 1.
        await(() -> rows(board).get(0).getIslike() == 1);
        assertEquals(1, rows(board).get(0).getLike());
    }

    @Test
    public void authorDeletesOwnAdminRepliesAndDeletesOthersAreRefused() throws Exception {
        signIn("alice001");
        call("sendMsg", "content=by-alice");
        signIn("bobby002");
        call("sendMsg", "content=by-bobby");
        // Newest comes first, so alice's earlier comment sits at position 1 under bobby's.
        int alices = rows(open()).get(1).getId();

        // bobby may only copy alice's comment; the server refuses him the rest.
        ViewComment board = open();
        // For a non-author, non-admin user the menu has only the copy entry, which puts the text
        // on the clipboard.
        assertEquals(List.of("复制内容"), menu(board, 1, "复制内容"));
        assertEquals("by-alice", clipboard());
        // Direct calls check the server itself refuses delete and reply, whatever the menu shows.
        assertTrue(call("deleteComment", "id=" + alices).contains("没有权限"));
        assertTrue(call("replyComment", "id=" + alices + "&content=x").contains("没有权限"));

        signIn("alice001");
        board = open();
        // The author also gets a delete entry, and tapping it removes the row and the server's
        // copy.
        assertEquals(List.of("复制内容", "删除帖子"), menu(board, 1, "删除帖子"));
        // An effectively final copy, so the lambda can use the board.
        ViewComment aliceBoard = board;
        await(() -> rows(aliceBoard).size() == 1);
        assertTrue(!call("getComments", "page=1").contains("by-alice"));

        server.user("admin003").admin = true;
        signIn("admin003");
        ViewComment adminBoard = open();
        // The admin's menu has all four entries, and the reply opens the input sheet that send
        // fills.
        assertEquals(List.of("复制内容", "删除帖子", "回复帖子", "复制UserId"), menu(adminBoard, 0, "回复帖子"));
        send(adminBoard, "谢谢反馈");
        await(() -> "谢谢反馈".equals(rows(adminBoard).get(0).getAdmin()));
        // Lets a second of delayed UI run so the admin card's visibility and text are settled
        // before they are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, row(adminBoard, 0).findView(R.id.bilibili_item_card_admin).getVisibility());
        assertEquals("作者：谢谢反馈", ((TextView) row(adminBoard, 0).findView(R.id.bilibili_item_author)).getText().toString());
        assertTrue(call("getComments", "page=1").contains("谢谢反馈"));
        // Copy UserId copies the comment's author, not the admin.
        menu(adminBoard, 0, "复制UserId");
        assertEquals("bobby002", clipboard());
        menu(adminBoard, 0, "删除帖子");
        await(() -> rows(adminBoard).isEmpty());
        assertTrue(!call("getComments", "page=1").contains("by-bobby"));
    }

    @Test
    public void anEmptyBoardShowsAPostAndRefreshesOnAPullOrATap() throws Exception {
        signIn("alice001");
        ViewComment board = open();
        // The stateful container's text view is the empty state, which also starts a refresh when
        // tapped.
        TextView empty = board.mLlStateful.stContainer;
        board.mPostSend.performClick();
        send(board, "沙发");
        await(() -> row(board, 0) != null);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("沙发", ((TextView) row(board, 0).findView(R.id.bilibili_item_tv_reply)).getText().toString());

        // Deleted on the server only, so the board changes only after the pull refreshes it.
        call("deleteComment", "id=" + rows(board).get(0).getId());
        pull(board);
        await(() -> empty.isShown() && board.mRefreshLayout.getState() == RefreshState.None);
        call("sendMsg", "content=a-pull");
        pull(board);
        await(() -> !empty.isShown() && row(board, 0) != null && board.mRefreshLayout.getState() == RefreshState.None);
        assertEquals("a-pull", rows(board).get(0).getContent());

        call("deleteComment", "id=" + rows(board).get(0).getId());
        pull(board);
        await(() -> empty.isShown() && board.mRefreshLayout.getState() == RefreshState.None);
        call("sendMsg", "content=a-tap");
        // With the board empty, a tap on the empty view loads the comment posted just before.
        empty.performClick();
        await(() -> !empty.isShown() && row(board, 0) != null);
        assertEquals("a-tap", rows(board).get(0).getContent());
    }

    @Test
    public void afterAPostEachMenuActsOnTheRowTapped() throws Exception {
        server.user("admin003").admin = true;
        signIn("admin003");
        call("sendMsg", "content=older");
        call("sendMsg", "content=old");
        ViewComment board = open();
        // A post in the app puts "new" on top and moves the seeded rows down to 1 and 2.
        board.mPostSend.performClick();
        send(board, "new");
        await(() -> rows(board).size() == 3);

        // The menus must act on the tapped row's current item: the reply goes to "older" at 2, the
        // delete to "old" at 1.
        menu(board, 2, "回复帖子");
        send(board, "re-older");
        await(() -> "re-older".equals(rows(board).get(2).getAdmin()));
        menu(board, 1, "删除帖子");
        await(() -> rows(board).size() == 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("作者：re-older", ((TextView) row(board, 1).findView(R.id.bilibili_item_author)).getText().toString());
        assertEquals("older", ((TextView) row(board, 1).findView(R.id.bilibili_item_tv_reply)).getText().toString());
        // The server holds the same: "old" deleted, "older" replied to.
        List<CommentJson.DataBean> shown = rows(board);
        board.mRefreshLayout.autoRefresh();
        await(() -> rows(board) != shown && board.mRefreshLayout.getState() == RefreshState.None);
        // After the refresh only "new" and "older" remain, and the admin's reply is still on
        // "older".
        assertEquals("[new, older]", rows(board).stream().map(CommentJson.DataBean::getContent).toList().toString());
        assertEquals("re-older", rows(board).get(1).getAdmin());
    }
}
