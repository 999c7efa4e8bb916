package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import android.view.View;

import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;

import app.tool.util.ToolUtils;

/**
 * Saves text typed into an input dialog under the row's key and shows it on that row.
 */
public final class InputDialogClickListener implements OnInputDialogButtonClickListener {
    public final FeatureAdapter adapter;
    public final ViewHolder holder;
    public final int position;

    public InputDialogClickListener(FeatureAdapter featureAdapter, int i, ViewHolder viewHolder) {
        this.adapter = featureAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override // com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view, String str) {
        FeatureAdapter featureAdapter = this.adapter;
        int i = this.position;
        ViewHolder viewHolder = this.holder;
        InputDialog inputDialog = (InputDialog) baseDialog;
        // The string is stored as entered, even when it is empty.
        ToolUtils.saveValue(featureAdapter.activity, featureAdapter.data.getData().get(i).getKey(), str);
        viewHolder.valueText.setText(featureAdapter.data.getData().get(i).getText() + ":" + str);
        // Returning false lets DialogX close the input dialog after saving.
        return false;
    }
}
