/*
 * Handles a click on an editable feature row. Users whose level is below the item's required level
 * get the row's switch turned off and a denial message. Everyone else gets a multi-line,
 * non-cancelable input dialog whose OK button is handled by InputDialogClickListener with the same
 * adapter, position and holder.
 */
package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import android.view.View;

import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.util.InputInfo;

import app.tool.util.ToolUtils;

public final class EditItemClickListener implements View.OnClickListener {
    public final FeatureAdapter adapter;
    public final int position;
    public final ViewHolder holder;

    public EditItemClickListener(FeatureAdapter adapter, int position, ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Access is denied only when the user level is strictly lower, so a user whose level
        // equals the item's level may edit it.
        if (FeatureAdapter.getUserLevel(adapter.appName) < adapter.data.getData().get(position).getLevel()) {
            holder.switcher.setChecked(false, false);
            adapter.showPermissionDenied();
        } else {
            InputInfo inputInfo = new InputInfo();
            // A range of zero or less keeps the dialog's default maximum length, while a value
            // such as 8 caps input at 8 characters.
            if (adapter.data.getData().get(position).getEdit_inputRangeE() > 0) {
                inputInfo.setMAX_LENGTH(adapter.data.getData().get(position).getEdit_inputRangeE());
            }
            // Zero means no input type was configured, so the dialog keeps its default.
            if (adapter.data.getData().get(position).getEdit_inputType() != 0) {
                inputInfo.setInputType(adapter.data.getData().get(position).getEdit_inputType());
            }
            // The dialog built below is prefilled from ToolUtils.getValue with the item's key and
            // default, so it shows the saved setting rather than an empty field.
            inputInfo.setMultipleLines(true);
            (new InputDialog(adapter.data.getData().get(position).getEdit_title(), adapter.data.getData().get(position).getEdit_content(), "确定", "取消", ToolUtils.getValue(adapter.activity, adapter.data.getData().get(position).getKey(), adapter.data.getData().get(position).getDefaultX())))
                    .setCancelable(false).setTitle(adapter.data.getData().get(position).getEdit_title())
                    .setInputHintText(adapter.data.getData().get(position).getHelp())
                    .setOkButton(new InputDialogClickListener(adapter, position, holder))
                    .setInputInfo(inputInfo).show();
        }
    }
}
