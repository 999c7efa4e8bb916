/*
 * Builds the global settings screen, with one entry per supported app showing whether it is
 * installed and whether its version code is on a list fetched from the server. onCreatePreferences
 * inflates the screen, attaches the click handler, then sends an asynchronous GET carrying the
 * device model, maker and SDK level. Its success callback stores the returned list in the shared
 * static SettingsHelper.appAdapters and rewrites each entry's summary. onPreferenceClick reads
 * those summaries back to choose a dialog, so both methods depend on the exact status strings.
 */
package com.torvazo.tool.ui.set;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.preference.Preference;

import app.common.base.ui.settings.BaseSettingsFragment;
import app.common.base.ui.settings.SettingsHelper;
import app.tool.core.util.system.PackageUtils;
import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.R;
import com.torvazo.tool.common.Json.AppAdapter;
import com.torvazo.tool.common.Json.JsonLogin;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;

import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.GetRequest;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.Objects;

/**
 * 全局设置
 */
public class Settings_All extends BaseSettingsFragment implements Preference.OnPreferenceClickListener {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // helper is a base-class field; each fragment in this package assigns it before
        // setPreferencesFromResource.
        helper = new SettingsHelper(getContext()); //初始化
        setPreferencesFromResource(R.xml.preferences_all, rootKey);

        // These six keys must match those chosen in the success callback's package switch; a key
        // missing from the XML makes findPreference return null and the loop throw.
        for (Preference preference : new Preference[]{
                findPreference("ALL_Soul"),
                findPreference("ALL_Ppx"),
                findPreference("ALL_DouYin"),
                findPreference("ALL_ZuiYou"),
                findPreference("ALL_MoMo"),
                findPreference("ALL_KS")
        }) {
            // The method reference routes clicks to onPreferenceClick below, which returns false
            // so the preference's default click handling still runs.
            preference.setOnPreferenceClickListener(this::onPreferenceClick);
        }

        //判断App状态
        GetRequest request = XHttp.get("tools/Index/AppAdapter");
        // The request is sent asynchronously with its callback on the main thread, because
        // onSuccess edits preference summaries.
        request.syncRequest = false;
        request.onMainThread = true;
        request.accessToken = true;
        request.params.put("MODEL", Build.MODEL);
        request.params.put("MANUFACTURER", Build.MANUFACTURER);
        request.params.put("VERSION", Build.VERSION.SDK_INT);
        request.execute(new SimpleCallBack<JsonLogin>() {
            @Override
            public void onError(ApiException exception) {
                // Objects.toString turns a null message into an empty string, so the toast never
                // gets null.
                ToastHelper.showError(Objects.toString(exception.getMessage(), ""));
            }

            // The list is stored before the context check, so it is kept in the shared static even
            // when this screen has already closed.
            @Override
            public void onSuccess(JsonLogin response) {
                // 获得适配文件
                SettingsHelper.appAdapters = response.getApp();
                // 页面已关闭: 不再显示状态
                if (getContext() == null) {
                    // A detached fragment has no context, and requireContext in the loop would
                    // throw.
                    return;
                }
                String key;
                // Each package is looked up, then mapped to its screen key and display name;
                // install status is read before the key is known, even for packages with no entry
                // here.
                for (String packageName : SettingsHelper.getAppList()) {
                    //检查App是否安装
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(requireContext(), packageName);

                    switch (packageName) {
                        case "com.immomo.momo":
                            key = "ALL_MoMo";
                            break;
                        case "com.smile.gifmaker":
                            key = "ALL_KS";
                            break;
                        case "cn.soulapp.android":
                            key = "ALL_Soul";
                            break;
                        case "com.sup.android.superb":
                            key = "ALL_Ppx";
                            break;
                        case "com.ss.android.ugc.aweme":
                            key = "ALL_DouYin";
                            break;
                        case "cn.xiaochuankeji.tieba":
                            key = "ALL_ZuiYou";
                            break;
                        default:
                            key = null;
                            break;
                    }

                    // A status is written only when isMissingKey returns false; packages outside
                    // the switch reach this test with a null key.
                    if (!SettingsHelper.isMissingKey(key)) {
                        boolean adapted = false;
                        String appName;
                        // These names are compared with Objects.equals against each entry's app
                        // field, so they must match it exactly; they are the same strings the
                        // per-app fragments assign to appName.
                        switch (packageName) {
                            case "com.immomo.momo":
                                appName = "MOMO陌陌";
                                break;
                            case "com.smile.gifmaker":
                                appName = "快手";
                                break;
                            case "cn.soulapp.android":
                                appName = "soul";
                                break;
                            case "com.sup.android.superb":
                                appName = "皮皮虾";
                                break;
                            case "com.ss.android.ugc.aweme":
                                appName = "抖音";
                                break;
                            case "cn.xiaochuankeji.tieba":
                                appName = "最右";
                                break;

                            default:
                                appName = null;
                                break;
                        }

                        // A null PackageInfo means the package is not installed; onPreferenceClick
                        // tests for this exact summary text.
                        if (packageInfo == null) {
                            setAppStatus(key, "未安装,点我下载适配版本");
                        } else {
                            // 判断文件是否适配
                            int versionCode = packageInfo.versionCode;
                            // The first entry whose name and version code both match marks the app
                            // as adapted, and an empty list leaves it unadapted. Installed code
                            // 1234 matches only an entry with that name and vercode 1234.
                            for (AppAdapter adapter : SettingsHelper.appAdapters) {
                                if (Objects.equals(adapter.getApp(), appName) && versionCode == adapter.getVercode()) {
                                    adapted = true;

                                    break;
                                }
                            }
                            // Example: versionName 8.1.0 and code 1234 give 已适配-8.1.0(1234) when
                            // adapted; otherwise the version text comes first and the hint
                            // follows.
                            setAppStatus(key, (adapted ? "已适配-" + packageInfo.versionName + "(" + packageInfo.versionCode + ")" : packageInfo.versionName + "(" + packageInfo.versionCode + ")未适配,点我查看适配版本"));
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Only the uninstalled label opens the download dialog; the adapted and not-adapted labels
        // take the else branch.
        if ("未安装,点我下载适配版本".equals(preference.getSummary().toString())) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(requireContext());
            builder.iconRes(R.drawable.icon_tip);
            builder.title = "下载适配的App版本";
            builder.positiveText = "确认";
            final MaterialDialog dialog = new MaterialDialog(builder);

            SpannableStringBuilder message = new SpannableStringBuilder();
            message.append("网盘提取码：");
            message.append(linkSpan("xxxx", ""))
                    .append("\n");

            message.append(linkSpan("打开网盘下载App", "https://pan.baidu.com/s/example-share"))
                    .append("\n");
            // Here the note follows the links; the else branch puts the same note first.
            message.append(SettingsHelper.getNoteText(preference.getKey()));
            dialog.setContent(message);
            dialog.show();
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(requireContext());
            builder.iconRes(R.drawable.icon_tip);
            builder.title = "『" + preference.getTitle() + "』支持版本:";
            builder.positiveText = "我了解";
            final MaterialDialog dialog = new MaterialDialog(builder);

            SpannableStringBuilder message = new SpannableStringBuilder();
            message.append(SettingsHelper.getNoteText(preference.getKey()))
                    .append("\n网盘提取码：");
            message.append(linkSpan("xxxx", ""))
                    .append("\n");

            message.append(linkSpan("打开网盘下载App", "https://pan.baidu.com/s/example-share"))
                    .append("\n");
            dialog.setContent(message);
            dialog.show();
        }
        // Returning false lets the preference's default click handling continue after the dialog
        // opens.
        return false;
    }

}
