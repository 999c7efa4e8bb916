/*
 * Opens a dark, non-cancelable input dialog for a type 4 row, with the item's title and current
 * value filled in. Cancel closes it through DismissClickListener. Confirm goes through
 * InputConfirmListener, which saves the text and notifies the adapter's listener.
 */
package app.dialog.ui.picker;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvazo.tool.common.Json.NeDialogJson;

import app.ui.toast.util.device.CommonUtils;

public final class InputDialogOpener implements View.OnClickListener {

    public final DialogItemAdapter adapter;
    public final NeDialogJson json;

    @Override
    public final void onClick(View view) {
        DialogItemAdapter adapter = this.adapter;
        NeDialogJson json = this.json;
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        // With cancelable set to false, the back key and taps outside the dialog do not close it;
        // only the two buttons do.
        builder.setCancelable(false);
        View dialogView = LayoutInflater.from(adapter.context).inflate(-1744043945, null);
        Button cancelButton = (Button) dialogView.findViewById(2140668116);
        Button confirmButton = (Button) dialogView.findViewById(2140668546);
        TextView titleTextView = (TextView) dialogView.findViewById(2140668214);
        titleTextView.setText(json.getTitle());
        EditText editText = (EditText) dialogView.findViewById(2140668215);
        editText.setText(json.getValue());
        AlertDialog dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The dialog is shown before its size and content view are set, because those are applied
        // to the window that showing creates.
        dialog.show();
        cancelButton.setOnClickListener(new DismissClickListener(dialog));
        confirmButton.setOnClickListener(new InputConfirmListener(adapter, json, editText, dialog));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The width is 320 dp converted to pixels through CommonUtils.dipToPx for this context,
        // and the height wraps the content.
        params.width = CommonUtils.dipToPx(adapter.context, 320.0f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setContentView(dialogView);
        // An empty BitmapDrawable replaces the default window background, so only the inflated
        // layout draws a background.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        // Make the window focusable so the soft keyboard can appear for the input field
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the soft keyboard to be shown when the window takes focus, so the user can
        // start typing at once.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public InputDialogOpener(DialogItemAdapter dialogItemAdapter, NeDialogJson neDialogJson) {
        this.adapter = dialogItemAdapter;
        this.json = neDialogJson;
    }
}
