package app.core.main.hook.hideview.menu;

import app.hook.download.BaseHook;
import app.core.main.ui.common.ClipboardUtils;
import app.ui.dialog2.OptionAdapter;
import app.core.main.ui.common.dialog.OptionDialog;

import android.view.View;
import android.widget.AdapterView;

import com.torvazo.tool.Hook.Code.DY.HideView;

/**
 * Dispatches option dialog clicks by position alone, so each case must stay in step with the item
 * order in the adapter.
 */
public final class ActionListener implements AdapterView.OnItemClickListener {

        public final HideView hideView;
        public final OptionDialog listDialog;

        public ActionListener(HideView hideView, OptionDialog listDialog) {
            this.hideView = hideView;
            this.listDialog = listDialog;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            HideView hookInstance = hideView;
            OptionDialog d = listDialog;
            OptionAdapter preferenceAdapter = d.getPreferenceAdapter();
            // The item is looked up before the switch, so a position outside the adapter's items
            // fails before any action runs.
            OptionAdapter.OptionItem item = preferenceAdapter.items.get(position);
            switch (position) {
                case 0 -> {
                    // This flag is static, so flipping it affects every HideView, and the hide
                    // state is updated before the layout is refreshed.
                    HideView.onTaskFail = !HideView.onTaskFail;
                    hookInstance.updateHideState();
                    hookInstance.refreshLayout();
                }
                case 1 -> {
                    // Searches the content view first and falls back to the whole activity. If
                    // neither finds the view, nothing happens.
                    BaseHook.titleView = BaseHook.contentView.findViewById(BaseHook.getViewId("View_PL", 0));
                    if (BaseHook.titleView == null) {
                        BaseHook.titleView = BaseHook.activity.findViewById(BaseHook.getViewId("View_PL", 0));
                    }
                    if (BaseHook.titleView != null) {
                        BaseHook.titleView.callOnClick();
                    }
                }
                case 2 -> {
                    hookInstance.handleMenuOption2();
                }
                case 3 -> {
                    hookInstance.handleMenuOption3();
                }
                case 4 -> {
                    // 复制文案
                    if (BaseHook.videoInfo == null) {
                        hookInstance.showMessage("获取文案信息失败", true);
                        // The early returns skip the check toggle and the dismiss below, so the
                        // dialog stays open after a failure.
                        return;
                    } else {
                        String desc = BaseHook.getStringField(BaseHook.videoInfo, "desc");
                        if (ClipboardUtils.isEmpty(desc)) {
                            hookInstance.showMessage("获取文案信息失败1", true);
                            return;
                        } else {
                            ClipboardUtils.copyToClipboard(BaseHook.activity, desc);
                            hookInstance.showToast("已复制:" + desc);
                        }
                    }
                }
                case 5 -> {
                    // 倍速
                    BaseHook.defaultScale = (BaseHook.defaultScale == 1.0f) ? 2.0f : 1.0f;
                    hookInstance.applySpeed(BaseHook.setViewAlpha(BaseHook.userInfoCache, BaseHook.getConfigValue("SpeedCall1")), BaseHook.getConfigValue("SpeedCall2"), BaseHook.defaultScale);
                }
                case 6 -> {
                    BaseHook.actionButton.callOnClick();
                }
                case 7 -> {
                    // 复制
                    if (BaseHook.videoInfo == null) {
                        hookInstance.showMessage("获取视频信息失败", true);
                        return;
                    } else {
                        String url = hookInstance.getVideoUrl();
                        if (!ClipboardUtils.isEmpty(url)) {
                            ClipboardUtils.copyToClipboard(BaseHook.activity, url);
                        } else {
                            hookInstance.showToast("视频地址复制失败");
                        }
                    }
                }
                case 8 -> {
                    BaseHook.extraButton.callOnClick();
                }
            }

            // Checkable items flip after their action runs, whatever that action's result.
            if (item.checkable) {
                item.checked = !item.checked;
            }
            preferenceAdapter.notifyDataSetChanged();
            d.getDialog().dismiss();
        }
    }
