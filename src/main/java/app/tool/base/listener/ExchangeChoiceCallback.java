package app.tool.base.listener;

import android.view.View;

import app.tool.base.common.Session;
import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.Mode.User;
import com.torvazo.tool.common.Json.Exchange;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.GetRequest;

import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * User's "兑换Vip": the chosen term of R.array.exchange is bought with the user's points; the
 * server refuses when they are too few. Then User loads the user again.
 */
public class ExchangeChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    public final User user;

    public ExchangeChoiceCallback(User user) {
        this.user = user;
    }

    /** The request for the term at this index. */
    public GetRequest request(int which) {
        GetRequest request = Session.request("tools/Request/Exchange");
        request.params.put("type", which);
        return request;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        if (which < 0) {
            ToastHelper.showError("请选择兑换时长");
            return false;
        }
        request(which).execute(new SimpleCallBack<Exchange>() {
            @Override
            public void onSuccess(Exchange exchange) {
                ToastHelper.showSuccess("兑换成功:" + text);
                user.initListeners();
            }

            @Override
            public void onError(ApiException e) {
                ToastHelper.showError(e.getMessage());
            }
        });
        return true;
    }
}
