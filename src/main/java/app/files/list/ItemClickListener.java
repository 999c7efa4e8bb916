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
        long lastClickTime = AppConfig.lastClickTime;
        int lastClickViewId = AppConfig.lastClickViewId;
        boolean fastClick;
        // Only clicks recorded with view id -1 count here. A rejected click leaves the timestamp
        // alone, so the 100 ms window runs from the last accepted click.
        if (lastClickViewId == -1 && lastClickTime > 0L && currentTimeMillis - lastClickTime < 100L)
        {
            fastClick = true;
        }
        else
        {
            AppConfig.lastClickTime = currentTimeMillis;
            AppConfig.lastClickViewId = -1;
            fastClick = false;
        }
        if (fastClick) return;

        if (v.getId()==R.id.back)
        {
            if (!CommonUtils.isRoot(filePickerDialog.path))
            {
                String cache="";
                // Rebuilds the parent from all segments but the last. "/sdcard/Download" and
                // "/sdcard/Download/" both give "/sdcard/".
                for (int i=0;i<filePickerDialog.path.split("/").length-1;i++)
                {
                    cache=cache+filePickerDialog.path.split("/")[i]+"/";
                }
                filePickerDialog.path=cache;
            }
            // At the root the path stays the same, but the list is still refreshed.
            filePickerDialog.refresh();
        }
        else if (v.getId()==R.id.ok)
        {
            if (filePickerDialog.mode==1) {

                if (filePickerDialog.pickListener != null) {

                    // The dialog is dismissed before onPick runs.
                    if (filePickerDialog.dismissOnPick)
                        filePickerDialog.dismiss();

                    filePickerDialog.pickListener.onPick(filePickerDialog.path, filePickerDialog.getExtension(filePickerDialog.path));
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
