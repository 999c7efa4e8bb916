/*
 * Handles the logout request result for appRun and closes the loading dialog in both outcomes.
 * Success always resets the login state. An error shows its message and resets the login state
 * only for codes 6 and 154.
 */
package app.ui.dialog;

import com.xuexiang.xhttp2.exception.ApiException;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.http.rewrite.ErrorLoggingObserver;
import app.ui.toast.util.device.ToastHelper;
import com.torvazo.tool.AppRun;

import java.util.Objects;

public class LogoutCallback extends ErrorLoggingObserver<Boolean> {
    public final AppRun appRun;
    public final LoadingDialog dialog;

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        // A null message is shown as an empty toast.
        ToastHelper.show(Objects.toString(e.getMessage(), ""));
        // Any other error code leaves the login state as it is.
        if (e.getCode()==6 || e.getCode()==154){
            AppRun.resetLoginState(appRun);
        }
        dialog.dismiss();
    }
    @Override
    public void onSuccess(Boolean res) {
        AppRun.resetLoginState(appRun);
        dialog.dismiss();
    }
    public LogoutCallback(AppRun appRun,LoadingDialog dialog){
        this.dialog = dialog;
        this.appRun = appRun;
    }
}
