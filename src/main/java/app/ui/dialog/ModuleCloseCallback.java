package app.ui.dialog;

import app.lib.net.exception.ApiException;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.ui.dialog.common.http.BaseHook;
import app.ui.toast.util.device.ToastHelper;
import com.torvazo.tool.ModuleUI;

import java.util.Objects;

public class ModuleCloseCallback extends BaseHook<Boolean> {
    public final ModuleUI moduleUi;
    public final LoadingDialog dialog;

    @Override
    public void onError6(ApiException e) {
        super.onError6(e);
        ToastHelper.show((CharSequence) Objects.requireNonNull(e.getMessage()));
        // Codes 6 and 154 also reset the login state, as success does. Other errors only show the
        // message.
        if (e.getCode()==6 || e.getCode()==154){
            ModuleUI.resetLoginState(moduleUi);
        }
        // The dialog is dismissed on both the error and the success path.
        dialog.dismiss();
    }
    @Override
    public void handleUpdateResult(Object res) {
        Boolean result = (Boolean) res;
        // The Boolean result is not inspected, so any success response resets the login state.
        ModuleUI.resetLoginState(moduleUi);
        dialog.dismiss();
    }
    public ModuleCloseCallback(ModuleUI moduleUi,LoadingDialog dialog){
        this.dialog = dialog;
        this.moduleUi = moduleUi;
    }
}
