/*
 * Handles a tap on one entry of a menu dialog. The tapped index picks a string from the list the
 * menu was built from, and that string goes to the getPowerEcg call of a proxied ApiService. The
 * reply goes to an ExchangePointsCallback, which gets the user-info screen and the loading dialog
 * passed in here.
 */
package app.comment.ui;

import app.http.rewrite.ApiService;
import app.lib.widget.dialog.loading.core.LoadingDialog;

import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.torvazo.tool.common.Json.PowerInfo;
import com.torvazo.tool.view.ViewUserInfoNew;
import com.xuexiang.xhttp2.XHttpProxy;

import java.util.List;

import io.reactivex.Observable;

public final class ExchangeMenuClickListener implements OnMenuItemClickListener {
    public final ViewUserInfoNew userInfoView;
    public final List items;
    public final LoadingDialog loadingDialog;

    public ExchangeMenuClickListener(ViewUserInfoNew userInfoView, List items, LoadingDialog loadingDialog) {
        this.userInfoView = userInfoView;
        this.items = items;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final boolean onClick(Object baseDialog, CharSequence text, int index) {
        // The index comes from the menu, so items must hold only Strings in menu order, or the get
        // or the cast throws.
        String selectedUser = (String) items.get(index);
        Observable<PowerInfo> call = XHttpProxy.proxy(ApiService.class).getPowerEcg(selectedUser);
        ExchangePointsCallback callback = new ExchangePointsCallback(userInfoView, loadingDialog);
        call.subscribe(callback);
        return false;
    }
}
