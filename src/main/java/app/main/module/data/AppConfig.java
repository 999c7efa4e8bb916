package app.main.module.data;

/**
 * Data of the adaptation list kept for the pages that show it.
 */
public class AppConfig {
    /** The adaptation data's msg: the comment board's notice. */
    public static String notice;
}
