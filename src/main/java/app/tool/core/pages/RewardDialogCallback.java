package app.tool.core.pages;

import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.Mode.About;
import com.torvazo.tool.R;

import g.k.c.d.g.a.h_2;

/**
 * The reward dialog's "保存到相册": the QR code goes into the pictures.
 */
public class RewardDialogCallback implements h_2.SingleButtonCallback {
    public final About about;

    public RewardDialogCallback(About about) {
        this.about = about;
    }

    @Override
    public void onClick(h_2 dialog, int which) {
        String saved = MediaStore.Images.Media.insertImage(about.r0().getContentResolver(),
                BitmapFactory.decodeResource(about.getResources(), R.drawable.reward_qr), "reward", "");
        if (saved == null) {
            ToastHelper.showError("保存失败");
        } else {
            ToastHelper.showSuccess("已保存到相册");
        }
    }
}
