package app.core.main.hook.hideview.menu;

import app.ui.dialog2.OptionAdapter;
import app.ui.dialog2.OptionDialog;
import app.ui.toast.util.device.CommonUtils;
import hook.framework.core.module.base.HookModule;

import android.view.View;
import android.widget.AdapterView;

import com.torvazo.tool.Hook.Code.DY.HideView;

/**
 * Dispatches option dialog clicks by position alone, so each case must stay in step with the item
 * order in the adapter.
 */
public final class OptionMenuClickListener implements AdapterView.OnItemClickListener {

        public final HideView hideView;
        public final OptionDialog listDialog;

        public OptionMenuClickListener(HideView hideView, OptionDialog listDialog) {
            this.hideView = hideView;
            this.listDialog = listDialog;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            HideView hookInstance = hideView;
            OptionDialog dialog = listDialog;
            OptionAdapter preferenceAdapter = dialog.getOptionAdapter();
            // The item is looked up before the switch, so a position outside the adapter's items
            // fails before any action runs.
            OptionAdapter.OptionItem item = preferenceAdapter.items.get(position);
            switch (position) {
                case 0 -> {
                    // This flag is static, so flipping it affects every HideView, and the hide
                    // state is updated before the layout is refreshed.
                    HideView.longClickToggled = !HideView.longClickToggled;
                    hookInstance.resetState();
                    hookInstance.refreshState();
                }
                case 1 -> {
                    // Searches the content view first and falls back to the whole activity. If
                    // neither finds the view, nothing happens.
                    HookModule.commentButton = HookModule.itemView.findViewById(HookModule.getViewId("View_PL", 0));
                    if (HookModule.commentButton == null) {
                        HookModule.commentButton = HookModule.activity.findViewById(HookModule.getViewId("View_PL", 0));
                    }
                    if (HookModule.commentButton != null) {
                        HookModule.commentButton.callOnClick();
                    }
                }
                case 2 -> {
                    hookInstance.downloadMusic();
                }
                case 3 -> {
                    hookInstance.downloadVideo();
                }
                case 4 -> {
                    // 复制文案
                    if (HookModule.currentAweme == null) {
                        hookInstance.showError("获取文案信息失败", true);
                        // The early returns skip the check toggle and the dismiss below, so the
                        // dialog stays open after a failure.
                        return;
                    } else {
                        String desc = HookModule.getStringField(HookModule.currentAweme, "desc");
                        if (CommonUtils.isEmpty(desc)) {
                            hookInstance.showError("获取文案信息失败1", true);
                            return;
                        } else {
                            CommonUtils.copyToClipboard(HookModule.activity, desc);
                            hookInstance.showToast("已复制:" + desc);
                        }
                    }
                }
                case 5 -> {
                    // 倍速
                    HookModule.defaultScale = (HookModule.defaultScale == 1.0f) ? 2.0f : 1.0f;
                    hookInstance.applySpeed(HookModule.getObjectField(HookModule.speedTarget, HookModule.resolveName("SpeedCall1")), HookModule.resolveName("SpeedCall2"), HookModule.defaultScale);
                }
                case 6 -> {
                    HookModule.likeButton.callOnClick();
                }
                case 7 -> {
                    // 复制
                    if (HookModule.currentAweme == null) {
                        hookInstance.showError("获取视频信息失败", true);
                        return;
                    } else {
                        String url = hookInstance.getVideoUrl();
                        if (!CommonUtils.isEmpty(url)) {
                            CommonUtils.copyToClipboard(HookModule.activity, url);
                        } else {
                            hookInstance.showToast("视频地址复制失败");
                        }
                    }
                }
                case 8 -> {
                    HookModule.collectButton.callOnClick();
                }
            }

            // Checkable items flip after their action runs, whatever that action's result.
            if (item.selectable) {
                item.checked = !item.checked;
            }
            preferenceAdapter.notifyDataSetChanged();
            dialog.getDialog().dismiss();
        }
    }
