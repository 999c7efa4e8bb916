package app.common.base.ui.settings;

import android.content.Context;

import com.torvazo.tool.common.Json.AppAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * What the settings pages share: the context of the page, and for Settings_All the target apps
 * and the adaptations that the server lists for them.
 */
public class SettingsHelper {
    /**
     * Each target app: its row in preferences_all, its package and its name in the adaptations.
     */
    public static final String[][] APPS = {
            {"ALL_Soul", "cn.soulapp.android", "soul"},
            {"ALL_Ppx", "com.sup.android.superb", "皮皮虾"},
            {"ALL_DouYin", "com.ss.android.ugc.aweme", "抖音"},
            {"ALL_ZuiYou", "cn.xiaochuankeji.tieba", "最右"},
            {"ALL_MoMo", "com.immomo.momo", "MOMO陌陌"},
            {"ALL_KS", "com.smile.gifmaker", "快手"}};

    /**
     * The adapted versions, as the server last listed them; null before.
     */
    public static List<AppAdapter> appAdapters;

    public final Context context;

    public SettingsHelper(Context context) {
        this.context = context;
    }

    /**
     * The packages of the target apps.
     */
    public static List<String> getAppList() {
        List<String> packages = new ArrayList<>();
        for (String[] app : APPS) {
            packages.add(app[1]);
        }
        return packages;
    }

    /**
     * True when the key is null, that is when the package has no row: Settings_All then skips it.
     */
    public static boolean isMissingKey(String key) {
        return key == null;
    }

    /**
     * The adapted versions of the row's app, one "name(code)" a line.
     */
    public static String getNoteText(String key) {
        StringBuilder text = new StringBuilder();
        for (String[] app : APPS) {
            if (app[0].equals(key) && appAdapters != null) {
                for (AppAdapter adapter : appAdapters) {
                    if (Objects.equals(adapter.getApp(), app[2])) {
                        text.append(adapter.getName()).append("(").append(adapter.getVercode()).append(")\n");
                    }
                }
            }
        }
        return text.toString();
    }
}
