// Example: plays the Xposed framework for the module. It reads assets/xposed_init, creates the
// entry class, loads "Douyin" and "Soul" whose classes are the small host classes below (the saved
// login's adaptation data maps the hook keys to them), then calls hooked methods through the
// stand-in with settings on and off and prints what changed.
// Run: mvn -o -q test-compile exec:java -Dexec.mainClass=com.torvazo.tool.XposedExample -Dexec.classpathScope=test
package com.torvazo.tool;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import app.ui.toast.util.device.AppRegistry;
import com.torvazo.tool.common.Json.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;
import hook.framework.core.module.base.HookModule;

import static org.robolectric.Shadows.shadowOf;

public class XposedExample {
    public static final String DOUYIN = "com.ss.android.ugc.aweme";
    public static final String DOUYIN_LITE = "com.ss.android.ugc.aweme.lite";
    public static final String SOUL = "cn.soulapp.android";

    // ---- the host app's classes ----

    public static class Splash {
        public boolean show(Activity activity, Bundle state, boolean cold) {
            return true;
        }
    }

    public static class Item {
        public String desc;
        public Object anchorInfo;
        public Object ad;
        public boolean live;

        public Item(String desc, Object ad, boolean live) {
            this.desc = desc;
            this.ad = ad;
            this.live = live;
        }

        public Object getAwemeRawAd() {
            return ad;
        }

        public boolean isLive() {
            return live;
        }
    }

    public static class Feed {
        public List<Item> items = new ArrayList<>();
    }

    public static class FeedApi {
        public Feed items;

        public Feed load(Object request) {
            return items;
        }
    }

    public static class Player {
        public float speed;
        public Player manager;

        public void setPlaySpeed(float speed) {
            this.speed = speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }
    }

    public static class ChatMessage {
        public boolean isRecalled() {
            return true;
        }
    }

    public static class Downloader {
        public boolean watermark;

        public void download(String url, android.content.Context context, long id, boolean watermark) {
            this.watermark = watermark;
        }
    }

    public static class UpdateActivity {
        public boolean created;

        public void onCreate(Bundle state) {
            created = true;
        }
    }

    // ---- more host classes, for the tests of the other hooks ----

    public static class Draft {
        public String text;
        public List<Object> extras = new ArrayList<>();
    }

    public static class TextExtra {
        public int end, type, userFollowStatus;
        public String mSecUid, userId, mentionMethod;
        public boolean isClickable;
    }

    public static class Account {
        public static Account userService;

        public String getCurUserId() {
            return "42";
        }
    }

    public static class CommentApi {
        public void post(Draft draft, int from) {
        }
    }

    public static class Aweme {
        public int userDigg;
        public String desc, musicUrl;
        public List<String> playAddr = new ArrayList<>();
        public Author author = new Author();
    }

    public static class Author {
        public String uid = "10086";
    }

    /** The video's item view: its buttons count their clicks; a long press opens the module's menu, share its option menu. */
    public static class VideoItem extends android.widget.FrameLayout {
        public final int[] clicks = new int[7];

        public VideoItem(android.content.Context context) {
            super(context);
            for (int id = 1; id <= 6; id++) {
                final int button = id;
                android.view.View view = new android.view.View(context);
                view.setId(id);
                view.setOnClickListener(v -> clicks[button]++);
                addView(view);
            }
        }

        public void onLongPress() {
        }

        public void onShare() {
        }
    }

    /** Momo: sends a message by queueing it. */
    public static class MomoSender {
        public java.util.concurrent.BlockingQueue<Object> a = new java.util.concurrent.LinkedBlockingQueue<>();

        public void send(MomoMsg msg) {
            a.add(msg);
        }
    }

    public static class MomoMsg {
        public String content;

        public MomoMsg(String content) {
            this.content = content;
        }
    }

    public static class DiggView {
        public Object liked;

        public void digg(Aweme aweme) {
            if (aweme.userDigg == 0) liked = aweme;
        }

        public void bind(Object params, android.view.View view) {
        }

        public void like(Object item, String from) {
            liked = item;
        }
    }

    public static class LocateBtn {
        public int visibility = View.GONE;
        public boolean shown;

        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }

