package com.torvazo.tool.Hook.Code.DY;

import app.core.main.hook.hideview.menu.OptionMenuClickListener;
import app.core.main.hook.hideview.menu.SettingsMenuListener;
import app.dialog.ui.picker.ListDialog;
import app.hideview.menu.MenuActionListener;
import app.ui.dialog2.OptionAdapter.OptionItem;
import app.ui.dialog2.OptionDialog;
import app.ui.toast.util.device.CommonUtils;
import hook.framework.core.module.base.HookModule;

import android.view.View;
import android.widget.AdapterView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;

import java.io.File;
import java.util.Arrays;

import de.robv.android.xposed.XC_MethodHook;

/**
 * The module's menus inside Douyin (Douyin Lite's HideView changes only the key prefix and the
 * listeners). The host methods named by "HideView"/"HideViewMethod" and
 * "HideViewOption"/"HideViewOptionMethod" open the main menu and the option menu on the current
 * video; the item view is the trigger's object or its field "HideViewItem", its buttons the view
 * ids "View_DZ" (like), "View_GZ" (follow), "View_SC" (collect), "View_PL" (comments), "View_Top"
 * and "View_Bottom"; the video URL, music URL and author id are the aweme's field paths
 * "VideoUrl", "MusicUrl" and "AuthorId". Downloads go through Aria to the save path.
 */
public class HideView extends HookModule {
    /** The long-press switch: while on, the item's top and bottom views are hidden. */
    public static boolean longClickToggled;
    public static String authorUserId;
    public final String prefix;
    /** The master switch of this host app. */
    public final String settingKey;
    private boolean downloadsRegistered;

    public HideView() {
        this("__DY_", "DouYin_SETTING_OPEN");
    }

    protected HideView(String prefix, String settingKey) {
        this.prefix = prefix;
        this.settingKey = settingKey;
    }

    @Override
    public void hook(ClassLoader classLoader) {
        hookTrigger("HideView", false);
        hookTrigger("HideViewOption", true);
    }

    private void hookTrigger(String key, final boolean options) {
        hookMethod(true, resolveName(key), resolveName(key + "Method"), new XC_MethodHook() {
            @Override
            protected void afterHookedMethod(MethodHookParam param) {
                if (activity == null) {
                    showError("未获取到界面", false);
                    return;
                }
                capture(param.thisObject);
                if (options) {
                    showOptions();
                } else {
                    showMenu();
                }
            }
        });
    }

    /** Captures the item view of the current video, its buttons and the author id. */
    public void capture(Object trigger) {
        Object item = trigger instanceof View ? trigger : getFieldPath(trigger, "HideViewItem");
        itemView = item instanceof View ? (View) item : activity.getWindow().getDecorView();
        likeButton = findHostView("View_DZ");
        followButton = findHostView("View_GZ");
        collectButton = findHostView("View_SC");
        commentButton = findHostView("View_PL");
        Object author = getFieldPath(currentAweme, "AuthorId");
        authorUserId = author == null ? null : String.valueOf(author);
    }

    private View findHostView(String key) {
        int id = getViewId(key, 0);
        View view = itemView.findViewById(id);
        return view != null ? view : activity.findViewById(id);
    }

    public ListDialog.ListDialogListener createMenuListener() {
        return new MenuActionListener(this);
    }

    public ListDialog.ListDialogListener createSettingsListener() {
        return new SettingsMenuListener(this);
    }

    public AdapterView.OnItemClickListener createOptionListener(OptionDialog fragment) {
        return new OptionMenuClickListener(this, fragment);
    }

    public void showMenu() {
        ListDialog menu = new ListDialog(activity, false, null, true, "NE+", createMenuListener());
        String[][] actions = {{"复制视频链接", "copy"}, {"复制文案", "Clipboard"}, {"复制作者ID", "ClipboardAweme"}, {"收藏", "sc"},
                {"关注", "gz"}, {"点赞", "like"}, {"评论", "PLCallOnClick"}, {"下载音乐", "downMusic"}, {"下载视频", "downVideo"}};
        for (String[] action : actions) {
            menu.addActionItem(0, action[0], action[1]);
        }
        menu.addSwitchItem(0, "倍速播放", "Speed", defaultScale == 2.0f);
        menu.addSwitchItem(0, "扩展长按", "LongCilck", longClickToggled);
        menu.addSwitchItem(0, "模块总开关", "setting", getBooleanPref(settingKey, false));
        menu.addSubmenuItem(0, "模块设置", createSettingsMenu(), prefix + "Setting", "当前等级不可用");
        menu.show();
    }

