/*
 * Runnable that shows the listener owner's no-watermark album download notice when run.
 */
package app.hook.download2;

import com.torvazo.tool.Hook.Code.KS.DownImage;

// 显示无水印下载图集提示的任务
public final class NoWatermarkDownloadTask implements Runnable {
    public final DownImage.DownImageListener listener; // DownImageListener对象

    public NoWatermarkDownloadTask(DownImage.DownImageListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Listener and owner are read only when run executes, not at construction.
        listener.owner.showMessage("正在无水印下载图集,原图就有水印的无法去除");
    }
}
