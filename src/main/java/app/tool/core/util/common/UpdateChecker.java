package app.tool.core.util.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.tool.core.util.system.PackageUtils;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.common.Json.AppInfoAdapter;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;

import g.k.a.c.e_2;
import g.k.c.d.g.a.h_2;

/**
 * The update check, as the main page makes it: the newest version that the server lists against
 * the installed one; a newer one is offered for download, without "取消" when forced. quiet:
 * nothing is said when there is no newer version or the check fails.
 */
public class UpdateChecker extends e_2<AppInfoAdapter> {
    public final Context context;
    public final boolean quiet;

    public UpdateChecker(Context context, boolean quiet) {
        this.context = context;
        this.quiet = quiet;
        g.k.a.i.c request = XHttp.get("tools/Index/AppAdapter");
        request.d_3 = false;
        request.e = true;
        request.f = true;
        request.o.put("MODEL", Build.MODEL);
        request.o.put("MANUFACTURER", Build.MANUFACTURER);
        request.o.put("VERSION", Build.VERSION.SDK_INT);
        request.d(this);
    }

    @Override
    public void e(AppInfoAdapter info) {
        PackageInfo packageInfo = PackageUtils.getPackageInfo(context, context.getPackageName());
        AppInfoAdapter.UpdateBean update = info.getUpdate();
        if (update == null) {
            c(new ApiException("检查更新失败", 0));
        } else if (update.getAppcode() > packageInfo.versionCode) {
            h_2.a builder = new h_2.a(context);
            builder.b_3 = "新版提示:";
            builder.m = "现在升级";
            builder.u = (dialog, which) -> CommonUtils.openUrl(context, update.getDownurl());
            if (update.getForcedUpgrade() == 0) {
                builder.n = "取消";
            } else {
                builder.z = false;
                builder.A = false;
            }
            h_2 dialog = new h_2(builder);
            dialog.h("Version:" + update.getAppcodename() + "(" + update.getAppcode() + ")\n" + update.getContent() + "\n" + update.getTime());
            dialog.show();
        } else if (!quiet) {
            ToastHelper.show("已经是最新版本了");
        }
    }

    @Override
    public void c(ApiException e) {
        if (!quiet) {
            ToastHelper.showError("检查更新失败");
        }
    }
}
