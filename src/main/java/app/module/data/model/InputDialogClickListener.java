/*
 * Confirm handler for an input dialog tied to one adapter row: the entered string is saved under
 * the row's key and echoed into the row label as "text:input".
 */
package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;

import app.tool.util.ToolUtils;

public final class InputDialogClickListener implements OnInputDialogButtonClickListener {
    public final FeatureAdapter adapter;
    public final ViewHolder holder;
    public final int position;

    public InputDialogClickListener(FeatureAdapter adapter, int position, ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override // com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view, String input) {
        // Saving comes before the label update, so the label never shows a value that was not
        // handed to saveValue first.
        ToolUtils.saveValue(adapter.activity, adapter.data.getData().get(position).getKey(), input);
        holder.valueText.setText(adapter.data.getData().get(position).getText() + ":" + input);
        // Returning false does not ask DialogX to keep the dialog open.
        return false;
    }
}
