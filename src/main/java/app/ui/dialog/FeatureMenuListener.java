/*
 * Shows the list of feature titles for the app whose name is the tapped menu row. It scans the
 * static AppRun.settingJson for entries whose app matches the row text, ignoring case. It then
 * opens a new BottomMenu with those titles, or with one fallback line when nothing matches.
 */
package app.ui.dialog;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.torvazo.tool.AppRun;
import com.torvazo.tool.common.Json.SettingJson;

import java.util.ArrayList;

/**
 * 功能菜单点击监听器（实现 OnMenuItemClickListener）。
 * <p>功能：查看应用可用功能列表。</p>
 *
 * <p><b>实现逻辑：</b></p>
 * <ol>
 *   <li>遍历设置数据中的功能列表</li>
 *   <li>筛选出当前应用可用的功能</li>
 *   <li>若无功能则显示提示信息</li>
 *   <li>弹出结果菜单</li>
 * </ol>
 */
public final class FeatureMenuListener implements OnMenuItemClickListener {
    public static final FeatureMenuListener INSTANCE = new FeatureMenuListener();

    @Override
    public final boolean onClick(Object dialogObj, CharSequence text, int index) {
        BottomMenu dialog = (BottomMenu) dialogObj;


        ArrayList titles = new ArrayList<>();
        boolean find = false;

        // Matches keep list order, and duplicates are kept: with entries (foo, A), (FOO, B) and
        // (bar, C), tapping "Foo" lists A then B.
        for (SettingJson.DataBean dataBean : AppRun.settingJson.getData()) {
            if (dataBean.getApp().equalsIgnoreCase(text.toString())) {
                find = true;
                titles.add(dataBean.getTitle());
            }
        }
        // The find flag is checked rather than titles.isEmpty(); both give the same answer here,
        // since a title is added only when find is set.
        if (!find) {
            titles.add("\u6682\u65e0\u529f\u80fd\u5217\u8868,\u7b49\u5f85\u4f5c\u8005\u66f4\u65b0");
        }

        // The tapped text is reused in the menu title, so it names the app even when only the
        // fallback line is shown.
        BottomMenu.show(titles)
                  .setTitle("[" + text + "]\u529f\u80fd\u5217\u8868")
                  .setOkButton("\u786e\u8ba4")
                  .setOnIconChangeCallBack(new FeatureIconCallback(false));

        return false;
    }
}