    /** The settings menu: its tags are the keys that the hooks read. */
    public ListDialog createSettingsMenu() {
        ListDialog settings = new ListDialog(activity, false, null, false, "模块设置", createSettingsListener());
        String[][] switches = {{"防撤回", "MessageRecall"}, {"双击不取消赞", "DOUBLEUNLIEK"}, {"定位按钮", "EnterLocateBtn"}, {"彩色评论", "CommentColor"}};
        for (String[] item : switches) {
            settings.addSwitchItem(0, item[0], prefix + item[1], getBooleanPref(prefix + item[1], false));
        }
        settings.addInputItem(0, "评论小尾巴", prefix + "CommentText", getStringPref(prefix + "CommentText", ""));
        settings.addInputItem(0, "保存路径", "__DY_SavePath", getStringPref("__DY_SavePath", ""));
        return settings;
    }

    /** The 9-row option menu; its listener acts by row. */
    public void showOptions() {
        OptionDialog fragment = new OptionDialog(activity, Arrays.asList(
                new OptionItem("扩展长按", true, longClickToggled), new OptionItem("评论"), new OptionItem("下载音乐"),
                new OptionItem("下载视频"), new OptionItem("复制文案"), new OptionItem("倍速播放", true, defaultScale == 2.0f),
                new OptionItem("点赞"), new OptionItem("复制视频链接"), new OptionItem("收藏")));
        fragment.setOnItemClickListener(createOptionListener(fragment));
        fragment.showDialog();
    }

    // ---- the overlays ----

    /** Shows the item's top and bottom views again. */
    public void resetState() {
        setOverlayVisibility(View.VISIBLE);
    }

    /** Hides the item's top and bottom views while the long-press switch is on. */
    public void refreshState() {
        if (longClickToggled) {
            setOverlayVisibility(View.GONE);
        }
    }

    private void setOverlayVisibility(int visibility) {
        if (itemView == null) {
            return;
        }
        for (String key : new String[]{"View_Top", "View_Bottom"}) {
            View view = findHostView(key);
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public void applySpeed(Object player, String method, float speed) {
        if (player == null || method == null) {
            showError("倍速设置失败", false);
            return;
        }
        callMethod(player, method, speed);
    }

    // ---- the video ----

    public String getVideoUrl() {
        Object url = getFieldPath(currentAweme, "VideoUrl");
        return url == null ? null : String.valueOf(url);
    }

    public String getMusicUrl() {
        Object url = getFieldPath(currentAweme, "MusicUrl");
        return url == null ? null : String.valueOf(url);
    }

    public void downloadVideo() {
        download(getVideoUrl(), "视频", ".mp4");
    }

    public void downloadMusic() {
        download(getMusicUrl(), "音乐", ".mp3");
    }

    private void download(String url, String what, String suffix) {
        if (CommonUtils.isEmpty(url)) {
            showError("获取" + what + "地址失败", true);
            return;
        }
        if (!downloadsRegistered) {
            Aria.init(activity).getDownloadConfig().setConvertSpeed(true);
            Aria.download(this).register();
            downloadsRegistered = true;
        }
        File dir = new File(SaveDir.getSavePath(this));
        dir.mkdirs();
        String name = what + "_" + System.currentTimeMillis() + suffix;
        Aria.download(this).load(url).setFilePath(new File(dir, name).getAbsolutePath()).ignoreCheckPermissions().create();
    }

    // ---- Aria's callbacks (through HideView$$DownloadListenerProxy) ----

    public void onWait(DownloadTask task) {
        showToast("等待下载:" + task.getTaskName());
    }

    public void onTaskStart(DownloadTask task) {
        showToast("开始下载:" + task.getTaskName());
    }

    public void onTaskRunning(DownloadTask task) {
        showToast("下载中 " + task.getPercent() + "% " + task.getConvertSpeed());
    }

    public void onTaskComplete(DownloadTask task) {
        showToast("下载完成:" + task.getFilePath());
    }

    public void onTaskFail(DownloadTask task) {
        showError("下载失败" + (task == null ? "" : ":" + task.getDownloadUrl()), true);
    }
}
