package app.module.hook.config;

/**
 * State shared by the Douyin Lite menu and its hooks. While autoInstall is set, the auto-play hook
 * (Hook.Code.DYJS.AutoPlay) does not move to the next video.
 */
public class DownloadMenuConfig {
    public static boolean autoInstall;
}
