package app.download.menu;

import android.content.Context;

import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import java.util.ArrayList;

import app.ui.dialog.action.ApkDownloader;

/**
 * Click handler for the download list; items must stay index-aligned with the shown menu rows.
 */
public final class ApkDownloadMenuListener implements OnMenuItemClickListener {
    public final Context context;
    public final ArrayList items;

    @Override
    public final boolean onClick(Object o, CharSequence sequence, int i) {
        ApkDownloader action = ApkDownloader.create(context);
        action.appName = sequence.toString();
        // Index i is the clicked row, so items must be in the same order as the shown names.
        action.url = ((CharSequence) items.get(i)).toString();
        action.icon = -1743978496;
        action.execute();
        return false;
    }

    public ApkDownloadMenuListener(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }
}
