package app.files.list;

import android.view.View;

import com.xuexiang.xui.R;

import java.util.Objects;

import app.ui.toast.util.device.AppConfig;
import app.ui.toast.util.device.CommonUtils;

public final class ItemClickListener implements View.OnClickListener{
    public final FilePickerDialog holder;

    @Override
    public final void onClick(View v) {
        FilePickerDialog filePickerDialog=holder;
        Objects.requireNonNull(filePickerDialog);

        // ignore a repeated click within 100 ms of the last one
        long currentTimeMillis = System.currentTimeMillis();
        long lastClickTime = AppConfig.cachedTimestamp;
        int lastClickViewId = AppConfig.cachedVersion;
        boolean fastClick;
        // Only clicks recorded with view id -1 count here. A rejected click leaves the timestamp
        // alone, so the 100 ms window runs from the last accepted click.
        if (lastClickViewId == -1 && lastClickTime > 0L && currentTimeMillis - lastClickTime < 100L)
        {
            fastClick = true;
        }
        else
        {
            AppConfig.cachedTimestamp = currentTimeMillis;
            AppConfig.cachedVersion = -1;
            fastClick = false;
        }
        if (fastClick) return;

        if (v.getId()==R.id.button_back)
        {
            if (!CommonUtils.isRoot(filePickerDialog.currentPath))
            {
                String cache="";
                // Rebuilds the parent from all segments but the last. "/sdcard/Download" and
                // "/sdcard/Download/" both give "/sdcard/".
                for (int i=0;i<filePickerDialog.currentPath.split("/").length-1;i++)
                {
                    cache=cache+filePickerDialog.currentPath.split("/")[i]+"/";
                }
                filePickerDialog.currentPath=cache;
            }
            // At the root the path stays the same, but the list is still refreshed.
            filePickerDialog.refreshFileList();
        }
        else if (v.getId()==R.id.button_cancel)
        {
            if (filePickerDialog.pickMode==1) {

                if (filePickerDialog.listener != null) {

                    // The dialog is dismissed before onPick runs.
                    if (filePickerDialog.dismissAfterPick)
                        filePickerDialog.dismiss();

                    filePickerDialog.listener.onPick(filePickerDialog.currentPath, filePickerDialog.getExtension(filePickerDialog.currentPath));
                }
             }
            else
            {
                filePickerDialog.dismiss();
            }
        }
    }

    public ItemClickListener(FilePickerDialog holder) {
        this.holder = holder;

    }
}