        public void show() {
            shown = true;
        }
    }

    public static class Profile {
        public LocateBtn mEnterAwemeLocateBtn = new LocateBtn();
        public boolean entered;

        public void enter() {
            entered = true;
        }

        public void setUp() {
        }
    }

    public static class Frame {
        public int top = 9, bottom = 9;

        public void run() {
        }
    }

    public static class Holder {
        public Object aweme;

        public void onPageSelected() {
        }

        public Object getAweme() {
            return aweme;
        }
    }

    public static class SeekBarHolder {
        public android.view.View bar;

        public SeekBarHolder(android.content.Context context, android.util.AttributeSet attrs, int style) {
            bar = new android.view.View(context);
        }
    }

    public static class Pager extends android.widget.FrameLayout {
        public int item;

        public Pager(android.content.Context context) {
            super(context);
        }

        public int getCurrentItem() {
            return item;
        }

        public void setItem(int item, boolean smooth) {
            this.item = item;
        }
    }

    public static class PlayPage {
        public Pager pager;

        public void onPlayEnd() {
        }
    }

    public enum ColorMode { MODE_LIGHT, MODE_DARK }

    public static class CommentPanel {
        public ColorMode mode;

        public void setMode(ColorMode mode) {
            this.mode = mode;
        }
    }

    /** Soul: a chat message and its body (group message or game message). */
    public static class ImMsg {
        public Body body = new Body();
        public String to;
        public int msgStatus;

        public Body getBody() {
            return body;
        }

        public static ImMsg group(Body body, String groupId) {
            ImMsg msg = new ImMsg();
            msg.body = body;
            return msg;
        }
    }

    public static class Body {
        public int type, msgType;
        public String text, groupId;
        public boolean saveDb;
        public HashMap<String, Object> dataMap = new HashMap<>();
        public HashMap<String, Object> userInfoMap = new HashMap<>();

        public HashMap<String, Object> getData() {
            return dataMap;
        }
    }

    public static class GameChat {
        public ImMsg sent;

        public void send(ImMsg msg) {
            sent = msg;
        }
    }

    /** Soul: receives group messages, finds stored ones by id, sends. */
    public static class Inbox {
        public static Inbox inbox = new Inbox();
        public Map<String, ImMsg> byId = new HashMap<>();
        public List<ImMsg> sent = new ArrayList<>();

        public void receive(ImMsg msg) {
        }

        public static Inbox get() {
            return inbox;
        }

        public Inbox chat(String to, int kind) {
            return this;
        }

        public ImMsg find(String id) {
            return byId.get(id);
        }

        public static Object me() {
            return inbox;
        }

        public static void send(ImMsg msg) {
            inbox.sent.add(msg);
        }

        public void update(ImMsg msg) {
        }
    }

    /** Key -> host class or member name, per host app. */
    public static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("SplashH", Splash.class.getName());
        NAMES.put("SplashHMethod", "show");
        NAMES.put("SCREEN", FeedApi.class.getName());
        NAMES.put("SCREENMethod", "load");
        NAMES.put("SCREENParam", Object.class.getName());
        NAMES.put("KeepSpeed", Player.class.getName());
        NAMES.put("KeepSpeedMethod", "setSpeed");
        NAMES.put("MessageRecall", ChatMessage.class.getName());
        NAMES.put("Update", UpdateActivity.class.getName());
        NAMES.put("DownVideo", Downloader.class.getName());
        NAMES.put("DownVideoMethod", "download");
        String[][] more = {{"CommentApi", CommentApi.class.getName()}, {"CommentApiMethod", "post"},
                {"CommentApiParam", Draft.class.getName()}, {"CommentFiledJson", "extras"}, {"CommentFiledText", "text"},
                {"TextExtraStruct", TextExtra.class.getName()}, {"AccountProxyService", Account.class.getName()},
                {"VideoDiggView", DiggView.class.getName()}, {"VideoDiggViewMethod", "digg"}, {"Aweme", Aweme.class.getName()},
                {"AUTOLIKEMethod", "bind"}, {"VideoItemParams", Object.class.getName()}, {"VideoDiggCall", "like"},
                {"EnterLocateBtn", Profile.class.getName()}, {"EnterLocateBtnMethod", "enter"},
                {"UserProfileFragment", Profile.class.getName()}, {"EnterLocateBtnShow", "setUp"}, {"EnterLocateBtnShowCall", "show"},
                {"BlackEdge", Frame.class.getName()}, {"BlackEdgeCall1", "top"}, {"BlackEdgeCall2", "bottom"},
                {"VideoViewHolderRun", Holder.class.getName()}, {"VideoSeekBarV1", SeekBarHolder.class.getName()}, {"SeekBarFIeld", "bar"},
                {"AUTOPALY", PlayPage.class.getName()}, {"AUTOPALYMETHOD", "onPlayEnd"}, {"AUTOPALYVIEW", "pager"}, {"AutoplayViewMethod", "setItem"},
                {"CommentColorViewModel", CommentPanel.class.getName()}, {"CommentColorViewModelMethod", "setMode"},
                {"CommentColorMode", ColorMode.class.getName()},
                {"Game", GameChat.class.getName()}, {"NewGameChat", "send"}, {"ImMessage", ImMsg.class.getName()},
                {"imMessageCall1", "getBody"}, {"imMessageGetText", "getData"}, {"GameValue", "point"},
                {"imMessageInstanceGroup", "group"}, {"GroupnewInstance", Body.class.getName()}, {"getGroupMsgType", "getBody"},
                {"GroupReqMsg", Inbox.class.getName()}, {"GroupReqMsgMethod", "receive"},
                {"getMsgIdToImMessage", Inbox.class.getName()}, {"getMsgIdToImMessageCall1", "get"}, {"getMsgIdToImMessageCall2", "get"},
                {"getMsgIdToImMessageCall3", "chat"}, {"getMsgIdToImMessageCall4", "find"},
                {"getMyInfo", Inbox.class.getName()}, {"getMyInfoMethod", "me"}, {"SendImMessage", Inbox.class.getName()},
                {"SendImMessageMethod", "send"}, {"UpdateGroupMsg", Inbox.class.getName()}, {"UpdateGroupMsgCall2", "update"},
                {"HideView", VideoItem.class.getName()}, {"HideViewMethod", "onLongPress"}, {"HideViewOption", VideoItem.class.getName()},
                {"HideViewOptionMethod", "onShare"}, {"View_DZ", "1"}, {"View_GZ", "2"}, {"View_SC", "3"}, {"View_PL", "4"}, {"View_Top", "5"},
                {"View_Bottom", "6"}, {"VideoUrl", "playAddr"}, {"MusicUrl", "musicUrl"}, {"AuthorId", "author.uid"}, {"SpeedCall1", "manager"},
                {"SpeedCall2", "setPlaySpeed"}, {"MomoSend", MomoSender.class.getName()}, {"MomoSendMethod", "send"}, {"MomoMessage", MomoMsg.class.getName()}};
        for (String[] name : more) {
            NAMES.put(name[0], name[1]);
        }
    }

    // ---- the module app's side: settings and the saved login ----

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.torvazo.tool_preferences", 0);
    }

    /**
     * Saves a login whose level for app is level and whose adaptation data for app/version maps
     * names, with the app's row switch on as the app list sets it.
     */
    public static void login(String app, int version, int level, Map<String, String> names) {
        UserLoginInfo login = new UserLoginInfo();
        UserLoginInfo.UserInfoBean user = new UserLoginInfo.UserInfoBean();
        user.setApp(app);
        user.setLevel(level);
        login.setData(adaptation(app, version, names));
        login.setUserInfo(Arrays.asList(user));
        prefs().edit().putString("UserInfo", new Gson().toJson(login))
                .putBoolean(AppRegistry.getSwitchKeyByName(app), true).commit();
    }

    /** The adaptation data that maps names for app/version, as the server sends it with a login. */
    public static List<UserLoginInfo.DataBean> adaptation(String app, int version, Map<String, String> names) {
        List<UserLoginInfo.DataBean> data = new ArrayList<>();
        for (Map.Entry<String, String> e : names.entrySet()) {
            UserLoginInfo.DataBean bean = new UserLoginInfo.DataBean();
            bean.setApp(app);
            bean.setCode(version);
            bean.setKey(e.getKey());
            bean.setValue(e.getValue());
            data.add(bean);
        }
        return data;
    }

    // ---- the framework's side ----

    /** Starts the host process: no hooks yet, then the module named in xposed_init is loaded. */
    public static void load(String packageName, int version) throws Throwable {
        XposedBridge.unhookAll();
        String entry = new String(Files.readAllBytes(Paths.get("src/main/assets/xposed_init"))).trim();
        IXposedHookLoadPackage module = (IXposedHookLoadPackage) Class.forName(entry).getDeclaredConstructor().newInstance();
        XC_LoadPackage.LoadPackageParam param = new XC_LoadPackage.LoadPackageParam();
        param.packageName = packageName;
        param.classLoader = new ClassLoader(XposedExample.class.getClassLoader()) {
        };
        param.appInfo = new android.content.pm.ApplicationInfo();
        param.appInfo.versionCode = version;
        module.handleLoadPackage(param);
    }

    // ---- the module's menus inside the host ----

    public static Player player;

    /** Saves a login at level for app, then opens a video in the host as below. */
    public static VideoItem openVideo(String pkg, String app, int level, String url) throws Throwable {
        login(app, 210700, level, NAMES);
        return openVideo(pkg, url);
    }

    /** Starts the host with its activity resumed, a video selected (links at url, a caption, an author) and its player. */
    public static VideoItem openVideo(String pkg, String url) throws Throwable {
        load(pkg, 210700);
        com.torvazo.tool.Hook.Code.DY.HideView.longClickToggled = false;
        call(Robolectric.setupActivity(com.ss.android.ugc.aweme.main.MainActivity.class), "onResume");
        Aweme aweme = new Aweme();
        aweme.desc = "猫";
        aweme.playAddr.add(url);
        aweme.musicUrl = url + "?music";
        Holder holder = new Holder();
        holder.aweme = aweme;
        call(holder, "onPageSelected");
        player = new Player();
        player.manager = new Player();
        call(player, "setSpeed", 1.0f);
        return new VideoItem(HookModule.activity);
    }

    /** The views of the dialog shown last, laid out. */
    public static View shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the row titled title (its switch, on a switch row). */
    public static void tap(View root, String title) {
        View row = (View) find(root, v -> v instanceof TextView && title.equals(((TextView) v).getText().toString())).getParent();
        View toggle = row.findViewById(com.xuexiang.xui.R.id.switchBtn);
        (toggle.getVisibility() == View.VISIBLE ? toggle : row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Serves body at a loopback URL as a file server does: Content-Type, "Content-Length" and, for a
     * Range request, 206 with Content-Range; the second half after a pause, in which Aria reports
     * progress. A null body is a 404. A plain socket, as the JDK's HttpServer writes
     * "Content-length", which Aria looks up in the JDK's case-sensitive header map and misses.
     */
    public static String serve(byte[] body) throws Exception {
        ServerSocket server = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> answer(socket, body)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }).start();
        return "http://127.0.0.1:" + server.getLocalPort() + "/video.mp4";
    }

    private static void answer(Socket socket, byte[] body) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
            boolean range = false;
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                range |= line.startsWith("Range:");
            }
            int n = body == null ? 0 : body.length;
            String status = body == null ? "404 Not Found" : range ? "206 Partial Content\r\nContent-Range: bytes 0-" + (n - 1) + "/" + n : "200 OK";
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: video/mp4\r\nContent-Length: " + n + "\r\nConnection: close\r\n\r\n").getBytes());
            out.write(body == null ? new byte[0] : body, 0, n / 2);
            out.flush();
            Thread.sleep(1500);
            out.write(body == null ? new byte[0] : body, n / 2, n - n / 2);
        } catch (Exception e) {
            // Aria's first request reads the headers only and closes.
        }
    }

    /** Idles the main looper (up to 10 s) until a download ends: the toasts seen, in order. */
    public static List<String> awaitDownload() throws InterruptedException {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 500 && (seen.isEmpty() || !seen.get(seen.size() - 1).matches("下载(完成|失败).*")); i++) {
            String text = toast();
            if (text != null && (seen.isEmpty() || !text.equals(seen.get(seen.size() - 1)))) {
                seen.add(text);
            }
            Thread.sleep(20);
        }
        return seen;
    }

    /** Calls obj.name(args) as the host would, through the hooks. */
    public static Object call(Object obj, String name, Object... args) {
        return XposedHelpers.callMethod(obj, name, args);
    }

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Run.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    public static class Run {
        @Test
        public void run() throws Throwable {
            login("抖音", 210700, 1, NAMES);
            prefs().edit().putBoolean("__DY_AD", true).putBoolean("__DY_SCREENVIDEO_AD", true)
                    .putString("__DY_SCREENVIDEO_DESC", "广告").putInt("__DY_SCREENVIDEO_AD_level", 1).commit();
            load(DOUYIN, 210700);
            Splash splash = new Splash();
            System.out.println("抖音 Splash.show  __DY_AD on : " + call(splash, "show", null, null, true));
            prefs().edit().putBoolean("__DY_AD", false).commit();
            System.out.println("抖音 Splash.show  __DY_AD off: " + call(splash, "show", null, null, true));
            FeedApi api = new FeedApi();
            api.items = new Feed();
            api.items.items.add(new Item("猫", null, false));
            api.items.items.add(new Item("推广", new Object(), false));
            api.items.items.add(new Item("今日广告", null, false));
            System.out.println("抖音 feed of 3 (one ad, one keyword), filter on: " + ((Feed) call(api, "load", new Object())).items.size() + " left");

            login("soul", 5010, 3, NAMES);
            prefs().edit().putBoolean("__SOUL_DownVideo", true).commit();
            load(SOUL, 5010);
            Downloader downloader = new Downloader();
            call(downloader, "download", "url", null, 1L, true);
            System.out.println("Soul download with watermark=true, __SOUL_DownVideo on : watermark=" + downloader.watermark);
            prefs().edit().putBoolean("__SOUL_DownVideo", false).commit();
            call(downloader, "download", "url", null, 1L, true);
            System.out.println("Soul download with watermark=true, __SOUL_DownVideo off: watermark=" + downloader.watermark);

            VideoItem item = openVideo(DOUYIN, "抖音", 1, "http://127.0.0.1/v.mp4");
            call(item, "onLongPress");
            tap(shown(), "复制视频链接");
            System.out.println("抖音 menu on a long press, 复制视频链接: clipboard=" + clipboard());
        }
    }
}
