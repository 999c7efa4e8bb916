package app.files.list;

import android.view.View;

import com.xuexiang.xui.R;

import java.util.Objects;

import app.ui.toast.util.device.LastClick;
import app.ui.toast.util.device.CommonUtils;

public final class PickerButtonListener implements View.OnClickListener{
    public final FilePickerDialog picker;

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(picker);

        // ignore a repeated click within 100 ms of the last one
        long currentTimeMillis = System.currentTimeMillis();
        long lastClickTime = LastClick.time;
        int lastClickViewId = LastClick.viewId;
        boolean fastClick;
        // Only clicks recorded with view id -1 count here. A rejected click leaves the timestamp
        // alone, so the 100 ms window runs from the last accepted click.
        if (lastClickViewId == -1 && lastClickTime > 0L && currentTimeMillis - lastClickTime < 100L)
        {
            fastClick = true;
        }
        else
        {
            LastClick.time = currentTimeMillis;
            LastClick.viewId = -1;
            fastClick = false;
        }
        if (fastClick) return;

        if (v.getId()==R.id.button_back)
        {
            if (!CommonUtils.isRoot(picker.currentPath))
            {
                String cache="";
                // Rebuilds the parent from all segments but the last. "/sdcard/Download" and
                // "/sdcard/Download/" both give "/sdcard/".
                for (int i=0;i<picker.currentPath.split("/").length-1;i++)
                {
                    cache=cache+picker.currentPath.split("/")[i]+"/";
                }
                picker.currentPath=cache;
            }
            // At the root the path stays the same, but the list is still refreshed.
            picker.refreshFileList();
        }
        else if (v.getId()==R.id.button_cancel)
        {
            if (picker.pickMode==1) {

                if (picker.listener != null) {

                    // The dialog is dismissed before onPick runs.
                    if (picker.dismissAfterPick)
                        picker.dismiss();

                    picker.listener.onPick(picker.currentPath, picker.getExtension(picker.currentPath));
                }
             }
            else
            {
                picker.dismiss();
            }
        }
    }

    public PickerButtonListener(FilePickerDialog picker) {
        this.picker = picker;

    }
}
