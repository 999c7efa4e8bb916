package app.tool.main.hook.menu.action;

import app.tool.main.hook.core.MainHook;
import app.tool.main.ui.common.ClipboardUtils;
import app.ui.dialog2.OptionAdapter;
import app.ui.dialog2.PreferenceFragment;

import android.view.View;
import android.widget.AdapterView;

import com.torvazo.tool.Hook.Code.DYJS.HideView;

public final class ActionListener implements AdapterView.OnItemClickListener {
    public final HideView hideView;
    public final PreferenceFragment fragment;

    public ActionListener(HideView hideView, PreferenceFragment fragment) {
        this.hideView = hideView;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        HideView hideView = this.hideView;
        PreferenceFragment fragment = this.fragment;
        OptionAdapter adapter = fragment.getPreferenceAdapter();
      
        // Positions map one-to-one onto the adapter's item list; the item is fetched up front
        // because its checked state is flipped after the switch.
        OptionAdapter.OptionItem item = adapter.items.get(position);
        // 按选项位置执行对应操作
        switch (position) {
            case 0:
                // 切换隐藏状态
                HideView.longClickToggled = !HideView.longClickToggled;
                hideView.applyHideSettings();
                hideView.hideTopAndBottomViews();
                break;
            
            case 1:
                // 先在 contentView 中查找，找不到再到 appContext 中查找
                MainHook.plView = MainHook.contentView.findViewById(MainHook.getResourceId("View_PL", 0));
                if (MainHook.plView == null) {
                    MainHook.plView = MainHook.appContext.findViewById(MainHook.getResourceId("View_PL", 0));
                }
                View firstView = MainHook.plView;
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
                Object cacheObj = MainHook.cachedInfo;
                if (cacheObj == null) {
                    hideView.showToast("获取文案信息失败", true);
                    // Returning here skips the checked-state flip, the adapter refresh and the
                    // dismiss, so the dialog stays open after a failure.
                    return;
                }
                String copyText = MainHook.getStringField(cacheObj, "desc");
                if (ClipboardUtils.isBlank(copyText)) {
                    hideView.showToast("获取文案信息失败1", true);
                    return;
                }
                ClipboardUtils.copyToClipboard(MainHook.appContext, copyText);
                hideView.showMessage("已复制:" + copyText);
                break;
            
            case 5:
                // 在 1 倍与 2 倍之间切换
                MainHook.defaultScale = MainHook.defaultScale == 1.0f ? 2.0f : 1.0f;
                hideView.applyScale(MainHook.getSpeedTarget(MainHook.speedSource, MainHook.getHookValue("SpeedCall1")),
                        MainHook.getHookValue("SpeedCall2"), MainHook.defaultScale);
                break;
            
            case 6:
                MainHook.cpView.callOnClick();
                break;
            
            case 7:
                if (MainHook.cachedInfo == null) {
                    hideView.showToast("获取视频信息失败", true);
                    return;
                }

                String video = hideView.getVideoUrl();
                if (!ClipboardUtils.isBlank(video)) {
                    ClipboardUtils.copyToClipboard(MainHook.appContext, video);
                } else {
                    // Unlike the blank-text case above, this failure still dismisses the dialog.
                    hideView.showMessage("视频地址复制失败");
                }
                break;
            
            case 8:
                MainHook.gcView.callOnClick();
                break;

            default:
                break;
        }

        // 可切换的选项翻转选中状态
        if (item.selectable) {
            item.checked = !item.checked;
        }

        // Refreshes the list so a flipped check mark shows before the dialog closes.
        adapter.notifyDataSetChanged();
        // Reached for every position, including unhandled ones, unless a case returned early.
        fragment.getDialog().dismiss();
    }
}
