package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import app.data.core.common.AppSession;
import app.ui.toast.util.device.CommonUtils;
import app.util.text.format.TextFormatUtils;

/**
 * Button listener for a message dialog. It passes a string built from the current user id to
 * CommonUtils.openUrl, using the adapter's context.
 */
public final class RechargeClickListener implements OnDialogButtonClickListener {
    public final FeatureAdapter adapter;

    public RechargeClickListener(FeatureAdapter featureAdapter) {
        this.adapter = featureAdapter;
    }

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view) {
        FeatureAdapter featureAdapter = this.adapter;
        CommonUtils.openUrl(featureAdapter.activity, TextFormatUtils.newBuilder("https://v1.service.example/tools/Api/?user=").append(AppSession.user).toString());
        // Returning false lets DialogX close the dialog after the click.
        return false;
    }
}
