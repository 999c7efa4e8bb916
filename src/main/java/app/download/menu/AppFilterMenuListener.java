/*
 * Handles a tap on an app name in the first download menu. It refills the shared names and urls
 * lists with the download entries from AppState.apkData whose app label matches the tapped text,
 * then opens a second bottom menu of those names. Taps on that menu go to ApkDownloadMenuListener,
 * together with the matching URL list.
 */
package app.download.menu;

import android.content.Context;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.torvazo.tool.common.Json.ApkDown;

import java.util.ArrayList;
import java.util.List;

public final class AppFilterMenuListener implements OnMenuItemClickListener {
    public final ArrayList names;
    public final ArrayList urls;
    public final Context context;

    @Override
    public final boolean onClick(Object o, CharSequence sequence, int i) {
        String appName = sequence.toString();
        // Both lists are the same instances passed in by AppState.setupMenu, so each tap rebuilds
        // them from empty rather than appending to the previous results.
        names.clear();
        urls.clear();
        List<ApkDown.DataDTO> dataDtoList = AppState.apkData.getData();
        for (ApkDown.DataDTO dataDTO : dataDtoList) {
            // These renames change the cached apkData entries in place, so they persist across
            // taps and let those entries match the menu's own labels.
            if (dataDTO.getApp().equals("陌陌")) {
                dataDTO.setApp("MOMO陌陌");
            }
            if (dataDTO.getApp().equals("酷我")) {
                dataDTO.setApp("酷我音乐");
            }
            if (dataDTO.getApp().equals("贴吧")) {
                dataDTO.setApp("百度贴吧");
            }
            // Matching ignores case, and a name is only ever added together with its URL, so index
            // i in names always pairs with index i in urls.
            if (appName.equalsIgnoreCase(dataDTO.getApp())) {
                names.add(dataDTO.getName()); // 添加名称
                urls.add(dataDTO.getUrl());   // 添加下载链接
            }
        }
        BottomMenu.show(names)
                .setTitle("点击下载,并自动安装")
                .setOnMenuItemClickListener(new ApkDownloadMenuListener(context, urls));
        return false;
    }

    public AppFilterMenuListener(ArrayList names, ArrayList urls, Context context) {
        this.names = names;
        this.urls = urls;
        this.context = context;
    }
}
