package app.ui.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.torvazo.tool.common.Json.AppListItem;

import app.common.ui.recycler.adapter.ItemViewHolder;
import app.data.core.common.AppSession;
import app.tool.util.ToolUtils;

import java.util.Objects;

/**
 * 应用开关点击监听器（实现 OnClickListener）。
 * <p>功能：根据开关状态进入功能设置。</p>
 *
 * <ul>
 *   <li><b>开关关闭：</b>弹出开关对话框，由用户确认</li>
 *   <li><b>开关打开：</b>直接进入功能设置</li>
 *   <li><b>未登录：</b>提示用户登录</li>
 * </ul>
 *
 * @see MenuActionListener#onClick(Object, CharSequence, int)
 */
public final class AppToggleClickListener implements View.OnClickListener {
    public final AppItemBinder owner;
    public final String key;
    public final AppListItem item;
    public final ItemViewHolder holder;

    public AppToggleClickListener(AppItemBinder owner, String key, AppListItem item,
                           ItemViewHolder holder) {
        this.owner = owner;
        this.key = key;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        Objects.requireNonNull(owner);

        // Login is checked first. When logged out, neither the switch state nor the item is read.
        if (AppSession.isLoggedIn()) {
            // 用户已登录，检查应用模块开关状态
            boolean moduleEnabled = ToolUtils.getBoolean(owner.context, key, false);
            // When the switch is off, turning it on and opening the module is left to the
            // DialogConfirmListener on the OK button, which gets the same key and item.
            if (!moduleEnabled) {
                // 开关未打开，弹出确认对话框
                MessageDialog.show(item.getApp() + " \u603b\u5f00\u5173",
                                   "\u662f\u5426\u5f00\u542f\u5e76\u8fdb\u5165\u529f\u80fd\u8bbe\u7f6e",
                                   "\u5f00\u542f\u5e76\u8fdb\u5165", "\u53d6\u6d88")
                             .setOkButton(new DialogConfirmListener(owner, holder, key, item));
            } else {
                // 开关已打开，直接进入功能设置
                owner.openModule(item);
            }
        } else {
            // 用户未登录，提示登录后进入设置
            PopTip.show("\u8bf7\u767b\u5f55NE+\u540e,\u8fdb\u5165\u8bbe\u7f6e");
        }
    }
}
