package app.module.hook.config;

/**
 * State shared by the Douyin Lite menu and its hooks. While a menu is open (menuOpen), the auto-play hook
 * (Hook.Code.DYJS.AutoPlay) does not move to the next video.
 */
public class MenuState {
    public static boolean menuOpen;
}
