/*
 * Runs the action picked from an option dialog by the tapped entry's position, then flips the
 * checked flag of selectable entries, refreshes the list and closes the dialog. Actions read and
 * write static state on HookModule (activity, current item, found views, playback scale) and
 * delegate downloads, toasts and errors to the HideView helper. Position numbers must match the
 * order of entries in the adapter.
 */
package app.tool.main.hook.menu.action;

import app.ui.dialog2.OptionAdapter;
import app.ui.dialog2.OptionDialog;
import app.ui.toast.util.device.CommonUtils;
import hook.framework.core.module.base.HookModule;

import android.view.View;
import android.widget.AdapterView;

import com.torvazo.tool.Hook.Code.DYJS.HideView;

public final class OptionMenuClickListener implements AdapterView.OnItemClickListener {
    public final HideView hideView;
    public final OptionDialog fragment;

    public OptionMenuClickListener(HideView hideView, OptionDialog fragment) {
        this.hideView = hideView;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter is fetched on every click so the item looked up matches the list currently
        // shown.
        OptionAdapter adapter = fragment.getOptionAdapter();
      
        // Read before the switch; a position outside the list makes get throw.
        OptionAdapter.OptionItem item = adapter.items.get(position);
        // 按选项位置执行对应操作
        switch (position) {
            case 0:
                // 切换隐藏状态
                HideView.longClickToggled = !HideView.longClickToggled;
                // The flag is static, so the toggle reaches every HideView; this one is reset and
                // refreshed to pick it up.
                hideView.resetState();
                hideView.refreshState();
                break;
            
            case 1:
                // 先在 contentView 中查找，找不到再到 appContext 中查找
                HookModule.commentButton = HookModule.itemView.findViewById(HookModule.getViewId("View_PL", 0));
                if (HookModule.commentButton == null) {
                    HookModule.commentButton = HookModule.activity.findViewById(HookModule.getViewId("View_PL", 0));
                }
                View firstView = HookModule.commentButton;
                if (firstView != null) {
                    firstView.callOnClick();
                }
                break;
            
            case 2:
                hideView.downloadMusic();
                break;
            
            case 3:
                hideView.downloadVideo();
                break;
            
            case 4:
                Object cacheObj = HookModule.currentAweme;
                if (cacheObj == null) {
                    hideView.showError("获取文案信息失败", true);
                    // Returning here skips the checked flip, the refresh and the dismiss, so the
                    // dialog stays open.
                    return;
                }
                String copyText = HookModule.getStringField(cacheObj, "desc");
                if (CommonUtils.isEmpty(copyText)) {
                    hideView.showError("获取文案信息失败1", true);
                    return;
                }
                CommonUtils.copyToClipboard(HookModule.activity, copyText);
                hideView.showToast("已复制:" + copyText);
                break;
            
            case 5:
                // 在 1 倍与 2 倍之间切换
                HookModule.defaultScale = HookModule.defaultScale == 1.0f ? 2.0f : 1.0f;
                hideView.applySpeed(HookModule.getObjectField(HookModule.speedTarget, HookModule.resolveName("SpeedCall1")),
                        HookModule.resolveName("SpeedCall2"), HookModule.defaultScale);
                break;
            
            case 6:
                HookModule.likeButton.callOnClick();
                break;
            
            case 7:
                if (HookModule.currentAweme == null) {
                    hideView.showError("获取视频信息失败", true);
                    return;
                }

                // On success nothing is shown, unlike the description copy, which confirms with a
                // toast.
                String video = hideView.getVideoUrl();
                if (!CommonUtils.isEmpty(video)) {
                    CommonUtils.copyToClipboard(HookModule.activity, video);
                } else {
                    hideView.showToast("视频地址复制失败");
                }
                break;
            
            case 8:
                HookModule.collectButton.callOnClick();
                break;

            default:
                break;
        }

        // 可切换的选项翻转选中状态
        if (item.selectable) {
            item.checked = !item.checked;
        }

        adapter.notifyDataSetChanged();
        // Closing happens last, after the list has been told its data changed.
        fragment.getDialog().dismiss();
    }
}
