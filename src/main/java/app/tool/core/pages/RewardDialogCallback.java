/*
 * Saves the bundled reward QR image as a PNG named reward.png in the shared Pictures folder and
 * reports the outcome with a toast.
 */
package app.tool.core.pages;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.Mode.About;
import com.torvazo.tool.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * The reward dialog's "保存到相册": the QR code is saved as a picture (Pictures/reward.png).
 */
public class RewardDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final About about;

    public RewardDialogCallback(About about) {
        this.about = about;
    }

    @Override
    public void onClick(MaterialDialog dialog, int which) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored; if the folder cannot be made, opening the stream throws
        // and the error toast shows.
        dir.mkdirs();
        // The fixed name means each save overwrites the last file, and try-with-resources closes
        // the stream on both paths.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "reward.png"))) {
            // PNG is lossless, so the quality value 100 does not change the output.
            BitmapFactory.decodeResource(about.getResources(), R.drawable.reward_qr).compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastHelper.showSuccess("已保存到相册");
        } catch (IOException e) {
            ToastHelper.showError("保存失败");
        }
    }
}
