package app.module.data.model;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import app.module.data.common.UserSession;
import app.module.data.common.util.ValueHelper;
import app.support.text.StringHelper;

/**
 * Button listener for a message dialog. It passes a string built from the current user id to
 * ValueHelper, using the adapter's context.
 */
public final class CommentService implements OnDialogButtonClickListener {
    public final FeatureAdapter adapter;

    public CommentService(FeatureAdapter featureAdapter) {
        this.adapter = featureAdapter;
    }

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view) {
        FeatureAdapter featureAdapter = this.adapter;
        MessageDialog messageDialog = (MessageDialog) baseDialog;
        ValueHelper.setValue(featureAdapter.context, StringHelper.replaceTimePlaceholder("https://v1.service.example/tools/Api/?user=").append(UserSession.userId).toString());
        // Returning false lets DialogX close the dialog after the click.
        return false;
    }
}
