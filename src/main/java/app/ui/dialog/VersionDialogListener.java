/*
 * Shows a dialog listing the adapted versions of the app named by the tapped menu row. Each entry
 * of the static AppRun.appBeans whose app matches, ignoring case, adds a line of its name and
 * code. With no match, a fallback line is added instead. The dialog's cancel button is wired to
 * DownloadConfirmListener, which clicks this AppRun's download button.
 */
package app.ui.dialog;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.torvazo.tool.AppRun;
import com.torvazo.tool.common.Json.AppInfoAdapter;

import java.util.Objects;

/**
 * 版本菜单点击监听器（实现 OnMenuItemClickListener）。
 * <p>功能：显示所选应用的适配版本信息。</p>
 *
 * <p><b>功能说明：</b></p>
 * <ul>
 *   <li>遍历 appBeans 查找当前应用的适配版本</li>
 *   <li>使用 StringBuilder 拼接版本信息</li>
 *   <li>匹配到时显示: "名称(版本号)"</li>
 *   <li>未匹配时显示: "暂无版本适配"</li>
 * </ul>
 */
public final class VersionDialogListener implements OnMenuItemClickListener {
    public final AppRun appRun;

    public VersionDialogListener(AppRun appRun) {
        this.appRun = appRun;
    }

    @Override
    public final boolean onClick(Object dialogObj, CharSequence text, int menuIndex) {
        BottomMenu dialog = (BottomMenu) dialogObj;

        Objects.requireNonNull(appRun);

        StringBuilder sb = new StringBuilder();
        // A fixed header line always comes first, so the message is never empty, even with no
        // matches.
        sb.append("\u8bf7\u4e0b\u8f7d\u62ec\u53f7\u5185\u7248\u672c\n");

        // 遍历适配版本列表，查找当前应用的适配版本
        // 匹配规则：不区分大小写匹配
        boolean find = false;
        // Lines are appended in list order. Beans (foo, Alpha, 12) and (FOO, Beta, 13) with text
        // "Foo" give "Alpha(12)" and "Beta(13)" below the header.
        for (AppInfoAdapter.AppBean bean : AppRun.appBeans) {
            if (bean.getApp().equalsIgnoreCase(text.toString())) {
                find = true;
                sb.append(bean.getName()).append("(").append(bean.getCode()).append(")").append("\n");
            }
        }

        // The find flag, not sb's length, decides the fallback, because the header has already
        // made sb non-empty.
        if (!find) {
            sb.append("\u6682\u65e0\u7248\u672c\u9002\u914d");
        }

        // The cancel button's handler clicks downApp on this same appRun instead of just closing
        // the dialog.
        MessageDialog.build()
                     .setOkButton("\u786e\u8ba4")
                     .setTitle("[" + text + "]\u9002\u914d\u7248\u672c:")
                     .setMessage(sb)
                     .setCancelButton("\u4e0b\u8f7d\u9002\u914d\u7248\u672c")
                     .setCancelButton(new DownloadConfirmListener(appRun))
                     .show();

        return false;
    }
}
