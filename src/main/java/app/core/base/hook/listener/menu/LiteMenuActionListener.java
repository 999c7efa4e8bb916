package app.core.base.hook.listener.menu;

import app.dialog.ui.picker.ListDialog;
import app.ui.toast.util.device.CommonUtils;
import hook.framework.core.module.base.HookModule;

import android.content.Intent;
import android.view.View;

import com.torvazo.tool.Hook.Code.DYJS.HideView;

// ListDialog的Listener
public class LiteMenuActionListener implements ListDialog.ListDialogListener {
    public final HideView hideView; // HideView对象


    public LiteMenuActionListener(HideView hideView) {
        this.hideView = hideView;
    }

    // item点击监听器

    @Override
    public void onItemClick(View view, String item) {
        // Item tags not listed below fall through and do nothing.
        switch (item) {
            case "copy": // 复制视频链接
                // Video info is read only after a current aweme exists; otherwise an error shows.
                if (HookModule.currentAweme == null) {
                    hideView.showError("获取视频信息失败", true);
                    return;
                }
                String videoUrl = hideView.getVideoUrl();
                if (CommonUtils.isEmpty(videoUrl)) {
                    hideView.showToast("视频地址复制失败");
                    return;
                }
                CommonUtils.copyToClipboard(HookModule.activity, videoUrl);
                break;
            case "Clipboard": // 复制文案
                if (HookModule.currentAweme == null) {
                    hideView.showError("获取文案信息失败", true);
                    return;
                }

                // The caption is read by the field name "desc"; a null or empty value reports an
                // error.
                String desc = HookModule.getStringField(HookModule.currentAweme, "desc");

                if (CommonUtils.isEmpty(desc)) {
                    hideView.showError("获取文案信息失败1", true);
                    return;
                }

                CommonUtils.copyToClipboard(HookModule.activity, desc);
                hideView.showToast("已复制:" + desc);
                break;
            case "ClipboardAweme": // 复制作者ID
                // The author ID is static on HideView, so every instance shares it.
                if (CommonUtils.isEmpty(HideView.authorUserId)) {
                    hideView.showError("作者ID获取失败", true);
                    return;
                }
                CommonUtils.copyToClipboard(HookModule.activity, HideView.authorUserId);
                hideView.showToast("作者ID:" + HideView.authorUserId + "\n" + "已复制到剪贴板");
                break;
            case "sc": // 收藏
                HookModule.collectButton.callOnClick();
                break;
            case "gz": // 关注
                // 临时开启长按扩展后点击关注，再恢复原值
                boolean wasToggled = HideView.longClickToggled;
                // The saved flag is written back after the click so the user's setting is
                // unchanged; state is reset and refreshed after each change.
                HideView.longClickToggled = true;
                hideView.resetState();
                hideView.refreshState();
                HookModule.followButton.callOnClick();
                HideView.longClickToggled = wasToggled;
                hideView.resetState();
                hideView.refreshState();
                break;
            case "like":  // 点赞
                HookModule.likeButton.callOnClick();
                break;
            case "PLCallOnClick":  // 评论
                // The comment button is looked up again on every click and stored in the shared
                // HookModule field.
                if ((HookModule.commentButton = HookModule.itemView.findViewById(HookModule.getViewId("View_PL", 0))) == null) {
                    // 当前视图中找不到时从 Activity 中查找
                    HookModule.commentButton = HookModule.activity.findViewById(HookModule.getViewId("View_PL", 0));
                }
                // If neither the item view nor the activity has the view, nothing happens and no
                // message shows.
                if (HookModule.commentButton == null) {
                    return;
                }
                HookModule.commentButton.callOnClick();
                break;
            case "downMusic":  // 下载音乐
                hideView.downloadMusic();
                break;
            case "downVideo":  // 下载视频
                hideView.downloadVideo();
                break;
        }
    }

    // 开关切换监听器
    @Override
    public void onItemCheckChanged(View view, String itemTag, boolean isChecked) {
        switch (itemTag) {
            case "Speed": // 倍速播放
                // Checked gives 2.0x playback and unchecked gives 1.0x.
                HookModule.defaultScale = isChecked ? 2.0f : 1.0f;
                // Field and method names come from the config keys "SpeedCall1" and "SpeedCall2".
                Object player = HookModule.getObjectField(HookModule.speedTarget, HookModule.resolveName("SpeedCall1"));
                hideView.applySpeed(player, HookModule.resolveName("SpeedCall2"), HookModule.defaultScale);
                break;
            case "LongCilck": // 扩展长按
                // This static flag applies to all HideView instances; the reset and refresh apply
                // it.
                HideView.longClickToggled = isChecked;
                hideView.resetState();
                hideView.refreshState();
                break;
            case "setting":
                hideView.putBooleanPref(hideView.settingKey, isChecked);
                break;
        }
    }

    // 标题点击监听器
    // 点击标题时打开模块应用
    @Override
    public void onHeaderClick(View view) {
        Intent launchIntentForPackage = HookModule.activity.getPackageManager().getLaunchIntentForPackage("com.torvazo.tool");
        if (launchIntentForPackage != null) HookModule.activity.startActivity(launchIntentForPackage);
    }

    // 对话框销毁监听器
    @Override
    public void onDismiss() {
        // State is re-synced whenever the menu closes.
        hideView.resetState();
        hideView.refreshState();
    }

    // 确认监听器
    @Override
    public void onInputConfirm(String itemTag, String inputText) {
    }
}
