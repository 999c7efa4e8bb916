/*
 * Handles the confirm button of an input dialog opened for one adapter row. It stores the typed
 * text under that row's key with ToolUtils.saveValue, then shows it on the row's value label.
 */
package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;

import app.tool.util.ToolUtils;

public final class InputConfirmListener implements OnInputDialogButtonClickListener {
    public final FeatureAdapter adapter;
    public final ViewHolder holder;
    public final int position;

    /**
     * position indexes adapter.data.getData() and is looked up again on each click, so the row
     * item is read as the list stands when the button is pressed.
     */
    public InputConfirmListener(FeatureAdapter featureAdapter, int i, ViewHolder viewHolder) {
        this.adapter = featureAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override // com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view, String input) {
        ToolUtils.saveValue(adapter.activity, adapter.data.getData().get(position).getKey(), input);
        // The label joins row text and input with a colon, e.g. text "Speed" and input "5" give
        // "Speed:5".
        holder.valueText.setText(adapter.data.getData().get(position).getText() + ":" + input);
        return false;
    }
}
