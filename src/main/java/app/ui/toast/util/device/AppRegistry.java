package app.ui.toast.util.device;

import com.torvazo.tool.R;

/**
 * The target apps, written once: the name that the server and the login use, the package, the
 * key of the app's switch on its row, the row's colour and the logo. Names are matched ignoring
 * case, as the server's adaptation data and the login's levels are.
 */
public class AppRegistry {
    public static final String[] appNames = {"soul", "抖音", "抖音极速版", "皮皮虾", "最右", "MOMO陌陌", "酷我音乐", "百度贴吧"};
    public static final String[] packageNames = {"cn.soulapp.android", "com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.lite",
            "com.sup.android.superb", "cn.xiaochuankeji.tieba", "com.immomo.momo", "cn.kuwo.player", "com.baidu.tieba"};
    public static final String[] switchKeys = {"Soul_SETTING_OPEN", "DouYin_SETTING_OPEN", "DouYinLite_SETTING_OPEN",
            "PPX_SETTING_OPEN", "ZY_SETTING_OPEN", "MoMo_SETTING_OPEN", "KuWo_SETTING_OPEN", "TieBa_SETTING_OPEN"};
    public static final int[] colors = {0xFFEDE7F6, 0xFFECEFF1, 0xFFFFEBEE, 0xFFFFF3E0, 0xFFFFFDE7, 0xFFE0F7FA, 0xFFFFF8E1, 0xFFE8EAF6};
    public static final int[] logos = {R.drawable.logo_soul, R.drawable.logo_douyin, R.drawable.logo_douyin_lite, R.drawable.logo_ppx,
            R.drawable.logo_zuiyou, R.drawable.logo_momo, R.drawable.logo_kuwo, R.drawable.logo_tieba};

    public static int indexOf(String name) {
        for (int i = 0; i < appNames.length; i++) {
            if (appNames[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The package of the app, or "" for a name outside the catalog. */
    public static String getPackageByName(String name) {
        int i = indexOf(name);
        return i < 0 ? "" : packageNames[i];
    }

    /** The key under which the app's row switch is saved; HookModule reads it in the hooked app. */
    public static String getSwitchKeyByName(String name) {
        int i = indexOf(name);
        return i < 0 ? name + "_SETTING_OPEN" : switchKeys[i];
    }

    /** The logo of the app, or 0 (no icon) for a label outside the catalog. */
    public static int getLogoByName(String name) {
        int i = indexOf(name);
        return i < 0 ? 0 : logos[i];
    }
}
