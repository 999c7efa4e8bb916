package app.ui.dialog;

import android.view.View;

import com.bitvale.switcher.SwitcherX;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.torvazo.tool.AppRun;
import com.torvazo.tool.common.Json.UserLoginInfo;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;

import java.util.Objects;

import app.data.core.common.AppSession;
import app.http.rewrite.ApiService;
import app.http.rewrite.ErrorLoggingObserver;
import app.tool.util.ToolUtils;
import app.ui.toast.util.device.ToastHelper;

/**
 * "打开" of the update whitelist dialog: the server puts the user in the whitelist for good; the
 * session, the saved login and the switch then show it.
 */
public final class WhitelistEnableListener implements OnDialogButtonClickListener {
    public final AppRun appRun;
    public final SwitcherX switcher;

    public WhitelistEnableListener(AppRun appRun, SwitcherX switcher) {
        this.appRun = appRun;
        this.switcher = switcher;
    }

    @Override
    public boolean onClick(BaseDialog dialog, View v) {
        XHttpProxy.proxy(ApiService.class).enableUpdateWhitelist().subscribe(new ErrorLoggingObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                AppSession.update = true;
                String saved = ToolUtils.getString(appRun.activity, "UserInfo", "");
                if (!saved.isEmpty()) {
                    UserLoginInfo login = new Gson().fromJson(saved, UserLoginInfo.class);
                    login.setUpdate(true);
                    ToolUtils.putString(appRun.activity, "UserInfo", new Gson().toJson(login));
                }
                switcher.setChecked(true, true);
                PopTip.show("已打开更新白名单");
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastHelper.show(Objects.toString(e.getMessage(), ""));
            }
        });
        return false;
    }
}
